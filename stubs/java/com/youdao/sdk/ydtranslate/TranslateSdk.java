package com.youdao.sdk.ydtranslate;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stands in for the Youdao translate SDK's request signer: the MD5 (hex) of app key, query, salt
 * and vocabulary id.
 */
public class TranslateSdk {
    public String sign(Context context, String appKey, String q, String salt, String vocabId, String signType) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((appKey + q + salt + vocabId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
