/*
 * Shows an announcement dialog that cannot be cancelled, filled from an optional
 * AnnouncementNoticeBean: a title, the content, the send time formatted to the minute, and a
 * button label. onBindView looks up the four text views, copies each bean field into them, and
 * wires the button to dismiss and then notify releaseListener. Dismiss callbacks for the window
 * layer are adapted through CertAnnouncementDismissListener, and show goes through showIfAlive
 * with the given activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.time.TimeFormatter;
import break_.static_.else_.this_.window.DismissListener;
import break_.static_.else_.this_.window.Displayable;
import kotlin.jvm.internal.Intrinsics;

import com.zenneto.R;
import com.zenneto.app.bean.data.AnnouncementNoticeBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CertAnnouncementDialog extends BaseDialog implements Displayable {

    /**
     * May be null. Every read in onBindView is guarded, so a null bean sets all four texts to null
     * instead of failing.
     */
    @Nullable
    public final AnnouncementNoticeBean announcement;
    public TextView titleView;
    public TextView contentView;
    public TextView timeView;
    public TextView agreeButton;

    public CertAnnouncementDialog(@NotNull Context context, @Nullable AnnouncementNoticeBean announcement) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.announcement = announcement;
    }

    @Nullable
    public final AnnouncementNoticeBean getAnnouncement() {
        return this.announcement;
    }

    @Override
    @NotNull
    public String getClassName() {
        // Returns the runtime simple name, here CertAnnouncementDialog. The message string in the
        // check only labels a failure.
        String simpleName = CertAnnouncementDialog.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "DlgCertAnnouncement::class.java.simpleName");
        return simpleName;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_cert_announcement;
    }

    @Override
    public void onBindView(@Nullable View view) {
        // Width and both cancel flags are set before binding, so back presses and outside taps
        // cannot close the dialog. In this class only the button dismisses it.
        this.adjustWidth();
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);

            // Each lookup is null-checked before the cast, so a layout lacking one of these ids
            // fails here with that id named in the message.
            View found = this.findViewById(R.id.dlg_tv_title);
            Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_tv_title)");
            titleView = (TextView) found;
        found = this.findViewById(R.id.dlg_tv_content);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_tv_content)");
         contentView = (TextView) found;
        found = this.findViewById(R.id.dlg_tv_time);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_tv_time)");
         timeView = (TextView) found;
        found = this.findViewById(R.id.dlg_agree);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(R.id.dlg_agree)");
         agreeButton = (TextView) found;

      TextView textView = titleView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitle");
        }

       textView.setText(this.announcement != null ? this.announcement.title : null);
       textView = contentView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContent");
        }

       textView.setText(this.announcement != null ? this.announcement.content : null);
        textView = timeView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTime");
        }

        String timeText;
        // sendTime is passed as a long to TimeFormatter.formatDateMinute. With no bean, the time
        // text becomes null.
        if (this.announcement != null) {
            long time = this.announcement.sendTime;
            timeText = TimeFormatter.getInstance().formatDateMinute(time);
        } else {
            timeText = null;
        }

        textView.setText(timeText);
        textView = agreeButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDegree");
        }

        textView.setText(this.announcement != null ? this.announcement.buttonName : null);
        textView = agreeButton;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDegree");
        }

        // Dismiss runs before the release callback. releaseListener is read at click time, so a
        // listener assigned after binding is still called.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
                ReleaseListener listener = releaseListener;
                if (listener != null) {
                    listener.onRelease();
                }

            }
        });
    }

    @Override
    public void setDismissListener(@Nullable DismissListener listener) {
        // Each call replaces the dialog's single dismiss listener with a fresh adapter. A null
        // listener is accepted and makes dismissal silent.
        this.setOnDismissListener(new CertAnnouncementDismissListener(listener));
    }

    @Override
    public void show(@Nullable Activity activity) {
        // Delegates to BaseDialog.showIfAlive with the passed activity, which may be null.
        this.showIfAlive(activity);
    }
}
