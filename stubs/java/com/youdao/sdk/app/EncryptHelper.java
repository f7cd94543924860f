package com.youdao.sdk.app;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the Youdao SDK's encoding helper. There is no Youdao cipher here: a request body
 * goes out as Base64 text, with "base64" as the encoding label.
 */
public class EncryptHelper {
    public static String getBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Returns the encoded body (sent as "s") and the label of its encoding (sent as "et").
     */
    public static String[] generateEncryptV1(String text) {
        return new String[]{getBase64(text.getBytes(StandardCharsets.UTF_8)), "base64"};
    }
}
