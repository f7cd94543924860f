/*
 * Shows a full-width popup pinned to the bottom of the screen that ignores touches and focus. It
 * reports through GameStatusDispatcher how far its content view sits above a recorded bottom
 * position. onBindView hooks a global layout listener, which records the anchor's bottom whenever
 * it reaches the screen height. onContentReady registers with the dispatcher under positionTag.
 * Each dispatchStatusFlags call then compares the current bottom with the recorded one, and
 * dismiss removes both registrations.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import app.ui.listeners.GameStatusListener;
import app.common.service.ui.dialog.GameStatusDispatcher;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

public class PointPopupDialog extends BaseDialog implements GameStatusListener, ViewTreeObserver.OnGlobalLayoutListener {

    public Object positionTag;
    public View anchorView;
    /**
     * Stays zero until onGlobalLayout sees the anchor's bottom reach or pass the screen height.
     */
    public int anchorBottom = 0;

    public PointPopupDialog(Context context) {
        this(context, R.style.style_Dialog_Fullscreen);
        // With these flags, touches and key focus go to the window underneath.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Incoming status changes are ignored here.
     */
    @Override
    public void dispatchStatusChanged(final Object tag, boolean isToDown, int toBottom) {
    }

    @Override
    public void dispatchStatusFlags(final Object tag, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorViewBottom = location[1] + anchorView.getHeight();
        // Example: with anchorBottom 1920 and the anchor now ending at 1800, this dispatches true
        // with 120. Ending at 1920 or lower dispatches false with zero or a negative distance.
        if (anchorViewBottom < anchorBottom) {
            GameStatusDispatcher.getInstance().dispatchStatusChanged(positionTag, true, anchorBottom - anchorViewBottom);
        } else {
            GameStatusDispatcher.getInstance().dispatchStatusChanged(positionTag, false, anchorBottom - anchorViewBottom);
        }
    }

    /**
     * Set this before onContentReady, because the same tag is used to register this listener and
     * later to remove it.
     */
    public void setPositionTag(Object tag) {
        this.positionTag = tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_point;
    }

    public PointPopupDialog(Context context, int themeResId) {
        super(context, themeResId);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        GameStatusDispatcher.getInstance().removeListener(positionTag,this);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        GameStatusDispatcher.getInstance().addListener(context,positionTag,this);
    }

    @Override
    public void onBindView(View convertView) {
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        anchorView = convertView.findViewById(R.id.dlg_point_content);
        anchorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int bottom = location[1] + anchorView.getHeight();
        if (bottom >= BoxApplication.instance.screenHeight) {
            anchorBottom = bottom;
        }

    }
}
