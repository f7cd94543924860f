/*
 * Shows a notice with install and start buttons, a close button, and a row that toggles a "don't
 * remind" check icon. Callers chain setters for the header image, title, button texts and content
 * visibility before showing. onBindView applies each value only when it differs from its default,
 * so the layout's own values remain otherwise. Install and start pass the current checked state to
 * NoticeDialogListener and leave dismissal to it. Close reports the state, calls onClose, and
 * dismisses in every case.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.R;

/**
 * 谷歌框架提示弹窗
 */

public class NoticeDialog2 extends BaseDialog {

    public ImageView checkIcon, headerImage;
    public NoticeDialogListener listener;
    /**
     * Starts unchecked. Only the not-remind row flips it, and the icon is redrawn from it on bind
     * and on each flip.
     */
    public boolean checked = false;
    public TextView installButton, startButton, contentTextView, titleView;
    public LinearLayout notRemindLayout;

    /**
     * An empty string keeps the layout's text. TextUtils.isEmpty treats null the same way, so null
     * passed to a setter also keeps the layout text.
     */
    public String installText = "";
    public String startText = "";
    public int contentVisibility = View.VISIBLE;
    /**
     * Zero leaves the layout's header image. Any other value is used as a drawable resource id.
     */
    public int headerImageRes = 0;
    public String titleText = "";

    /**
     * GONE removes the content text from layout space. Nothing in this class sets it back to
     * VISIBLE.
     */
    public NoticeDialog2 setContentGone() {
        this.contentVisibility = View.GONE;
        return this;
    }

    public NoticeDialog2 setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public interface NoticeDialogListener {
        void onStartClick(NoticeDialog2 notice, boolean check);

        /**
         * Receives the checked state when closing. onClose follows on the same tap.
         */
        void onCloseClick(boolean showAgain);

        void onClose();

        void onInstallClick(NoticeDialog2 notice, boolean check);
    }

    public NoticeDialog2(Context context) {
        super(context);
    }

    public NoticeDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public NoticeDialog2 setListener(NoticeDialogListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_google_frame_hint;
    }

    @Override
    public void onBindView(View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

        contentTextView = findViewById(R.id.dlg_notice_content);
        titleView = findViewById(R.id.dlg_notice_title);
        headerImage = findViewById(R.id.iv_header);
        notRemindLayout = findViewById(R.id.layout_not_remind);
        installButton = findViewById(R.id.tv_install);
        startButton = findViewById(R.id.tv_start);
        checkIcon = findViewById(R.id.iv_check);

        // Draws the icon from the current flag, so a checked value assigned before binding shows
        // correctly.
        checkIcon.setImageResource(checked ? R.drawable.icon_speed_check_press : R.drawable.icon_speed_check_normal);

        installButton.setOnClickListener((vw) -> {
            if (listener != null) {
                listener.onInstallClick(this, this.checked);
            }
        });

        startButton.setOnClickListener((vw) -> {
            if (listener != null) {
                listener.onStartClick(this, this.checked);
            }
        });

        notRemindLayout.setOnClickListener((v) -> {
            this.checked = !checked;
            checkIcon.setImageResource(checked ? R.drawable.icon_speed_check_press : R.drawable.icon_speed_check_normal);
        });

        // Both listener callbacks run before dismiss, and the dialog is dismissed even when no
        // listener is set.
        findViewById(R.id.dlg_notice_close).setOnClickListener((v) -> {
            if (listener != null) {
                listener.onCloseClick(this.checked);
                listener.onClose();
            }
            dismiss();
        });

        if (headerImageRes != 0) {
            headerImage.setImageResource(headerImageRes);
        }

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        contentTextView.setVisibility(contentVisibility);

        if (!TextUtils.isEmpty(installText)) {
            installButton.setText(installText);
        }

        if (!TextUtils.isEmpty(startText)) {
            startButton.setText(startText);
        }
    }


    public NoticeDialog2 setHeaderImageRes(int headerImageRes) {
        this.headerImageRes = headerImageRes;
        return this;
    }

    public NoticeDialog2 setInstallText(String text) {
        installText = text;
        return this;
    }

    public NoticeDialog2 setStartText(String text) {
        startText = text;
        return this;
    }
}
