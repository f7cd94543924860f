/*
 * Dismisses the login guide dialog when its close icon is clicked, routing the click through
 * ViewClickAspect. The class initializer builds the static part once. Each onClick wraps it with
 * this listener and the view into a join point and passes it to onClickAround. The body runs only
 * when the aspect allows the click, keyed by the target's string, and any exception is printed.
 * The body only dismisses; it does not open the login page.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginGuideCloseListener implements View.OnClickListener{

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * The dialog this listener closes, fixed at construction.
     */
    public final LoginGuideDialog dialog;

    static {
        initJoinPoints();
    }

    public LoginGuideCloseListener(LoginGuideDialog dialog) {
        this.dialog = dialog;
    }

    // Woven around-advice: the click body only runs when the aspect lets the click through
    public static final void onClickAround(LoginGuideCloseListener clickListener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is this listener, as passed to makeJP, so the permission key is its toString.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgLoginGuide.java", LoginGuideCloseListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.f$new", "android.view.View", "view", "",
                "void"), 46);
    }

    public static final void onClickBody(LoginGuideCloseListener clickListener, View view, JoinPoint point) {
        // Just dismisses the dialog; no dismiss callback is wrapped here beyond what the dialog
        // holds.
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAround(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
