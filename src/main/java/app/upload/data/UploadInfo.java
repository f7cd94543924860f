/*
 * Mutable holder for one upload's state: its id, local file path, file size, byte offset, checksum
 * and an integer status, all read and written through plain getters and setters without checks.
 */
package app.upload.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传信息
 */
public class UploadInfo {

    public String uploadId;
    public String path;                     // 上传文件路径
    public long size;                       // 上传文件大小
    /**
     * Changed only through setOffset or direct field access, and nothing here keeps it within
     * 0..size.
     */
    public long offset;
    public String checksum;                 // 上传文件校验值
    /**
     * An int with no constants defined here, and 0 until setStatus is called.
     */
    public int status;

    public int getStatus() {
        return status;
    }

    public long getSize() {
        return size;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public String getUploadId() {
        return uploadId;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public long getOffset() {
        return offset;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public static UploadInfo parse(String json) {
        UploadInfo info = new UploadInfo();
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info;
    }

}
