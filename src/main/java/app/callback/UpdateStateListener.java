/*
 * Receives a boolean state through update.
 */
package app.callback;

public interface UpdateStateListener {
    void update(boolean state);
}
