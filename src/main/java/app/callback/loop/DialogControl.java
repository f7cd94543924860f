/*
 * Shows, dismisses and sets the cancelability of a dialog.
 */
package app.callback.loop;

public interface DialogControl {
    void show();

    void dismiss();

    void setCancelable(boolean cancelable);
}
