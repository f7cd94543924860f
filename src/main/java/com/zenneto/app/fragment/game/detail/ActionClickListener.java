/*
 * Click listener that opens the game detail fragment's share dialog once ViewClickAspect approves
 * the click. onClick builds an AspectJ join point from the static part prepared at class load.
 * aroundOnClick checks that join point and calls performClick, which reaches the fragment's
 * private share through GameDetailPagerFragment.shareOf.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActionClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameDetailPagerFragment owner;

    /**
     * Runs once from the static initializer, so onClickStaticPart is ready before any click
     * arrives.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("GameDetailPagerFragment.java", ActionClickListener.class);
        onClickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.zenneto.app.fragment.game.detail.GameDetailPagerFragment$else",
                                "android.view.View", "view", "", "void"),
                        188);
    }

    static {
        initJoinPoint();
    }

    public ActionClickListener(GameDetailPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The listener is passed as both this and target of the join point.
        JoinPoint makeJP = Factory
                .makeJP(onClickStaticPart, this, this, view);
        aroundOnClick(this, view, makeJP, ViewClickAspect.getInstance(),
                (ProceedingJoinPoint) makeJP);
    }

    public static final void aroundOnClick(ActionClickListener listener, View view,
            JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint aspectJp) {
        // The check is keyed on the string form of the join point's target, which is this
        // listener. Any exception from the click work is printed instead of reaching the view.
        if (ViewClickAspect.isClickAllowed(aspectJp.getTarget().toString())) {
            try {
                performClick(listener, view, aspectJp);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static final void performClick(ActionClickListener listener, View view,
            JoinPoint joinPoint) {
        GameDetailPagerFragment.shareOf(listener.owner);
    }

}
