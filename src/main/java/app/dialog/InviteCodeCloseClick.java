/*
 * Dismisses an InviteCodeDialog when its close control is tapped, gated by ViewClickAspect.
 * onClick creates an AspectJ join point from the static part built at class load and passes it to
 * aroundClick. aroundClick drops the click when the aspect refuses this listener. Otherwise it
 * calls invokeClick, and any exception is printed rather than thrown.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class InviteCodeCloseClick implements View.OnClickListener {
    public final InviteCodeDialog dialog;

    public InviteCodeCloseClick(InviteCodeDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The listener is both the this and the target of the join point, and the view is the
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(),(ProceedingJoinPoint) joinPoint);
    }



    // Runs the click only when the aspect lets this target through; errors are printed, not thrown.
    public static final void aroundClick(InviteCodeCloseClick listener, View view, JoinPoint point, ViewClickAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // Gate key is this listener's default toString(), the class name plus hash code, so each
        // listener instance is tracked on its own.
        if (!ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            return;
        }
        try {
            invokeClick(listener, view, joinPoint);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    public static final void invokeClick(InviteCodeCloseClick listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }


    static {
        // Sets staticPart at class load, before any click arrives.
        initStaticPart();
    }

    /**
     * Has no initializer. One here would run after the static block above and overwrite its
     * assignment.
     */
    public static JoinPoint.StaticPart staticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("DlgInputInviteCode.java", InviteCodeCloseClick.class);

        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.synchronized$new", "android.view.View", "view", "", "void"), 62);
    }
}
