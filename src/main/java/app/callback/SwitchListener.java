/*
 * Receives a boolean switch state.
 */
package app.callback;

public interface SwitchListener {
    void onSwitch(boolean state);
}
