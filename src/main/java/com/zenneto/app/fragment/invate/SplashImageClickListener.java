/*
 * Handles a tap on the splash image once InitScreenManager has bound it, after the ad path ends or
 * no ad is shown. It asks InitFragment to navigate with skipped false. Each tap becomes an AspectJ
 * join point and runs only if ViewClickAspect allows it.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashImageClickListener implements View.OnClickListener {
    /**
     * Shared static part, created in the static block before any tap.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final InitFragment fragment;

    static {
        initStaticPart();
    }

    public SplashImageClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(SplashImageClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Keyed by this listener's toString(); exceptions from navigation are printed and dropped.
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
        clickStaticPart = (factory = new Factory("InitFragment.java", SplashImageClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.invate.InitFragment$goto",
                "android.view.View", "v", "", "void"), 283);
    }

    public static final void onClickBody(SplashImageClickListener listener, View view, JoinPoint point) {
        // The navigated flag inside InitFragment ignores this tap if the countdown or an ad
        // callback already navigated.
        InitFragment.invokeNavigateToMain(listener.fragment, false);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
