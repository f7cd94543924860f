/*
 * Forwards a tap on the bind-phone dialog's close control to the dialog's onBackClick, subject to
 * the click gate in ViewClickAspect. onClick wraps the click in an AspectJ join point built from a
 * class-level static part. aroundClick drops the click when the aspect refuses this target.
 * Otherwise it calls invokeClick and prints any exception rather than rethrowing it.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindPhoneCloseClick implements View.OnClickListener {
    public final BindPhoneViewBinder binder;
    public final BindPhoneDialog dialog;

    public BindPhoneCloseClick(BindPhoneViewBinder binder, BindPhoneDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The listener fills both the this and target slots, and the view is the single argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(),(ProceedingJoinPoint) joinPoint);
    }



    // Runs the click only when the aspect lets this target through; errors are printed, not thrown.
    public static final void aroundClick(BindPhoneCloseClick listener, View view, JoinPoint point, ViewClickAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // The target is this listener, and its default toString() combines class name and hash
        // code, so the gate sees each listener instance separately.
        if (!ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            return;
        }
        try {
            invokeClick(listener, view, joinPoint);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    public static final void invokeClick(BindPhoneCloseClick listener, View view, JoinPoint joinPoint) {
        listener.dialog.onBackClick();
    }


    static {
        // Class loading runs this block, so staticPart is ready before the first click.
        initStaticPart();
    }

    /**
     * Left without an initializer on purpose. One placed here would run after the static block
     * above and replace its value.
     */
    public static JoinPoint.StaticPart staticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("DlgBindPhone_BindViewProcess.java", BindPhoneCloseClick.class);

        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.super$case", "android.view.View", "view", "", "void"), 37);
    }
}
