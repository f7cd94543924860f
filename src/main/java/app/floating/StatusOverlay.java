/*
 * A full-screen, centered overlay showing one status line, built and updated by
 * FloatingWindowController when a stop description arrives.
 */
package app.floating;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenneto.ocr.R;

public class StatusOverlay extends FloatingWindow {

    public TextView statusView;

    public StatusOverlay() {
    }

    public void setStatus(String status) {
        // A null or empty status falls back to the R.string.D0 text; initView must have run first,
        // since statusView is looked up there.
        if (TextUtils.isEmpty(status)) {
            statusView.setText(getAppResources().getString(R.string.D0));
        } else  {
            statusView.setText(status);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.k;
    }

    @Override
    public void initView() {
        super.initView();
        this.position = new int[2];
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        statusView = layout.findViewById(R.id.V0);
    }
}
