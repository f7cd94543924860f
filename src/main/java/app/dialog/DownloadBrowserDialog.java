/*
 * Shows a non-cancelable notice about a browser, built from the browser name and a seconds
 * countdown that starts at 5. onBindView finds the three text views and starts the countdown. Each
 * tick on mainHandler lowers the count and redraws the notice and confirm label. When the count
 * reaches zero, or the confirm button is tapped, the dialog dismisses and calls notifyRelease,
 * while cancel only dismisses. The dismiss override clears the handler's callbacks on every close
 * path, so ticks only run while the dialog is open.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.HandlerUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.zenneto.R;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadBrowserDialog extends BaseDialog {
    /**
     * Seconds left before the dialog confirms on its own; set to 5 in the constructor and
     * decreased by one per tick.
     */
    public int countdown;
    public final String browserName;
    @NotNull
    public TextView contentText;
    @NotNull
    public TextView cancelText;
    @NotNull
    public TextView confirmText;

    // Ticks once per second and confirms on its own when the countdown reaches zero.
    private final void scheduleCountdown() {
        // Draws the current value before waiting, so the user sees 5 at once. Each tick then
        // redraws and posts the next tick one second later.
        bindContent();
        HandlerUtils.postDelayed(this.mainHandler, new Runnable() {
            @Override
            public final void run() {
                DownloadBrowserDialog dialog = DownloadBrowserDialog.this;
                dialog.countdown = dialog.countdown - 1;
                // Checked after the decrement. Starting from 5, the notice shows 5, 4, 3, 2, 1,
                // and the fifth tick, about five seconds after binding, reaches 0 and confirms
                // without drawing a 0.
                if (DownloadBrowserDialog.this.countdown == 0) {
                    DownloadBrowserDialog.this.dismissAndConfirm();
                    return;
                }
                DownloadBrowserDialog.this.bindContent();
                DownloadBrowserDialog.this.scheduleCountdown();
            }
        }, 1000L);
    }

    /**
     * Formats the notice template with the browser name and the count as a string, and the confirm
     * template with the count alone. Because it runs on every tick, the cancel and confirm
     * listeners are attached again each time, replacing the previous ones with identical
     * behaviour.
     */
    private final void bindContent() {
        TextView contentLabel = this.contentText;
        // The field is only assigned in onBindView. Reaching this before then throws Kotlin's
        // uninitialized-property exception rather than a NullPointerException.
        if (contentLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewContent");
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String noticeTemplate = getResources().getString(R.string.dlg_down_browser_notice);
        Intrinsics.checkNotNullExpressionValue(noticeTemplate, "resources.getString(R.st….dlg_down_browser_notice)");
        String noticeText = String.format(noticeTemplate, Arrays.copyOf(new Object[]{this.browserName, String.valueOf(this.countdown)}, 2));
        Intrinsics.checkNotNullExpressionValue(noticeText, "java.lang.String.format(format, *args)");
        contentLabel.setText(noticeText);
        TextView confirmLabel = this.confirmText;
        if (confirmLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewConfirm");
        }
        StringCompanionObject confirmStringCompanion = StringCompanionObject.INSTANCE;
        String confirmTemplate = getResources().getString(R.string.dlg_down_browser_now);
        Intrinsics.checkNotNullExpressionValue(confirmTemplate, "resources.getString(R.string.dlg_down_browser_now)");
        String confirmLabelText = String.format(confirmTemplate, Arrays.copyOf(new Object[]{String.valueOf(this.countdown)}, 1));
        Intrinsics.checkNotNullExpressionValue(confirmLabelText, "java.lang.String.format(format, *args)");
        confirmLabel.setText(confirmLabelText);
        TextView cancelButton = this.cancelText;
        if (cancelButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewCancel");
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownloadBrowserDialog.this.dismiss();
            }
        });
        TextView confirmButton = this.confirmText;
        if (confirmButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewConfirm");
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DownloadBrowserDialog.this.dismissAndConfirm();
            }
        });
    }

    /**
     * Shared by the confirm button and the end of the countdown. It dismisses first, which also
     * clears pending ticks through the override below, and then calls notifyRelease.
     */
    private final void dismissAndConfirm() {
        dismiss();
        notifyRelease();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears callbacks on the same handler the countdown posts to, after the base dismiss.
        // This ties pending ticks to the dialog's lifetime even when it is closed through cancel.
        HandlerUtils.clearAllCallbacks(this.mainHandler);
    }

    /**
     * Like the other getters, it throws if called before onBindView has found the view.
     */
    @NotNull
    public final TextView getContentText() {
        TextView textView = this.contentText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewContent");
        }
        return textView;
    }

    public final void setContentText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.contentText = textView;
    }

    @NotNull
    public final TextView getCancelText() {
        TextView textView = this.cancelText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewCancel");
        }
        return textView;
    }

    public final void setCancelText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.cancelText = textView;
    }

    @NotNull
    public final TextView getConfirmText() {
        TextView textView = this.confirmText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTextViewConfirm");
        }
        return textView;
    }

    public final void setConfirmText(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.confirmText = textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_download_browser;
    }

    @Override
    public void onBindView(@Nullable View view) {
        adjustWidth();
        // With back-key and outside-touch cancelling both off, only the two buttons or the end of
        // the countdown can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View contentView = findViewById(R.id.dlg_tv_content);
        Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(R.id.dlg_tv_content)");
        this.contentText = (TextView) contentView;
        View cancelView = findViewById(R.id.dlg_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(R.id.dlg_cancel)");
        this.cancelText = (TextView) cancelView;
        View confirmView = findViewById(R.id.dlg_agree);
        Intrinsics.checkNotNullExpressionValue(confirmView, "findViewById(R.id.dlg_agree)");
        this.confirmText = (TextView) confirmView;
        // Started last, because bindContent needs all three view fields already assigned.
        scheduleCountdown();
    }

    public DownloadBrowserDialog(@NotNull Context context, @NotNull String browserName) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(browserName, "mBrowserName");
        this.browserName = browserName;
        // The countdown length in seconds; the first tick fires one second after onBindView.
        this.countdown = 5;
    }
}
