/*
 * Forwards a tap on the verification-code timer view to the bind-phone dialog's onSendCodeClick,
 * passing along the tapped view. Each click first becomes an AspectJ join point built from a
 * static part set when the class loads. ViewClickAspect then decides whether the click goes
 * through. Exceptions thrown while the dialog handles the click are printed, not propagated.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindPhoneSendCodeClick implements View.OnClickListener {
    public final BindPhoneViewBinder binder;
    public final BindPhoneDialog dialog;

    public BindPhoneSendCodeClick(BindPhoneViewBinder binder, BindPhoneDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // this is both the join point's this and its target, and view is its only argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.aspectOf(),(ProceedingJoinPoint) joinPoint);
    }



    // Runs the click only when the aspect lets this target through; errors are printed, not thrown.
    public static final void aroundClick(BindPhoneSendCodeClick listener, View view, JoinPoint point, ViewClickAspect aspectOf, ProceedingJoinPoint joinPoint) {
        // The gate is keyed by the target's toString(). The target is this listener with the
        // default Object form, class name plus hash code.
        if (!ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            return;
        }
        try {
            invokeClick(listener, view, joinPoint);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }


    public static final void invokeClick(BindPhoneSendCodeClick listener, View view, JoinPoint joinPoint) {
        // Unlike the other bind-phone listeners, this one hands the clicked view on to the dialog.
        listener.dialog.onSendCodeClick(view);
    }


    static {
        // Assigns staticPart at class load, before onClick can use it.
        initStaticPart();
    }

    /**
     * No initializer here. Static initializers run in textual order, so one written here would
     * undo the assignment made by the block above.
     */
    public static JoinPoint.StaticPart staticPart;

    public static void initStaticPart() {
        Factory factory = new Factory("DlgBindPhone_BindViewProcess.java", BindPhoneSendCodeClick.class);

        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.super$new", "android.view.View", "view", "", "void"), 23);
    }
}
