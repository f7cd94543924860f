/*
 * Handles a click on the update dialog's close control. onClick pairs the static join point with
 * this listener and the clicked view, and onClickAdvice asks ViewClickAspect whether the click may
 * proceed; only then is the dialog dismissed. Any exception thrown while dismissing is printed and
 * dropped, so the dialog stays open.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of the update close button; each click is routed through {@link ViewClickAspect}.
 */
public class AppUpdateCloseListener implements View.OnClickListener {

    public final AppUpdateDialog dialog;

    public AppUpdateCloseListener(AppUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void onClickAdvice(AppUpdateCloseListener host, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The join point's target is this listener, so the click check is keyed by the listener's
        // own string form.
        String id = pjp.getTarget().toString();
        boolean result = ViewClickAspect.isClickAllowed(id);
        if (result) {
            try {
                dismissDialog(host, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Called once from the static block below, so clickJoinPoint is already set before any onClick
     * can use it.
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("GameBoxUpdateDialog.java", AppUpdateCloseListener.class);
        clickJoinPoint = factory.makeSJP(
                JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                        "break.static.else.this.b0$new", "android.view.View", "view", "", "void"), 56);
    }

    static {
        initJoinPoints();
    }

    public static final void dismissDialog(AppUpdateCloseListener host,
            View v, JoinPoint joinPoint) {
        host.dialog.dismiss();
    }
}
