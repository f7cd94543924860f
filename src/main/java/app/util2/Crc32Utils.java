/*
 * Computes CRC32 checksums with java.util.zip.CRC32 over a byte range, a whole array, or a file's
 * contents.
 */
package app.util2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

public class Crc32Utils {
    public static final int NIBBLE_SHIFT = 4;
    public static final int NIBBLE_MASK = (1 << NIBBLE_SHIFT) - 1;

    public static long compute(byte[] data, int start, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, start, length);
        return crc.getValue();
    }

    public static long compute(byte[] data) {
        return compute(data, 0, data.length);
    }

    /**
     * 计算文件的CRC32
     */
    public static long compute(File src) throws IOException {
        FileInputStream in = new FileInputStream(src);
        try {
            byte[] buffer = new byte[1024 * 64];
            int offset = 0;
            int length;

            CRC32 calc = new CRC32();
            // offset stays 0, so each read refills the 64 KiB buffer from its start, and the loop
            // ends when read returns -1 at end of file.
            while ((length = in.read(buffer, offset, buffer.length - offset)) > 0) {
                calc.update(buffer, offset, length);
            }

            return calc.getValue();
        } finally {
            // Closing in finally releases the file even when a read throws.
            in.close();
        }
    }

}
