/*
 * Dismisses an AppUpdateDialog2 when its ignore link is tapped, routing the click through
 * ViewClickAspect. onClick builds a join point from the static part made once in the class
 * initializer. onClickAdvice then asks ViewClickAspect.canClick, keyed by the listener's own
 * toString, and runs onClickBody only if the click is allowed.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IgnoreClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickJoinPoint;
    public final AppUpdateDialog2 dialog;

    static {
        preClinit();
    }

    public IgnoreClickListener(AppUpdateDialog2 dialog) {
        this.dialog = dialog;
    }

    // The click only runs when ViewClickAspect lets it through
    public static final void onClickAdvice(IgnoreClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.canClick(proceedingJoinPoint.getTarget().toString())) {
            // An Exception thrown by the body is printed here and not rethrown to the view.
            try {
                onClickBody(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs from the static initializer, so onClickJoinPoint is set before the first onClick.
     */
    public static void preClinit() {
        Factory factory;
        onClickJoinPoint = (factory = new Factory("GameBoxUpdateNewDialog.java", IgnoreClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.c0$try", "android.view.View", "v", "",
                "void"), 94);
    }

    public static final void onClickBody(IgnoreClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickAdvice(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
