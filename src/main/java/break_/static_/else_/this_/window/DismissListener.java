/*
 * Callback run after a managed window goes away; WindowManager2 uses it to show the next window.
 */
package break_.static_.else_.this_.window;

/***
 *  WINDOW消失，回调监听
 */
public interface DismissListener {
    void onDismiss();
}
