/*
 * Asks the user to turn on push notifications in a dialog with confirm and cancel buttons. Confirm
 * dismisses first and then opens the system notification settings through NotificationHelper,
 * using the dialog's context. Cancel only dismisses. Dismiss events reach the window layer's
 * DismissListener through OpenPushDismissListener, and show goes through showIfAlive. Both button
 * views are looked up in onBindView, and their getters throw UninitializedPropertyAccessException
 * before that.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import push.notification.NotificationHelper;
import break_.static_.else_.this_.window.DismissListener;
import break_.static_.else_.this_.window.Displayable;
import kotlin.jvm.internal.Intrinsics;

import com.zenneto.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 开启推送通知
 */
public final class OpenPushDialog extends BaseDialog implements Displayable {

    public TextView confirmView;

    public TextView closeView;

    public OpenPushDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Static entry used by the confirm listener. It forwards to the private openPushSettings.
     */
    public static final void onConfirmClick(@NotNull OpenPushDialog dialog) {
        dialog.openPushSettings();
    }

    private final void openPushSettings() {
        // Dialog.getContext keeps returning the dialog's context after dismiss, so settings still
        // open even though the confirm handler has already dismissed.
        NotificationHelper.getInstance().openNotificationSettings(getContext());
    }

    @NotNull
    public final TextView getCloseView() {
        TextView textView = this.closeView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
        }

        return textView;
    }

    @Override
    @NotNull
    public String getClassName() {
        // Returns OpenPushDialog. The message string in the check only labels a failure.
        String simpleName = OpenPushDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "DlgOpenPush::class.java.simpleName");
        return simpleName;
    }


    public final void setCloseView(@NotNull TextView closeView) {
        Intrinsics.checkNotNullParameter(closeView, "<set-?>");
        this.closeView = closeView;
    }

    @Override
    public void onBindView(@Nullable View view) {

            adjustWidth();

            // Lookups are null-checked with the id in the message before the casts.
            View found = this.findViewById(R.id.dlg_confirm);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_confirm)");
            confirmView = (TextView) found;
            found = this.findViewById(R.id.dlg_cancel);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_cancel)");
            closeView = (TextView) found;

            TextView textView = confirmView;

            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Dismiss runs before settings are opened, so the dialog is already closing
                    // when the settings screen starts.
                    dismiss();
                    onConfirmClick(OpenPushDialog.this);
                }
            });

            textView = closeView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mClose");
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    dismiss();
                }
            });

    }

    @Override
    public void setDismissListener(@Nullable DismissListener listener) {
        // Replaces any earlier dismiss listener. Null is allowed and makes dismissal silent.
        this.setOnDismissListener(new OpenPushDismissListener(listener));
    }

    /**
     * Replacing the view after binding leaves the confirm click handler on the old view.
     */
    public final void setConfirmView(@NotNull TextView confirmView) {
        Intrinsics.checkNotNullParameter(confirmView, "<set-?>");
        this.confirmView = confirmView;
    }

    @Override
    public void show(@Nullable Activity activity) {
        this.showIfAlive(activity);
    }

    @NotNull
    public final TextView getConfirmView() {
        TextView textView = this.confirmView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirm");
        }

        return textView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_open_push;
    }
}
