/*
 * Routes a tap on the auto-install notice button to the fragment's onBackClick, but only after
 * ViewClickAspect approves it. onClick wraps the tap in a join point built from the static part
 * prepared once at class load. onClickGuarded checks the aspect and catches failures, and
 * dispatchClick hands the view to the fragment.
 */
package app.ui.main.binder;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.manager.AppAutoInstallNoticeFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppAutoInstallNoticeClickListener implements View.OnClickListener {

    /**
     * Built by the static initializer before any instance exists, then shared by every onClick
     * call.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;

    public final AppAutoInstallNoticeFragmentBinder binder;
    public final AppAutoInstallNoticeFragment fragment;

    static {
        initJoinPoints();
    }

    public AppAutoInstallNoticeClickListener(AppAutoInstallNoticeFragmentBinder binder,
                                             AppAutoInstallNoticeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    public static final void onClickGuarded(AppAutoInstallNoticeClickListener listener, View view,
                                            JoinPoint joinPoint, ViewClickAspect singleClickAspect,
                                            ProceedingJoinPoint proceedingJoinPoint) {
        // The key is this listener's toString, which is Object's default of class name plus
        // identity hash, so each listener instance is checked on its own; a false answer drops the
        // tap.
        if (!ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            return;
        }
        // An exception from onBackClick is printed and swallowed, so it never reaches the view's
        // click handling.
        try {
            dispatchClick(listener, view, proceedingJoinPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Join point metadata describing the woven onClick method
    public static void initJoinPoints() {
        Factory factory = new Factory("AppAutoInstallNoticeFragment_BindViewProcess.java", AppAutoInstallNoticeClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.const.new$new", "android.view.View",
                        "view", "", "void"), 18);
    }

    public static final void dispatchClick(AppAutoInstallNoticeClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onBackClick(view);
    }

    @Override
    public void onClick(View view) {
        // Runs the click through ViewClickAspect's around advice
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClickGuarded(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
