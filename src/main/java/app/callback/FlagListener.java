/*
 * Receives a single boolean flag value.
 */
package app.callback;

public interface FlagListener {
    void onFlag(boolean state);
}
