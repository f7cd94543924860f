/*
 * Dismisses the date dialog when its cancel button is clicked, routing the click through
 * ViewClickAspect. The static part is built once when the class loads. Each onClick wraps that
 * static part, this listener and the view into a join point and passes it to onClickAround.
 * onClickAround asks the aspect whether the click is allowed, keyed by the target's string, and
 * only then runs onClickBody. Any exception from the body is printed and not rethrown.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateChoiceCancelListener implements View.OnClickListener{

    /**
     * Shared by every instance and set in the static initializer, so onClick must not run before
     * the class has loaded.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    public final DateChoiceDialog dialog;

    static {
        // Runs before any constructor, so clickJoinPoint is never null when onClick reads it.
        initJoinPoints();
    }

    public DateChoiceCancelListener(DateChoiceDialog dialog) {
        this.dialog = dialog;
    }

    // Woven around-advice: the click body only runs when the aspect lets the click through
    public static final void onClickAround(DateChoiceCancelListener clickListener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The target is this listener, passed as target in makeJP, so the permission check is
        // keyed on the listener's toString.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgDatePicket.java", DateChoiceCancelListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.default$try", "android.view.View", "v",
                "", "void"), 80);
    }

    public static final void onClickBody(DateChoiceCancelListener clickListener, View v, JoinPoint point) {
        // Cancel only closes the dialog; the picked date is never reported.
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
