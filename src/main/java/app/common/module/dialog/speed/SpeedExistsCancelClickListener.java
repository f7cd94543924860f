/*
 * Routes taps on the cancel button of a SpeedExistsDialog to the dialog's onCancelClick, passing
 * along the tapped view. Each tap builds an AspectJ join point from a static part created at class
 * load. The call runs only when ViewClickAspect allows it for this listener.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedExistsCancelClickListener implements View.OnClickListener {
  public final SpeedExistsDialogBinder binder;
  public final SpeedExistsDialog dialog;
    public SpeedExistsCancelClickListener(SpeedExistsDialogBinder binder, SpeedExistsDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Because this listener is passed as both this and target, the aspect's check is keyed on
        // its toString().
        JoinPoint of = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, of, ViewClickAspect.getInstance(), (ProceedingJoinPoint) of);
    }

    // Runs the click handler only when the aspect lets this click through.
    public static final void aroundOnClick(SpeedExistsCancelClickListener speedExistsCancelClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // Any exception from the dialog, including one from the caller's cancel callback,
                // is printed and swallowed.
                doOnClick(speedExistsCancelClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void doOnClick(SpeedExistsCancelClickListener speedExistsCancelClickListener, View view, JoinPoint juinPoint) {
        speedExistsCancelClickListener.dialog.onCancelClick(view);
    }

    /**
     * Set by the static block before the first instance exists and shared by all instances.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static void initJoinPoints(){
        Factory factory = new Factory("DlgSpeedExists_BindViewProcess.java", SpeedExistsCancelClickListener.class);
        // Describes a public onClick(View) returning void; the type string and trailing number are
        // passed through as given.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g0.this$new", "android.view.View", "view", "", "void"), 23);
    }

    static{
        initJoinPoints();
    }
}
