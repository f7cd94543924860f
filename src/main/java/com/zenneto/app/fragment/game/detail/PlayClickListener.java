/*
 * Listener the detail fragment installs with setPlayClickListener. Once ViewClickAspect approves a
 * click, it toggles the owning fragment's follow state through
 * GameDetailPagerFragment.toggleFavoriteOf. The AspectJ join point is built per click from a
 * static part prepared once at class load.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PlayClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameDetailPagerFragment owner;

    /**
     * Runs once from the static initializer, so onClickStaticPart is ready before any click
     * arrives.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("GameDetailPagerFragment.java", PlayClickListener.class);
        onClickStaticPart = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.zenneto.app.fragment.game.detail.GameDetailPagerFragment$goto",
                                "android.view.View", "view", "", "void"),
                        194);
    }

    static {
        initJoinPoint();
    }

    public PlayClickListener(GameDetailPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory
                .makeJP(onClickStaticPart, this, this, view);
        aroundOnClick(this, view, makeJP, ViewClickAspect.getInstance(),
                (ProceedingJoinPoint) makeJP);
    }

    public static final void aroundOnClick(PlayClickListener listener, View view,
            JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint aspectJp) {
        // The check is keyed on the string form of the join point's target, which is this
        // listener. Any exception from the toggle is printed instead of reaching the view.
        if (ViewClickAspect.isClickAllowed(aspectJp.getTarget().toString())) {
            try {
                performClick(listener, view, aspectJp);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static final void performClick(PlayClickListener listener, View view,
            JoinPoint joinPoint) {
        GameDetailPagerFragment.toggleFavoriteOf(listener.owner);
    }

}
