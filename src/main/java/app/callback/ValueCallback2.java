/*
 * Delivers a single integer value.
 */
package app.callback;

public interface ValueCallback2 {
    void onValue(int value);
}
