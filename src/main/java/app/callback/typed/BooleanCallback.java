/*
 * Reports whether something is enabled.
 */
package app.callback.typed;

public interface BooleanCallback {
    void onEnabled(boolean enabled);
}
