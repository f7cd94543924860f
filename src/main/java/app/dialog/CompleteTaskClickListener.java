/*
 * Handles taps on the complete-task acknowledge button through an AspectJ around-advice shape.
 * onClick builds a join point from the static part prepared once in the static initializer and
 * hands it to onClickAround. onClickAround asks ViewClickAspect whether a click on that target may
 * proceed, and only then runs onClickBody, which calls the dialog's onDismissClick. Any exception
 * thrown by the body is printed and swallowed, so a failing dismiss never reaches the view's click
 * dispatch.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CompleteTaskClickListener implements View.OnClickListener {

    public static JoinPoint.StaticPart clickJoinPoint;
    public final CompleteTaskBinder binder;
    public final CompleteTaskDialog dialog;

    static {
        // Must run before the first onClick, because makeJP reads clickJoinPoint and would
        // otherwise be given null.
        initJoinPoints();
    }

    public CompleteTaskClickListener(CompleteTaskBinder binder, CompleteTaskDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    // Click handling is routed through ViewClickAspect, which decides whether the click goes on.
    public static final void onClickAround(CompleteTaskClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key passed to the aspect is the target's toString, which is this listener, since
        // onClick passes itself as target.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgCompleteTask_BindViewProcess.java", CompleteTaskClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.throws$new", "android.view.View", "view",
                "", "void"), 23);
    }

    public static final void onClickBody(CompleteTaskClickListener listener, View view, JoinPoint point) {
        listener.dialog.onDismissClick();
    }

    @Override
    public void onClick(View view) {
        // This listener is passed as both the "this" and the target object, and the clicked view
        // is the only argument.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        onClickAround(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
