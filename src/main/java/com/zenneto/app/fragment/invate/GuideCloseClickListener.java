/*
 * Agree handler of the guide's privacy dialog. It finishes the guide's host activity, reached
 * through GuideFragment's static accessor. Like the other click listeners, it wraps each tap in an
 * AspectJ join point and runs its body only if ViewClickAspect allows the click.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideCloseClickListener implements View.OnClickListener {
    /**
     * Shared by all instances and set in the static initializer before any tap can call makeJP.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final GuideFragment fragment;

    static {
        initStaticPart();
    }

    public GuideCloseClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(GuideCloseClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The gate key is this listener's toString(). An exception thrown while finishing is
        // printed and dropped.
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
        clickStaticPart = (factory = new Factory("GuideFragment.java", GuideCloseClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.invate.GuideFragment$else",
                "android.view.View", "v", "", "void"), 117);
    }

    public static final void onClickBody(GuideCloseClickListener listener, View view, JoinPoint point) {
        // Only finishes the activity. Unlike GuideEnterClickListener, it neither opens the main
        // tab nor calls the application's device-info method.
        GuideFragment.getHostActivity(listener.fragment).finish();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
