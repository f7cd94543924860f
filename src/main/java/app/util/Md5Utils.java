/*
 * Computes MD5 digests of files, byte ranges within files, strings and byte arrays. Each result is
 * a 32-character lowercase hex string made by toHexString. Files are read through RandomAccessFile
 * in chunks of up to 1 MiB. Every public hashing method returns an empty string instead of
 * throwing when the digest is unavailable or reading fails.
 */
package app.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

    public final static int BUFFER_SIZE = 1048576; /* 1024 * 1024 */

    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (Exception e) {
            e.printStackTrace();
            // Returns null instead of throwing, and each caller checks for this and maps it to an
            // empty result.
            return null;
        }
    }

    public static MessageDigest getMd5Digest() {
        return getDigest("MD5");
    }

    public static String toHexString(byte[] buffer) {
        BigInteger bigInt = new BigInteger(1, buffer);
        StringBuilder hexString = new StringBuilder(bigInt.toString(16));
        // BigInteger.toString() drops leading zeros, so pad the hex
        // string with 0 up to 32 characters.
        while (hexString.length() < 32)
            hexString.insert(0, '0');
        return hexString.toString();
    }

    public static String md5OfFile(File file) {
        return md5Range(file, 0, file.length());
    }

    public static String md5Range(File file, long offset, long length) {
        // A path that is missing or is a directory gives "" before anything is opened.
        if (!file.isFile()) return "";
        MessageDigest md5 = getMd5Digest();
        if (md5 == null) return "";
        RandomAccessFile raf = null;
        byte[] buffer = new byte[BUFFER_SIZE];
        // The chunk size is capped at BUFFER_SIZE, which is what makes the int cast safe for any
        // long length.
        int runBufferLen = (int) (length > BUFFER_SIZE
                ? BUFFER_SIZE : length);

        try {
            raf = new RandomAccessFile(file, "r");
            raf.seek(offset);

            while (length > 0) {
                int bytesRead = raf.read(buffer, 0, runBufferLen);
                // Hitting end of file early stops the loop, and the digest covers only the bytes
                // actually read.
                if (bytesRead == -1) break;
                md5.update(buffer, 0, bytesRead);
                length -= bytesRead;
                // Example: length 2.5 MiB reads chunks of 1 MiB, 1 MiB, then 0.5 MiB, assuming
                // each read fills its request. A length of zero or less skips the loop and returns
                // the MD5 of empty input.
                runBufferLen = (int) (length > BUFFER_SIZE
                        ? BUFFER_SIZE : length);
            }

            byte[] digest = md5.digest();
            return toHexString(digest);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
            // 其他错误同样返回空串
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reached only after an exception or error, and always after the file has been closed.
        return "";
    }

    public static String md5OfPath(String filePath) {
        return md5OfFile(new File(filePath));
    }

    public static String md5OfString(String str) {
        MessageDigest md5 = getMd5Digest();
        if (md5 == null) return "";
        // getBytes() uses the platform default charset, so the digest depends on that encoding.
        md5.update(str.getBytes());
        byte[] digest = md5.digest();
        return toHexString(digest);
    }

    public static String md5OfBytes(byte[] digestBytes) {
        MessageDigest md5 = getMd5Digest();
        if (md5 == null) return "";
        md5.update(digestBytes);
        byte[] digest = md5.digest();
        return toHexString(digest);
    }
}
