/*
 * Wraps a byte array allocated at a fixed length; after clear drops it, callers get an empty array
 * and size zero.
 */
package app.buffer;

public class ByteBuffer2 {
    public byte[] data;

    public ByteBuffer2(int length) {
        data = new byte[length];
    }

    public byte[] getBytes() {
        if (data == null) return new byte[0];
        return data;
    }

    public void clear() {
        // Dropping the array releases it, and getBytes and getSize then fall back to empty
        // results.
        data = null;
    }

    public int getSize() {
        if (data == null)
            return 0;
        return data.length;
    }
}
