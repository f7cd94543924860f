/*
 * Forwards taps on the fragment's icon to onStopClick, which acts only in state 1, after
 * ViewClickAspect.isClickAllowed accepts the target's string form. onClick builds the join point
 * from the static part prepared in the static initializer and hands it to aroundClick, which
 * prints and swallows any Exception from the forwarded call.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StopClickListener implements View.OnClickListener {
    public final GameSpeedDetailNormalFragment fragment;
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public StopClickListener(GameSpeedDetailNormalFragment fragment) {
        this.fragment = fragment;
    }

    public static final void aroundClick(StopClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Target is this listener, passed by onClick as both this and target; a refused tap is
        // dropped without feedback.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {

                performClick(listener, v, proceedingJoinPoint);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailNormalFragment.java", StopClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment$case", "android.view.View", "v", "", "void"), 109);


    }

    public static final void performClick(StopClickListener stopClickListener, View view, JoinPoint joinPoint) {


        // The fragment's own state check decides whether anything happens.
        stopClickListener.fragment.onStopClick(view);
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
