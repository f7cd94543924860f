/*
 * Handles a tap on the splash countdown text by sending InitFragment to its navigation step with
 * skipped set to false. Each tap builds an AspectJ join point from the shared static part and
 * passes it through ViewClickAspect's gate. A refused tap does nothing.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CountdownClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance. onClick reads it, so it
     * must be set before the first tap.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final InitFragment fragment;

    static {
        initStaticPart();
    }

    public CountdownClickListener(InitFragment fragment) {
        this.fragment = fragment;
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(CountdownClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The gate is keyed by the target's toString(), and the target is this listener. Any
        // exception from the body is printed and swallowed, so it never reaches the view.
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
        clickStaticPart = (factory = new Factory("InitFragment.java", CountdownClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.invate.InitFragment$new",
                "android.view.View", "v", "", "void"), 88);
    }

    public static final void onClickBody(CountdownClickListener listener, View view, JoinPoint point) {
        // InitFragment's navigated flag turns repeat taps into no-ops once navigation has
        // happened.
        InitFragment.invokeNavigateToMain(listener.fragment, false);
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target; the gate reads its key from the target.
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAdvice(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
