/*
 * Sends clicks on the verification-code button to the fragment's onSendCodeClick after
 * ViewClickAspect.canClick allows them. onClick wraps the event in an AspectJ join point made from
 * clickStaticPart, and onClickAdvice performs the check before calling invoke.
 */
package app.ui.login;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.login.LoginFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SendCodeClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;

    public final LoginFragment fragment;
    public final LoginViewBinder binder;

    static {
        // Initialized at class load, ahead of any click reaching onClick.
        initStaticPart();
    }

    public SendCodeClickListener(LoginViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(SendCodeClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Identity for canClick is this listener's unoverridden toString, giving one tracked key
        // per instance; clicks it refuses are ignored without notice.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // An Exception from onSendCodeClick is printed and goes no further.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("LoginFragment_BindViewProcess.java", SendCodeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.catch.case$try", "android.view.View",
                "view", "", "void"), 38);
    }

    @Override
    public void onClick(View v) {
        // Both this and target of the join point are the listener; the view is its single
        // argument.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(SendCodeClickListener listener, View v, JoinPoint point) {
        listener.fragment.onSendCodeClick(v);
    }
}
