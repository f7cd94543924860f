/*
 * Routes clicks on a GameButtonView through ViewClickAspect before they run. onClick builds a join
 * point from the shared static part and hands it to aroundClick. aroundClick asks isClickAllowed
 * using the target's string form. When the click is allowed, it calls the button's dispatchClick
 * with the wrapped listener, which may be null.
 */
package com.zenneto.app.widget.game.down;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Click wrapper whose clicks pass through ViewClickAspect before reaching the button.
public class GameButtonView$case implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final View.OnClickListener listener;
    public final GameButtonView outerView;

    static {
        // The static part must exist before any onClick, because onClick passes it to
        // Factory.makeJP.
        initJoinPoints();
    }

    public GameButtonView$case(GameButtonView view, View.OnClickListener callback) {
        outerView = view;
        listener = callback;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameButtonView.java", GameButtonView$case.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.widget.game.down.GameButtonView$case",
                        "android.view.View", "v", "", "void"),
                259);
    }

    public static final void invokeClickListener(GameButtonView$case wrapper, View view, JoinPoint joinPoint) {
        wrapper.outerView.dispatchClick(wrapper.listener);
    }

    public static final void aroundClick(GameButtonView$case wrapper, View view, JoinPoint joinPoint,
                                          ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // When the check refuses, the click is dropped without a message. Exceptions from the
        // listener are printed and swallowed, so they never leave onClick.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            try {
                invokeClickListener(wrapper, view, pjp);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
