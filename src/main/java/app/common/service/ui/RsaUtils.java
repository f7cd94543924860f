/*
 * loadPrivateKey builds the key once from its text, and decrypt takes that key together with a
 * ciphertext made of back-to-back RSA blocks.
 */
package app.common.service.ui;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密: 服务端用公钥加密的返回内容(Base64), 用私钥分段解密
 */
public class RsaUtils {

    public static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * The key is Base64 PKCS#8 text; anything else throws.
     */
    public static PrivateKey loadPrivateKey(String key) throws Exception {
        byte[] encoded = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    /**
     * Decrypts Base64 text block by block, one block being the key's modulus size.
     */
    public static String decrypt(String data, PrivateKey key) throws Exception {
        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        // Bytes per block, rounded up: a 2048-bit modulus gives (2048 + 7) / 8 = 256.
        int blockSize = (((RSAKey) key).getModulus().bitLength() + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            // Math.min trims the last slice to the bytes left, so 512 bytes with 256-byte blocks
            // decrypt as [0,256) and then [256,512).
            out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
        }
        // Decoded only after all blocks are joined, so a UTF-8 character split across two blocks
        // stays whole.
        return new String(out.toByteArray(), "UTF-8");
    }
}
