/*
 * Routes clicks on the quick-login view to the fragment's onQuickLoginClick, but only after
 * ViewClickAspect.canClick approves. Each onClick creates a join point from the class-wide
 * clickStaticPart and passes it through onClickAdvice to invoke.
 */
package app.ui.login;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.login.LoginFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class QuickLoginClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;

    public final LoginFragment fragment;
    public final LoginViewBinder binder;

    static {
        // Filled when the class loads, so every onClick finds clickStaticPart already set.
        initStaticPart();
    }

    public QuickLoginClickListener(LoginViewBinder binder, LoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    // 通过ViewClickAspect的检查后才执行点击
    public static final void onClickAdvice(QuickLoginClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The key passed to canClick is this instance's toString, which is not overridden here, so
        // two listeners are judged apart; a false result skips the click.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                invoke(listener, view, proceedingPoint);
            } catch (Exception e) {
                // Any Exception from onQuickLoginClick is printed and swallowed.
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("LoginFragment_BindViewProcess.java", QuickLoginClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.catch.case$case", "android.view.View",
                "view", "", "void"), 45);
    }

    @Override
    public void onClick(View v) {
        // The join point's this and target are both this listener; its argument is the clicked
        // view.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    public static final void invoke(QuickLoginClickListener listener, View v, JoinPoint point) {
        listener.fragment.onQuickLoginClick(v);
    }
}
