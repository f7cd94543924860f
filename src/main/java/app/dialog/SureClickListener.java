/*
 * Handles the confirm tap of an AppUpdateDialog2 behind the same ViewClickAspect gate as
 * IgnoreClickListener. The flags captured when the dialog binds its views decide the outcome, and
 * every allowed click ends by passing a click to the download button.
 */
package app.dialog;

import android.view.View;

import app.format.SchemeRouter;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SureClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickJoinPoint;
    public final AppUpdateDialog2 dialog;

    /**
     * These are copies of the values AppUpdateDialog2.onBindView computed, fixed for this
     * listener's lifetime.
     */
    public final boolean isSelfSigned;
    public final boolean noCancel;

    public final GameDownloadHorizontalIBtn btn;

    static {
        preClinit();
    }

    public SureClickListener(AppUpdateDialog2 dialog, boolean isSelfSigned, boolean noCancel, GameDownloadHorizontalIBtn btn) {
        this.dialog = dialog;
        this.isSelfSigned = isSelfSigned;
        this.noCancel = noCancel;
        this.btn = btn;
    }

    // The click only runs when ViewClickAspect lets it through
    public static final void onClickAdvice(SureClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.canClick(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void preClinit() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("GameBoxUpdateNewDialog.java", SureClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.c0$new", "android.view.View", "v", "",
                "void"), 73);
    }

    /**
     * A self-signed, cancelable dialog closes. A self-signed, forced one stays open. When the app
     * is not self-signed, the bean's goDownloadUrl opens as an outer link. Each case then calls
     * dispatchClick on the button with a null argument.
     */
    public static final void onClickBody(SureClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.isSelfSigned) {
            if (!listener.noCancel) {
                listener.dialog.dismiss();
            }
        } else {
            String url = listener.dialog.updateBean.goDownloadUrl;
            SchemeRouter.handleScheme(listener.dialog.getContext(), "outer_link", url, "", "", url);
        }
        listener.btn.dispatchClick(null);
    }

    @Override
    public void onClick(View v) {
        // The join point's target is this listener, and its toString is what canClick receives.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
