/*
 * Handles a tap on the guide's skip view. It leaves the guide through GuideFragment.finishToMain,
 * which finishes the activity and opens the main tab. Each tap becomes an AspectJ join point built
 * from the shared static part, and the body runs only when ViewClickAspect allows it.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideEnterClickListener implements View.OnClickListener {
    /**
     * Created once in the static block; every onClick reuses it to build a fresh join point.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final GuideFragment fragment;

    static {
        initStaticPart();
    }

    public GuideEnterClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(GuideEnterClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Keyed by this listener's toString(). Failures in finishToMain are printed and swallowed
        // here.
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
        clickStaticPart = (factory = new Factory("GuideFragment.java", GuideEnterClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.invate.GuideFragment$try",
                "android.view.View", "v", "", "void"), 85);
    }

    public static final void onClickBody(GuideEnterClickListener listener, View view, JoinPoint point) {
        // Same exit path as a tap on the last guide page.
        GuideFragment.invokeFinishToMain(listener.fragment);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
