/*
 * Full-screen floating dialog that either collects written feedback or shows a member-center
 * prompt, depending on mode. mode must be set before initView, because the base initView calls
 * getLayoutId to pick the layout. Each button either broadcasts a request through
 * OcrLinkBroadcaster or calls onRefresh, which the base class forwards to the panel listener.
 */
package app.floating;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.floatwindow.model.PackageRecord;
import app.util.ToastUtil;

import com.zenneto.ocr.R;
import com.zenneto.ocr.base.OcrApplication;
import ocr.link.OcrLinkBroadcaster;

public class InputWindow extends FloatingWindow {

    public int mode = MODE_DEFAULT;
    public TextView titleText;
    public TextView subtitleText;
    public TextView cancelButton;
    public TextView confirmButton;
    public LinearLayout progressContainer;
    public EditText inputText;
    /**
     * MODE_WRITE picks the text-entry layout, MODE_SELECT relabels the default layout, and any
     * other value behaves like MODE_DEFAULT.
     */
    public static final int MODE_SELECT = 11;
    public static final int MODE_WRITE = 10;
    public static final int MODE_DEFAULT = 0;
    public PackageRecord target;

    @Override
    public int getLayoutId() {
        // Only MODE_WRITE gets layout j; MODE_SELECT, MODE_DEFAULT and any other value share
        // layout m.
        if (mode == MODE_WRITE) {
            return R.layout.j;
        } else {
            return R.layout.m;
        }
    }

    public void setTarget(PackageRecord target) {
        this.target = target;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initView() {
        super.initView();
        // A fresh zero position: with CENTER gravity, x and y are offsets from the screen centre,
        // so the window stays centred.
        position = new int[2];
        // Replacing the base flags drops FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL, so this
        // window can take focus and keyboard input for the EditText. MATCH_PARENT makes it cover
        // the whole screen.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        titleText = layout.findViewById(R.id.X0);
        subtitleText = layout.findViewById(R.id.W0);
        cancelButton = layout.findViewById(R.id.S0);
        confirmButton = layout.findViewById(R.id.R0);
        inputText = layout.findViewById(R.id.T0);
        progressContainer = layout.findViewById(R.id.U0);
        // Select mode reuses layout m, swapping its four texts for the prompt strings.
        if (mode == MODE_SELECT) {
            titleText.setText(getAppResources().getString(R.string.c1));
            subtitleText.setText(getAppResources().getString(R.string.a1));
            cancelButton.setText(getAppResources().getString(R.string.b1));
            confirmButton.setText(getAppResources().getString(R.string.d1));
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    // Select mode sends the request broadcast and then calls onRefresh.
                    case MODE_SELECT: {
                        OcrLinkBroadcaster.sendMemberCenterRequest(OcrApplication.getInstance());
                        onRefresh();
                        break;
                    }
                    case MODE_WRITE: {
                        String content = inputText.getText().toString();
                        // Empty input shows a toast and returns, leaving the dialog open so the
                        // user can type again.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.getInstance().show2("写点内容吧");
                            return;
                        }
                        // With no target, the feedback is sent with an empty package name.
                        String tPackageName = "";
                        if (target != null) {
                            tPackageName = target.packageName;
                        }
                        // Shows progress and disables confirm so one tap sends one broadcast.
                        // Nothing here re-enables the button or calls onRefresh.
                        progressContainer.setVisibility(View.VISIBLE);
                        confirmButton.setClickable(false);
                        OcrLinkBroadcaster.sendFeedback(OcrApplication.getInstance(), content, tPackageName);
                        break;
                    }
                    default:
                        onRefresh();
                        break;
                }
            }
        });

    }

}
