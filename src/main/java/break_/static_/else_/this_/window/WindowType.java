/*
 * Kinds of window a WindowWrapper can be tagged with; the tag is stored, but WindowManager2 does
 * not branch on it.
 */
package break_.static_.else_.this_.window;

public enum WindowType {
    /***Android Dialog*/
    DIALOG,
    /***PopupWindow*/
    POUPOWINDOW,
    TOAST,
    SNACKBAR,
    WIDGET,
    ACTIVITY,
    OTHERS
}
