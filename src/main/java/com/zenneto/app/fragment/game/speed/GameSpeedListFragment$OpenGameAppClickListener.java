/*
 * Routes a tap to the fragment's openGameApp through ViewClickAspect. onClick wraps the tap in an
 * AspectJ JoinPoint built from the shared static part, then hands it to the advice method. That
 * method asks ViewClickAspect.isClickAllowed using the target's toString and, only if the tap is
 * allowed, runs the body; any Exception is printed rather than thrown. The static part is filled
 * by ajc$preClinit from the static block, so it exists before any instance can be clicked.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedListFragment$OpenGameAppClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameSpeedListFragment fragment;

    public GameSpeedListFragment$OpenGameAppClickListener(GameSpeedListFragment gameSpeedListFragment) {
        this.fragment = gameSpeedListFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameSpeedListFragment.java", GameSpeedListFragment$OpenGameAppClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedListFragment$const", "android.view.View", "view", "", "void"), 250);
    }

    public static final void onClick_aroundBody0(GameSpeedListFragment$OpenGameAppClickListener gameSpeedListFragment$OpenGameAppClickListener, View view, JoinPoint joinPoint) {
        gameSpeedListFragment$OpenGameAppClickListener.fragment.openGameApp();
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1$advice(GameSpeedListFragment$OpenGameAppClickListener gameSpeedListFragment$OpenGameAppClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // makeJP was given this listener as the target, so the key is this listener's own
        // toString; a refused tap does nothing.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody0(gameSpeedListFragment$OpenGameAppClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
