/*
 * Holds the outcome of a finished upload: a code plus message, stored file name, original file
 * name and bucket name. fromJson reads these from a server JSON object and toString writes them
 * back out as JSON.
 */
package app.upload.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传结果
 */
public class UploadResult {
    public static final String UNKNOWN = "unknown";

    public int code;
    /**
     * Strings start as "unknown" rather than null, so the no-argument constructor gives code 0
     * with every string field set to "unknown".
     */
    public String message = UNKNOWN;
    public String fileName = UNKNOWN;
    public String originFileName = UNKNOWN;
    public String bucketName = UNKNOWN;

    public UploadResult() {
    }

    public static UploadResult fromJson(JSONObject obj) {
        UploadResult result = new UploadResult();

        // Missing keys fall back to code -1 and "unknown", so a result built from {} differs from
        // a freshly constructed one only in its code.
        result.code = obj.optInt("code", -1);
        result.message = obj.optString("message", UNKNOWN);
        result.fileName = obj.optString("fileName", UNKNOWN);
        result.bucketName = obj.optString("bucketName", UNKNOWN);
        result.originFileName = obj.optString("originFileName", UNKNOWN);

        return result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getOriginFileName() {
        return originFileName;
    }

    public void setOriginFileName(String originFileName) {
        this.originFileName = originFileName;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("code", code);
            json.putOpt("message", message);
            // The key written here is originalFileName while fromJson reads originFileName, so
            // this output does not carry that field back through fromJson.
            json.putOpt("originalFileName", originFileName);
            json.putOpt("fileName", fileName);
            json.putOpt("bucketName", bucketName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
