/*
 * Click listener for one row of GameSpeedOpenDialog, holding the dialog and that row's
 * ApkInfoBean. A tap builds a join point from the static part made at class load and passes it
 * through ViewClickAspect's check. If allowed, it reports the row's package name to the dialog's
 * current listener and then dismisses the dialog.
 */
package app.common.module.dialog.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.common.ApkInfoBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ServerItemClickListener implements View.OnClickListener {
    public final GameSpeedOpenDialog dialog;
    public final ApkInfoBean bean;

    public ServerItemClickListener(GameSpeedOpenDialog dialog, ApkInfoBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The listener is both this and target, so the aspect checks this listener's toString().
        JoinPoint of = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, of, ViewClickAspect.getInstance(), (ProceedingJoinPoint) of);
    }

    // Runs the click handler only when the aspect lets this click through.
    public static final void aroundOnClick(ServerItemClickListener serverItemClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // Exceptions thrown while reporting or dismissing are printed and not rethrown.
                doOnClick(serverItemClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void doOnClick(ServerItemClickListener serverItemClickListener, View v, JoinPoint juinPoint) {
        // The listener is read at tap time, so one set after the rows were built is still used.
        GameSpeedOpenDialog.ServerSelectListener listener = serverItemClickListener.dialog.listener;
        if (listener != null) {
            listener.onServerSelected(serverItemClickListener.bean.packageInfo.packageName);
        }
        // The dialog is dismissed whether or not a listener is set.
        serverItemClickListener.dialog.dismiss();
    }

    /**
     * Prepared once by the static block and shared by the listeners of all rows.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public static void initJoinPoints(){
        Factory factory = new Factory("DlgGameSpeedOpen.java", ServerItemClickListener.class);
        // Signature of a public onClick(View) with void result; the type string and trailing
        // number are used as given.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "break.static.else.this.g0.case$new", "android.view.View", "v", "", "void"), 69);
    }

    static{
        initJoinPoints();
    }
}
