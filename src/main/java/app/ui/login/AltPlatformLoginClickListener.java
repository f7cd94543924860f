/*
 * Click listener that forwards a click to the fragment's onAltPlatformLoginClick only when
 * ViewClickAspect.canClick allows it. onClick builds an AspectJ join point from the static part
 * prepared at class load and passes it, with the aspect singleton, to onClickAdvice, which runs
 * invoke.
 */
package app.ui.login;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.login.LoginFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AltPlatformLoginClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;

    public final LoginFragment fragment;
    public final LoginViewBinder binder;

    static {
        // Runs at class load, so clickStaticPart is set before any onClick can use it.
        initStaticPart();
    }

    public AltPlatformLoginClickListener(LoginViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(AltPlatformLoginClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key is this listener's toString, which this class does not override, so the check
        // applies per listener instance; a refused click is dropped silently.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // Exceptions from the fragment callback are printed and not rethrown; Errors still
                // propagate.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("LoginFragment_BindViewProcess.java", AltPlatformLoginClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.catch.case$else", "android.view.View",
                "view", "", "void"), 52);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(AltPlatformLoginClickListener listener, View v, JoinPoint point) {
        listener.fragment.onAltPlatformLoginClick(v);
    }
}
