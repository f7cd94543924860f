/*
 * Handles clicks on the known button of an InteractionTaskDialog, passing them through
 * ViewClickAspect first. onClick builds an AspectJ join point from a static part prepared when the
 * class loads. onClickAround asks the aspect whether that target may proceed, and only then does
 * onClickBody close the dialog.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KnownClickListener implements View.OnClickListener {
    /**
     * Filled by initStaticPart from the static initializer, so it exists before any onClick uses
     * it.
     */
    public static JoinPoint.StaticPart staticPart;
    public final FirstLoginViewBinder binder;
    public final InteractionTaskDialog dialog;

    public KnownClickListener(FirstLoginViewBinder binder, InteractionTaskDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(staticPart, this, this, view);
        onClickAround(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    static {
        initStaticPart();
    }

    // Runs the click body only when the click aspect lets this target through
    public static final void onClickAround(KnownClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The check is keyed by the target's toString, which here is this listener; a refused
        // click is dropped without any feedback.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void onClickBody(KnownClickListener listener, View view, JoinPoint point) {
        listener.dialog.onCloseClick();
    }

    public static void initStaticPart() {
        Factory factory = new Factory("DlgFirstLogin_BindViewProcess.java", KnownClickListener.class);
        staticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "break.static.else.this.package$new", "android.view.View", "view", "", "void"), 27);
    }
}
