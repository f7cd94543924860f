/*
 * Callback interface with one method, onEmpty, taking no arguments and returning nothing.
 */
package app.ui.empty;

public interface EmptyCallback {
    void onEmpty();
}
