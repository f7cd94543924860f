/*
 * Mutable holder for upload settings: the mode, upload URL, token, domain and bucket. Fields are
 * public and are also reached through getters and setters, none of which validate.
 */
package app.upload.data;

/**
 * 上传配置
 */
public class UploadConfig {

    /**
     * Starts as MODE1, so a config whose mode is never set uses it.
     */
    public UploadMode mode = UploadMode.MODE1;
    public String uploadUrl;
    public String token;
    public String domain;
    public String bucket;

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public UploadMode getMode() {
        return mode;
    }

    public void setMode(UploadMode mode) {
        this.mode = mode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getToken() {
        return token;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDomain() {
        return domain;
    }
}
