/*
 * Reports an integer count.
 */
package app.callback.typed;

public interface CountCallback {
    void onCount(int count);
}
