/*
 * Reports the chosen date and closes the dialog when its confirm button is clicked. The click goes
 * through the same ViewClickAspect path as the cancel listener: a join point is built from a
 * static part prepared at class load, and the body runs only if the aspect allows the click, with
 * exceptions printed. The body clears the picker's focus and then reads year, month and day from
 * the dialog's fields. It passes them to the dialog's OnDateSetListener when
 * ListenerRegistry.checkNull accepts that listener. The dialog is then dismissed in either case.
 */
package app.dialog;

import android.view.View;
import android.widget.DatePicker;

import app.json.ListenerRegistry;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DateChoiceSureListener implements View.OnClickListener{

    public static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Both references are fixed at construction; the dialog supplies the date fields and the
     * picker is only used to clear focus.
     */
    public final DateChoiceDialog dialog;
    public final DatePicker picker;

    static {
        initJoinPoints();
    }

    public DateChoiceSureListener(DateChoiceDialog dialog, DatePicker picker) {
        this.dialog = dialog;
        this.picker = picker;
    }

    // Woven around-advice: the click body only runs when the aspect lets the click through
    public static final void onClickAround(DateChoiceSureListener clickListener, View v, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, v, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("DlgDatePicket.java", DateChoiceSureListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.this.default$new", "android.view.View", "v",
                "", "void"), 67);
    }

    public static final void onClickBody(DateChoiceSureListener clickListener, View v, JoinPoint point) {
        // Focus is cleared before the fields are read; a value still being typed in the picker may
        // be committed on losing focus and reach onDateChanged first.
        clickListener.picker.clearFocus();
        // The callback runs only when ListenerRegistry.checkNull returns true for the listener;
        // the month it receives is 1-based.
        if (ListenerRegistry.checkNull(DateChoiceDialog.getListener(clickListener.dialog))){
            DateChoiceDialog.getListener(clickListener.dialog).onDateSet(DateChoiceDialog.getYear(clickListener.dialog), DateChoiceDialog.getMonth(clickListener.dialog), DateChoiceDialog.getDay(clickListener.dialog));
        }
        // Dismissal happens whether or not the callback ran.
        clickListener.dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
