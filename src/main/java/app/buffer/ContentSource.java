/*
 * Holds content from one of two sources, a ByteBuffer2 or a plain byte array, along with a
 * declared total length and a read position. getLength and getBytes use the buffer first, then the
 * array, and fall back to empty. The total length is stored apart from the bytes actually held.
 */
package app.buffer;

public class ContentSource {

    public static final int MODE_SOURCE = 2;
    public long totalLength;
    public ByteBuffer2 buffer;

    public int position;
    public byte[] data;

    public ContentSource(long totalLength, ByteBuffer2 data) {
        this.totalLength = totalLength;
        this.buffer = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getLength() {
        // This is the size of the bytes held now, not totalLength; a ByteBuffer2 that has been
        // cleared gives 0 here even when the array is set.
        if (buffer != null) {
            return buffer.getSize();
        }
        if (data == null)
            return 0;
        return data.length;
    }

    public byte[] getBytes() {
        if (buffer != null) return buffer.getBytes();
        if (data != null) return data;
        return new byte[0];
    }

    public long getTotalLength() {
        return totalLength;
    }

    public int getPosition() {
        return position;
    }

    public ContentSource(long totalLength, byte[] data) {
        this.totalLength = totalLength;
        this.data = data;
    }
}
