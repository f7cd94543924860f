/*
 * Callback interface with one method, onRefresh, taking no arguments and returning nothing.
 */
package app.ui.listeners;

public interface RefreshCallback {
    void onRefresh();
}
