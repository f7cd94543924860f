/*
 * Gated handler that calls the fragment's onPlatformLoginClick. onClick packs the click into an
 * AspectJ join point from clickStaticPart, then onClickAdvice lets ViewClickAspect.canClick decide
 * and, when allowed, runs invoke.
 */
package app.ui.login;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.login.LoginFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlatformLoginClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;

    public final LoginFragment fragment;
    public final LoginViewBinder binder;

    static {
        initStaticPart();
    }

    /**
     * Holds the binder that created it and the fragment whose onPlatformLoginClick receives
     * allowed clicks.
     */
    public PlatformLoginClickListener(LoginViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(PlatformLoginClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // canClick is given this listener's default toString, so throttling is per instance; when
        // it returns false the click ends here.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // A failing callback is only printed; Exceptions do not reach the view.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("LoginFragment_BindViewProcess.java", PlatformLoginClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.catch.case$goto", "android.view.View",
                "view", "", "void"), 59);
    }

    @Override
    public void onClick(View v) {
        // The join point records this listener as both this and target and the clicked view as its
        // only argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(PlatformLoginClickListener listener, View v, JoinPoint point) {
        listener.fragment.onPlatformLoginClick(v);
    }
}
