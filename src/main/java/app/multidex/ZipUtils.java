package app.multidex;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipUtils {

    public static class CentralDirectoryInfo {
        public long centralDirectoryOffset;

        public long centralDirectorySize;
    }

    /**
     * Size of the buffer used while computing the CRC.
     */
    public static final int BUFFER_SIZE = 16384;

    /**
     * The "End of Central Directory" signature.
     */
    public static final int EOCD_SIGNATURE = 0x06054b50;

    /**
     * The size in bytes of the "End of Central Directory" part which comes after the variable-length comment part.
     */
    public static final int EOCD_MIN_SIZE = 22;

    /**
     * Computes the CRC-32 of the central directory of the given zip file.
     */
    public static long computeFileCrc(File zipFile) throws IOException {
        RandomAccessFile file = new RandomAccessFile(zipFile, "r");
        try {
            CentralDirectoryInfo dirInfo = findEndOfCentralDirectory(file);
            return computeCrc(file, dirInfo);
        } finally {
            file.close();
        }
    }

    /**
     * Hashes only the central directory bytes, not the whole file. A size of 0 reads 0 bytes and
     * returns the CRC of empty input, which is 0. If end of file comes early, the loop stops and
     * returns the CRC of the bytes read so far.
     */
    public static long computeCrc(RandomAccessFile file, CentralDirectoryInfo dirInfo) throws IOException {
        CRC32 crc = new CRC32();
        long bytesToRead = dirInfo.centralDirectorySize;
        file.seek(dirInfo.centralDirectoryOffset);
        byte[] buffer = new byte[BUFFER_SIZE];
        // The cast is safe because the length never exceeds BUFFER_SIZE.
        int read = file.read(buffer, 0, (int) Math.min(BUFFER_SIZE, bytesToRead));
        while (read != -1) {
            crc.update(buffer, 0, read);
            bytesToRead -= read;
            if (bytesToRead == 0) {
                break;
            }
            read = file.read(buffer, 0, (int) Math.min(BUFFER_SIZE, bytesToRead));
        }

        return crc.getValue();
    }

    /**
     * Finds the "End of Central Directory" data in a zip. This gives the offset and size of the
     * list of central directory records.
     */
    public static CentralDirectoryInfo findEndOfCentralDirectory(RandomAccessFile file) throws IOException, ZipException {
        // This is the last offset where a full record fits. A 22-byte file gives 0, and anything
        // shorter is rejected.
        long offsetOfEocd = file.length() - EOCD_MIN_SIZE;
        if (offsetOfEocd < 0) {
            throw new ZipException("File too short to be a zip file: " + file.length());
        }

        // Search backwards for the signature, at most 64 KiB (the maximum comment length)
        // before the last possible position.
        final int endSignatureInReverse = Integer.reverseBytes(EOCD_SIGNATURE);
        long pos = offsetOfEocd;
        // The comment length field is 16 bits, so the record starts at most 0x10000 bytes before
        // the last possible position.
        long stopSearching = Math.max(0L, pos - 0x10000);
        do {
            file.seek(pos);
            // readInt is big-endian but zip fields are little-endian, so it is compared against
            // the byte-reversed signature.
            if (file.readInt() == endSignatureInReverse) {
                break;
            }
            pos--;
        } while (pos >= stopSearching);

        // The loop leaves pos at stopSearching - 1 only when no match was found.
        if (pos < stopSearching) {
            throw new ZipException("End Of Central Directory signature not found");
        }

        // Read the End of Central Directory. EOCD has the following format:
        // - end of central dir signature    4 bytes  (0x06054b50)
        // - number of this disk             2 bytes
        // - number of the disk with the
        //   start of the central directory  2 bytes
        // - total number of entries in the
        //   central directory on this disk  2 bytes
        // - total number of entries in
        //   the central directory           2 bytes
        // - size of the central directory   4 bytes
        // - offset of start of central
        //   directory with respect to
        //   the starting disk number        4 bytes
        // - zipfile comment length          2 bytes
        // - zipfile comment (variable size)
        //
        // We are only interested in the two fields: "size of the central directory" and
        // "offset of start of central directory"
        file.skipBytes(2); // number of this disk
        // The file pointer is already just past the signature, so these skips line up with the
        // fields listed above.
        file.skipBytes(2); // number of the disk with the start of the central directory
        file.skipBytes(2); // total number of entries in the central directory in the disk
        file.skipBytes(2); // total number of entries in the central directory
        CentralDirectoryInfo dirInfo = new CentralDirectoryInfo();
        // The mask reads the field as unsigned 32-bit, so 0x80000000 gives 2147483648 instead of a
        // negative value.
        dirInfo.centralDirectorySize = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
        dirInfo.centralDirectoryOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;

        return dirInfo;
    }
}
