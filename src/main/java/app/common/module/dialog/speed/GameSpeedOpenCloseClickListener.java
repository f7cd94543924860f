/*
 * Routes taps on the close button of a GameSpeedOpenDialog to the dialog's onCloseClick, which
 * dismisses it. Each tap wraps the call in an AspectJ join point made from a static part built
 * when the class loads. The call runs only if ViewClickAspect allows the click for this listener.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedOpenCloseClickListener implements View.OnClickListener {
  public final GameSpeedOpenDialogBinder binder;
  public final GameSpeedOpenDialog dialog;
    public GameSpeedOpenCloseClickListener(GameSpeedOpenDialogBinder binder, GameSpeedOpenDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Passing this listener as both this and target makes the aspect test this listener's
        // toString().
        JoinPoint of = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, of, ViewClickAspect.getInstance(), (ProceedingJoinPoint) of);
    }

    // Runs the click handler only when the aspect lets this click through.
    public static final void aroundOnClick(GameSpeedOpenCloseClickListener gameSpeedOpenCloseClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // A throw from the dialog is caught and printed, so onClick itself completes
                // normally.
                doOnClick(gameSpeedOpenCloseClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void doOnClick(GameSpeedOpenCloseClickListener gameSpeedOpenCloseClickListener, View view, JoinPoint juinPoint) {
        gameSpeedOpenCloseClickListener.dialog.onCloseClick();
    }

    /**
     * Filled by the static block at class load and reused by every instance of this listener.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static void initJoinPoints(){
        Factory factory = new Factory("DlgGameSpeedOpen_BindViewProcess.java", GameSpeedOpenCloseClickListener.class);
        // Signature of a public onClick(View) with void result; the type string and trailing
        // number are used exactly as given.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g0.else$new", "android.view.View", "view", "", "void"), 19);
    }

    static{
        initJoinPoints();
    }
}
