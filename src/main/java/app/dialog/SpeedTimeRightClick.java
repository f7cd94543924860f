/*
 * Forwards a tap on the speed-time dialog's right button to the dialog's onRightClick, subject to
 * the click gate in ViewClickAspect. Each click becomes an AspectJ join point built from a static
 * part set at class load. aroundClick returns when the aspect refuses this target. Otherwise it
 * runs invokeClick and prints any exception rather than letting it reach the view.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedTimeRightClick implements View.OnClickListener {
    public final SpeedTimeBinder binder;
    public final SpeedTimeDialog dialog;

    public SpeedTimeRightClick(SpeedTimeBinder binder, SpeedTimeDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The listener fills the this and target slots of the join point, and the view is its
        // single argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(),(ProceedingJoinPoint) joinPoint);
    }



    // Runs the click only when the aspect lets this target through; errors are printed, not thrown.
    public static final void aroundClick(SpeedTimeRightClick listener, View view, JoinPoint point, ViewClickAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // Keyed by the listener's default toString(), its class name plus hash code, so the gate
        // sees each listener instance separately.
        if (!ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            return;
        }
        try {
            invokeClick(listener, view, joinPoint);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    public static final void invokeClick(SpeedTimeRightClick listener, View view, JoinPoint joinPoint) {
        listener.dialog.onRightClick();
    }


    static {
        // Assigns staticPart when the class loads, before the first click.
        initStaticPart();
    }

    /**
     * Kept without an initializer. One here would run after the static block above and discard the
     * value it stored.
     */
    public static JoinPoint.StaticPart staticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("DlgSpeedTime_BindViewProcess.java", SpeedTimeRightClick.class);

        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.t$try", "android.view.View", "view", "", "void"), 42);
    }
}
