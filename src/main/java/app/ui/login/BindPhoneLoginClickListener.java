package app.ui.login;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.fragment.login.BindPhoneFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 代理类，注入View.OnClickListener 机制
 */
public class BindPhoneLoginClickListener
    implements
    android.view.View.OnClickListener {

        /**
         * Set once by the static block and shared by every instance; onClick needs it non-null.
         */
        public static JoinPoint.StaticPart onClickStaticPart;

        public final BindPhoneBinder binder;

        public final BindPhoneFragment fragment;

        static {
            initStaticPart();
        }

        public BindPhoneLoginClickListener(final BindPhoneBinder binder, final BindPhoneFragment fragment) {
            this.binder= binder;
            this.fragment= fragment;
        }

    // Runs the click body only when the aspect lets this click through
    public static final void onClickAround(BindPhoneLoginClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The gate keys on this listener's toString(); with no override that is Object's default,
        // so each instance gets its own key.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                // Exceptions from the fragment handler are printed and swallowed, so they never
                // leave onClick.
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("BindPhoneFragment_BindViewProcess.java", BindPhoneLoginClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "break.static.else.class.catch.try$try", "android.view.View",
                "view", "", "void"), 32);
    }

    public static final void onClickBody(BindPhoneLoginClickListener listener, View view, JoinPoint point) {
        listener.fragment.onConfirmBindClick();
    }

    @Override
    public void onClick(android.view.View view) {
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        // The cast needs the object from Factory.makeJP to be a ProceedingJoinPoint as well, or
        // every click throws.
        onClickAround(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
