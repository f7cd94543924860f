package onekey.login.core.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the one-key login SDK's (Shanyan) token encryption: AES-128-CBC with a key and IV
 * derived from the app key.
 */
public class AesUtil {
    /**
     * 32 hex characters (MD5 of the app key): the first 16 are the key, the rest the IV.
     */
    public static String deriveKey(String appKey) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest((appKey == null ? "" : appKey).getBytes("utf-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static byte[] encrypt(byte[] data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes("utf-8"), "AES"), new IvParameterSpec(iv.getBytes("utf-8")));
        return cipher.doFinal(data);
    }
}
