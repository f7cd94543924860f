/*
 * Handles a tap on the splash ad's tag text, which gets this listener only when an ad load begins.
 * It asks InitFragment to navigate with skipped set to true, the only shown caller that passes
 * true. The tap runs through ViewClickAspect's gate via an AspectJ join point built from the
 * shared static part.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SkipClickListener implements View.OnClickListener {
    /**
     * Set in the static block and shared by every instance before any tap.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final InitFragment fragment;

    static {
        initStaticPart();
    }

    public SkipClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(SkipClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Keyed by this listener's toString(). A navigation failure is printed and swallowed.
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
        clickStaticPart = (factory = new Factory("InitFragment.java", SkipClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.invate.InitFragment$else",
                "android.view.View", "view", "", "void"), 261);
    }

    public static final void onClickBody(SkipClickListener listener, View view, JoinPoint point) {
        // true reaches MainNavigator.openMain as the skipped argument. This holds unless the
        // fragment came from the background, has already navigated, or routes to re-login.
        InitFragment.invokeNavigateToMain(listener.fragment, true);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAdvice(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
