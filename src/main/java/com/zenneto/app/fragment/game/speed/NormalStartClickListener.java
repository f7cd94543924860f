package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Action-view click listener. It routes to onStartClick, which sends users who are not logged in
 * to login.
 */
public class NormalStartClickListener implements View.OnClickListener {
    public final GameSpeedDetailNormalFragment fragment;
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public NormalStartClickListener(GameSpeedDetailNormalFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Gated by ViewClickAspect using this listener's toString. Handler exceptions are printed, not
     * rethrown.
     */
    public static final void aroundClick(NormalStartClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {

                performClick(listener, v, proceedingJoinPoint);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static part built once, before any click.
     */
    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailNormalFragment.java", NormalStartClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment$new", "android.view.View", "v", "", "void"), 97);


    }

    public static final void performClick(NormalStartClickListener startClickListener, View view, JoinPoint joinPoint) {


        startClickListener.fragment.onStartClick(view);
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
