/*
 * Reports a long timestamp value.
 */
package app.callback.typed;

public interface TimeCallback {
    void onTime(long timestamp);
}
