/*
 * Confirms a SpeedTimeDialog when its direct-acceleration view is tapped, passing the click
 * through ViewClickAspect first. onClick wraps the call in an AspectJ join point built from the
 * static part set up once in the static block. aroundClick runs handleClick only when the aspect
 * allows the click. handleClick dismisses the dialog and then calls the dialog's OnConfirmListener
 * if one was set.
 */
package app.dialog;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedTimeConfirmListener implements View.OnClickListener {
    /**
     * Shared by all instances and set once by the static block before any click is handled.
     */
    public static JoinPoint.StaticPart staticPart;
    public final SpeedTimeDialog dialog;

    public SpeedTimeConfirmListener(final SpeedTimeDialog dialog) {
        this.dialog = dialog;
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("DlgSpeedTime.java", SpeedTimeConfirmListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.s$try", "android.view.View", "v", "", "void"), 100);
    }

    public static final void handleClick(final SpeedTimeConfirmListener confirmListener, final View v, final JoinPoint jp) {
        // The dialog is dismissed before onConfirm runs, so the confirm callback sees it already
        // closed.
        confirmListener.dialog.dismiss();
        // With no listener set on the dialog, confirming only dismisses.
        if (SpeedTimeDialog.getConfirmListener(confirmListener.dialog) != null) {
            SpeedTimeDialog.getConfirmListener(confirmListener.dialog).onConfirm();
        }
    }

    @Override
    public void onClick(final View view) {
        JoinPoint.StaticPart b = SpeedTimeConfirmListener.staticPart;
        // The listener is both this and target, so its own toString is what isClickAllowed
        // receives.
        JoinPoint jp = Factory.makeJP(b, this, this, view);
        aroundClick(this, view, jp, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    static {
        SpeedTimeConfirmListener.initJoinPoint();
    }

    // Runs the click body only when the aspect lets the click through.
    public static final void aroundClick(final SpeedTimeConfirmListener confirmListener, final View v, final JoinPoint jp, final ViewClickAspect viewClickAspect, final ProceedingJoinPoint joinPoint) {
        if (ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            try {
                SpeedTimeConfirmListener.handleClick(confirmListener, v, (JoinPoint) joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
