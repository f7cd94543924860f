/*
 * Offers a write hook for a named byte range with offset, length and flags; as shown it performs
 * no work.
 */
package app.callback;

public class DataWriter {
    public void write(String name, byte[] data, int offset, int length, int flags) {
    }
}
