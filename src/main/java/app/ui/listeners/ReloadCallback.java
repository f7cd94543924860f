/*
 * Callback interface with one method, onReload, taking no arguments and returning nothing.
 */
package app.ui.listeners;

public interface ReloadCallback {
    void onReload();
}
