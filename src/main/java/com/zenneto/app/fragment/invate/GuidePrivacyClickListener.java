/*
 * Cancel handler of the guide's privacy dialog. It starts the application's third-party SDKs and
 * then clears the stored privacy agreement. It carries no per-instance state. Like the other
 * listeners, it turns each tap into an AspectJ join point and runs only when ViewClickAspect
 * allows it.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import app.common.service.data.CommonPreferences;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuidePrivacyClickListener implements View.OnClickListener {
    /**
     * Shared static part, set in the static block before the first tap.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    static {
        initStaticPart();
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(GuidePrivacyClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Keyed by this listener's toString(); exceptions are printed and swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("GuideFragment.java", GuidePrivacyClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.invate.GuideFragment$goto", "android.view.View", "v",
                "", "void"), 111);
    }

    public static final void onClickBody(GuidePrivacyClickListener listener, View view, JoinPoint point) {
        // SDK start runs before the agreement is cleared. If it throws, the advice catches the
        // exception and the clear never runs.
        BoxApplication.instance.initThirdPartySdks();
        CommonPreferences.getInstance().clearPrivacyAgreement();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
