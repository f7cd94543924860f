/*
 * Routes the restart button's click through ViewClickAspect before restarting the app. A static
 * join-point descriptor is built once, when the class loads. Each onClick wraps the listener and
 * the view in a join point, and interceptClick asks the aspect whether the click is allowed. Only
 * then does proceedClick call restartApp on the owning dialog.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RestartClickListener implements View.OnClickListener {


    public final RestartAppDialog dialog;
    public RestartClickListener(RestartAppDialog dialog) {
        this.dialog = dialog;
    }

    public static JoinPoint.StaticPart staticPart;

    static {
        makeFactory();
    }

    @Override
    public void onClick(View v) {
        // The listener is passed both as this and as the target, with the clicked view as the only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart,this, this, v);
        interceptClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    public static void makeFactory() {
        Factory factory = new Factory("DlgInstallPermissionNeedRestart.java", RestartClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.d$new", "android.view.View", "v", "", "void"), 31);
    }

    // The click only proceeds when the aspect allows it for this target.
    public static final void interceptClick(RestartClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, so the key is its default toString. Each listener instance
        // is therefore checked under its own key.
        String key = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(key)) {
            try {
                proceedClick(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void proceedClick(RestartClickListener listener, View v, JoinPoint joinPoint) {
        // Uses the dialog's own context, so the relaunch targets the package that context belongs
        // to.
        listener.dialog.restartApp(listener.dialog.context);
    }
}
