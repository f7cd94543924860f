/*
 * Common contract for anything WindowManager2 shows, queries and dismisses. getClassName is
 * matched against the wrapper's name in dismiss callbacks.
 */
package break_.static_.else_.this_.window;

import android.app.Activity;

/***
 *  所有显示方式的统一抽象
 */
public interface Displayable {
    void show(Activity context);

    String getClassName();

    void setDismissListener(DismissListener dismissListener);

    boolean isShowing();

    void dismiss();
}
