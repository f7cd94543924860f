/*
 * Argument-free callback that SwitchNotifier relays to its listeners.
 */
package app.switchstate;

public interface SwitchListener {
   void onStateChanged();
}
