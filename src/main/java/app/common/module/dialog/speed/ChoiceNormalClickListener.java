/*
 * Routes taps on the normal-open button of a ChoiceOpenDialog to that dialog's onNormalClick. Each
 * tap wraps the call in an AspectJ join point built from a static part that is created once, when
 * the class loads. The wrapped call runs only if ViewClickAspect allows it for this listener.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChoiceNormalClickListener implements View.OnClickListener {
  public final ChoiceOpenDialogBinder binder;
  public final ChoiceOpenDialog dialog;
    public ChoiceNormalClickListener(ChoiceOpenDialogBinder binder, ChoiceOpenDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This listener is passed as both this and target, so the string the aspect checks is this
        // listener's toString().
        JoinPoint of = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, of, ViewClickAspect.getInstance(), (ProceedingJoinPoint) of);
    }

    // Runs the click handler only when the aspect lets this click through.
    public static final void aroundOnClick(ChoiceNormalClickListener choiceNormalClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // Exceptions from the handler are printed and swallowed, so a failing click never
                // escapes onClick.
                doOnClick(choiceNormalClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void doOnClick(ChoiceNormalClickListener choiceNormalClickListener, View view, JoinPoint juinPoint) {
        choiceNormalClickListener.dialog.onNormalClick();
    }

    /**
     * Shared by every instance and filled by the static block before any instance can be built.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static void initJoinPoints(){
        Factory factory = new Factory("DlgGameSpeedChoiceOpen_BindViewProcess.java", ChoiceNormalClickListener.class);
        // Signature of a public onClick(View) returning void; the type string and trailing number
        // are passed through as given.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g0.try$new", "android.view.View", "view", "", "void"), 18);
    }
    
    static{
        initJoinPoints();
    }
}
