/*
 * Parses and serializes the server's record of one uploaded chunk: its offset, context string,
 * CRC32 and checksum.
 */
package app.upload.data;

import android.text.TextUtils;

import app.download.ApiResult;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传块信息
 */
public class ChunkInfo extends ApiResult {

    public long offset;
    public String context;
    public long crc32;
    public String checksum;

    public static void populateFrom(ChunkInfo chunkInfo, String chunkInfoStr) throws JSONException {
        if (TextUtils.isEmpty(chunkInfoStr)) {
            return;
        }

        JSONObject json = new JSONObject(chunkInfoStr);
        chunkInfo.offset = json.optLong("offset", 0);
        chunkInfo.context = json.optString("ctx", "0");
        chunkInfo.crc32 = json.optLong("crc32", 0);
        chunkInfo.checksum = json.optString("checksum", "0");

        // A missing crc32 or ctx leaves the defaults 0 and "0", which this check rejects. For
        // example, {"offset":4} throws, while an empty string has already returned without
        // touching the fields.
        if (chunkInfo.crc32 == 0 || "0".equals(chunkInfo.context)) {
            throw new JSONException("crc32 or context not found: " + chunkInfoStr);
        }
    }

    @Override
    public String toString() {
        // Writes the keys context and md5, not the ctx and checksum keys that populateFrom reads.
        JSONObject json = new JSONObject();
        try {
            json.putOpt("offset", offset);
            json.putOpt("context", context);
            json.putOpt("crc32", crc32);
            json.putOpt("md5", checksum);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }
}
