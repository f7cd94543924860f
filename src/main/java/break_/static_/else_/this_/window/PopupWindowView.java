/*
 * Adapts PopupWindow to Displayable: it shows centred over an activity's decor view and forwards
 * the popup's dismiss event to a DismissListener.
 */
package break_.static_.else_.this_.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.PopupWindow;

public class PopupWindowView extends PopupWindow implements Displayable {

    public PopupWindowView(Context context) {
        super(context);
    }

    @Override
    public String getClassName() {
        // Returns "PopupWindowView". WindowManager2's dismiss callbacks clean up only when the
        // wrapper's name matches this, ignoring case.
        return PopupWindowView.class.getSimpleName();
    }

    @Override
    public void show(Activity context) {
        // Anchored to the decor view with zero offsets, so the popup sits at the centre of the
        // window.
        showAtLocation(context.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void setDismissListener(DismissListener dismissListener) {
        // Replaces any dismiss listener set earlier, so only the latest one is called.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener.onDismiss();
            }
        });
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
