/*
 * Builds a configurable notice with optional icon, title, content, a confirm button and an
 * optional cancel button. Chained setters only record flags, texts and callbacks. onBindView reads
 * them once to fill and show or hide the views and to attach the sure and cancel click listeners.
 * Setting any cancel text, text resource or callback switches the dialog to two buttons.
 */
package app.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.view.listener.DialogListener;
import app.util.DisplayHelper;

import com.zenneto.R;

import ken.android.view.ViewClick;

public class NoticeDialog extends BaseDialog {
    public Drawable icon;
    /**
     * Starts true. setCancelCallback, setCancelText and setCancelTextRes set it to false, and only
     * setSingleButton can set it back.
     */
    public boolean singleButton;
    /**
     * One flag drives both back-key cancelling and cancelling on an outside touch.
     */
    public boolean cancelable;
    public boolean clickableLinks;
    public TextView contentView;
    public boolean hideContentView;
    public TextView sureButton;
    public ImageView iconView;
    public CharSequence title;
    public CharSequence content;
    /**
     * Empty by default. onBindView then falls back to cancelTextRes, and the same goes for
     * sureText and sureTextRes.
     */
    public CharSequence cancelText;
    public CharSequence sureText;
    public boolean autoLink;
    public int sureTextRes;
    public int cancelTextRes;
    public boolean fillSureButtonWidth;
    public DialogListener sureCallback;
    public DialogListener cancelCallback;
    public DialogListener closeCallback;
    public boolean hideTitleView;
    public boolean hideCloseView;

    public NoticeDialog(Context context) {
        super(context);
        cancelText = "";
        sureText = "";
        singleButton = true;
        cancelTextRes = R.string.dlg_cancel;
        sureTextRes = R.string.dlg_sure;
        cancelable = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_notice;
    }

    @ViewClick(R.id.dlg_notice_close)
    public void onCloseClick() {
        // The close callback wins. Without it the cancel callback runs instead, and with neither
        // the dialog just dismisses. Both receive a null view here.
        if (closeCallback != null) {
            closeCallback.onButtonClick(null, this);
        } else if (cancelCallback != null){
            cancelCallback.onButtonClick(null, this);
        }
        this.dismiss();
    }

    public NoticeDialog setSingleButton(boolean single) {
        singleButton = single;
        return this;
    }

    public NoticeDialog setHideClose(boolean hide) {
        hideCloseView = hide;
        return this;
    }

    public NoticeDialog setCancelCallback(DialogListener callback) {
        this.cancelCallback = callback;
        // A non-null callback also reveals the cancel button; passing null leaves the button mode
        // as it was.
        if (callback != null) {
            singleButton = false;
        }
        return this;
    }

    public NoticeDialog setHideContent(boolean hideContentView) {
        this.hideContentView = hideContentView;
        return this;
    }

    public NoticeDialog setHideTitle(boolean hide) {
        hideTitleView = hide;
        return this;
    }

    public NoticeDialog setBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public NoticeDialog setFillSureButton(boolean fillSureButtonWidth) {
        this.fillSureButtonWidth = fillSureButtonWidth;
        return this;
    }

    public NoticeDialog setClickableLinks(boolean clickableLinks) {
        this.clickableLinks = clickableLinks;
        return this;
    }

    public NoticeDialog setSureCallback(DialogListener callback) {
        this.sureCallback = callback;
        return this;
    }

    public NoticeDialog setAutoLink(boolean autoLink) {
        this.autoLink = autoLink;
        return this;
    }

    public NoticeDialog setCloseCallback(DialogListener callback) {
        this.closeCallback = callback;
        return this;
    }

    public NoticeDialog setSureTextRes(int textRes) {
        // Ids of 0 or below are ignored. A valid id is resolved to text now, and setSureText still
        // drops an empty result.
        if (textRes>0) {
            setSureText(context.getResources().getString(textRes));
        }
        return this;
    }

    public NoticeDialog setSureText(CharSequence text) {
        // Empty or null text is ignored, so the earlier text or the resource fallback stays.
        if (!TextUtils.isEmpty(text)) {
            sureText = text;
        }
        return this;
    }

    public NoticeDialog setTitleRes(int titleRes) {
        // No id check here, unlike setSureTextRes, so the id must exist or getString throws.
        String titleText = getContext().getResources().getString(titleRes);
        return setTitleText(titleText);
    }

    public NoticeDialog setTitleText(CharSequence titleText) {
        this.title = titleText;
        return this;
    }

    @Override
    public void onBindView(View view) {
        getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        View closeView = view.findViewById(R.id.dlg_notice_close);
        TextView titleView = view.findViewById(R.id.dlg_notice_title);
        // With no title the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        contentView = view.findViewById(R.id.dlg_notice_content);
        if (!TextUtils.isEmpty(content)) {
            // The auto-link mask must be set before setText, since links are found while the text
            // is set.
            if (autoLink) {
                contentView.setAutoLinkMask(Linkify.WEB_URLS);
            }
            if (clickableLinks) {
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            contentView.setText(content);
        } else {
            // Empty content hides the view, and the link flags are then not applied.
            contentView.setVisibility(View.GONE);
        }
        iconView = view.findViewById(R.id.dlg_notice_image);
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        TextView cancelButton = view.findViewById(R.id.dlg_notice_cancel);
        // Text wins over the resource. For example, setCancelTextRes alone shows that string, but
        // any non-empty setCancelText overrides it.
        if (TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelTextRes);
        } else {
            cancelButton.setText(cancelText);
        }
        // Each bind attaches fresh sure and cancel listeners that hold this dialog.
        cancelButton.setOnClickListener(new NoticeCancelListener(this));
        sureButton = view.findViewById(R.id.dlg_notice_sure);
        if (TextUtils.isEmpty(sureText)) {
            sureButton.setText(sureTextRes);
        } else {
            sureButton.setText(sureText);
        }
        sureButton.setOnClickListener(new NoticeSureListener(this));
        if (singleButton) {
            view.findViewById(R.id.dlg_notice_cancel).setVisibility(View.GONE);
            if (!fillSureButtonWidth) {
                // The cast requires the sure button's parent to be a LinearLayout. Weight 0 with
                // wrap_content lets the button shrink to its text, held at least 118 dp wide.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sureButton.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.weight = 0;
                    layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                }
                sureButton.setMinWidth(DisplayHelper.getInstance().dpToPxCached(118));
            }
            //单个按钮设置左右padding
            sureButton.setPadding(DisplayHelper.getInstance().dpToPxCached(16), sureButton.getPaddingTop(), DisplayHelper.getInstance().dpToPxCached(16), sureButton.getPaddingBottom());
        } else {
            view.findViewById(R.id.dlg_notice_cancel).setVisibility(View.VISIBLE);
        }
        // The hide flags run last, so they override earlier setup: hideContentView hides even
        // non-empty content.
        if (hideTitleView) {
            titleView.setVisibility(View.GONE);
        }
        if (hideContentView) {
            contentView.setVisibility(View.GONE);
        }
        closeView.setVisibility(hideCloseView ? View.GONE:View.VISIBLE);
    }

    public NoticeDialog setContentRes(int contentRes) {
        String contentString = getContext().getResources().getString(contentRes);
        return setContent(contentString);
    }

    public NoticeDialog setCancelTextRes(int textRes) {
        // Ids of 0 or below are ignored. A valid id is kept as a fallback and reveals the cancel
        // button.
        if (textRes > 0) {
            this.cancelTextRes = textRes;
            singleButton = false;
        }
        return this;
    }

    public NoticeDialog setIconDrawable(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public NoticeDialog setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public NoticeDialog setCancelText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            this.cancelText = text;
            singleButton = false;
        }
        return this;
    }

}
