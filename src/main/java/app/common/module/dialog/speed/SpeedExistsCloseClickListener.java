/*
 * Routes taps on the close button of a SpeedExistsDialog to the same onCancelClick that the cancel
 * button uses, so close and cancel behave alike. Each tap builds an AspectJ join point from a
 * static part made at class load. The handler runs only when ViewClickAspect allows it.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedExistsCloseClickListener implements View.OnClickListener {
  public final SpeedExistsDialogBinder binder;
  public final SpeedExistsDialog dialog;
    public SpeedExistsCloseClickListener(SpeedExistsDialogBinder binder, SpeedExistsDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This listener fills both the this and target slots, so the aspect checks its toString().
        JoinPoint of = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, of, ViewClickAspect.getInstance(), (ProceedingJoinPoint) of);
    }

    // Runs the click handler only when the aspect lets this click through.
    public static final void aroundOnClick(SpeedExistsCloseClickListener speedExistsCloseClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // A throw from onCancelClick or from the caller's cancel callback is printed and
                // kept out of onClick.
                doOnClick(speedExistsCloseClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void doOnClick(SpeedExistsCloseClickListener speedExistsCloseClickListener, View view, JoinPoint juinPoint) {
        speedExistsCloseClickListener.dialog.onCancelClick(view);
    }

    /**
     * Built once by the static block and reused by each instance.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static void initJoinPoints(){
        Factory factory = new Factory("DlgSpeedExists_BindViewProcess.java", SpeedExistsCloseClickListener.class);
        // Signature of a public onClick(View) returning void; the type string and trailing number
        // are used unchanged.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g0.this$try", "android.view.View", "view", "", "void"), 30);
    }

    static{
        initJoinPoints();
    }
}
