/*
 * Closes a SpeedTimeDialog when its close view is tapped, passing the click through
 * ViewClickAspect first. onClick builds an AspectJ join point from the static part prepared once
 * in the static block. aroundClick runs handleClick only when ViewClickAspect.isClickAllowed
 * accepts the join point's target string.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedTimeCloseListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once by the static block, before any onClick can read it.
     */
    public static JoinPoint.StaticPart staticPart;
    public final SpeedTimeDialog dialog;

    public SpeedTimeCloseListener(final SpeedTimeDialog dialog) {
        this.dialog = dialog;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("DlgSpeedTime.java", SpeedTimeCloseListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.s$new", "android.view.View", "view", "", "void"), 71);
    }

    /**
     * The click body: it only dismisses the dialog held by this listener.
     */
    public static final void handleClick(final SpeedTimeCloseListener closeListener, final View v, final JoinPoint jp) {
        closeListener.dialog.dismiss();
    }

    @Override
    public void onClick(final View view) {
        JoinPoint.StaticPart b = SpeedTimeCloseListener.staticPart;
        // The listener is passed as both this and target, so the aspect sees this listener's own
        // toString as the target string.
        JoinPoint jp = Factory.makeJP(b, this, this, view);
        aroundClick(this, view, jp, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    static {
        SpeedTimeCloseListener.initJoinPoint();
    }

    // Runs the click body only when the aspect lets the click through.
    public static final void aroundClick(final SpeedTimeCloseListener closeListener, final View v, final JoinPoint jp, final ViewClickAspect viewClickAspect, final ProceedingJoinPoint joinPoint) {
        if (ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            try {
                SpeedTimeCloseListener.handleClick(closeListener, v, (JoinPoint) joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
