/*
 * Routes taps on the confirm button of a SpeedExistsDialog to the dialog's onSureClick, passing
 * along the tapped view. Each tap builds an AspectJ join point from a static part made once at
 * class load. The handler runs only if ViewClickAspect allows the click for this listener.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedExistsSureClickListener implements View.OnClickListener {
  public final SpeedExistsDialogBinder binder;
  public final SpeedExistsDialog dialog;
    public SpeedExistsSureClickListener(SpeedExistsDialogBinder binder, SpeedExistsDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // This listener is both this and target, so the aspect's check uses its toString().
        JoinPoint of = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, of, ViewClickAspect.getInstance(), (ProceedingJoinPoint) of);
    }

    // Runs the click handler only when the aspect lets this click through.
    public static final void aroundOnClick(SpeedExistsSureClickListener speedExistsSureClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // Exceptions from onSureClick or the caller's confirm callback are printed and
                // swallowed.
                doOnClick(speedExistsSureClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void doOnClick(SpeedExistsSureClickListener speedExistsSureClickListener, View view, JoinPoint juinPoint) {
        speedExistsSureClickListener.dialog.onSureClick(view);
    }

    /**
     * Created by the static block at class load and shared by every instance.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static void initJoinPoints(){
        Factory factory = new Factory("DlgSpeedExists_BindViewProcess.java", SpeedExistsSureClickListener.class);
        // Signature of a public onClick(View) returning void; the type string and trailing number
        // are passed through as given.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g0.this$case", "android.view.View", "view", "", "void"), 37);
    }

    static{
        initJoinPoints();
    }
}
