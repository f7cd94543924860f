/*
 * Forwards taps on the fragment's noteView to onRunningStopClick once
 * ViewClickAspect.isClickAllowed accepts the target's string form; refused taps do nothing. The
 * join point static part is built once in the static initializer and reused by every onClick, and
 * an Exception from the forwarded call is printed rather than thrown to the view.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RunningStopClickListener implements View.OnClickListener {
    public final GameSpeedDetailNormalFragment fragment;
    /**
     * Filled by the static initializer before any instance exists, so onClick can always pass it
     * to makeJP.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public RunningStopClickListener(GameSpeedDetailNormalFragment fragment) {
        this.fragment = fragment;
    }

    public static final void aroundClick(RunningStopClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {

                performClick(listener, v, proceedingJoinPoint);


            } catch (Exception e) {
                // Swallowing here keeps a failing handler from propagating out of onClick.
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailNormalFragment.java", RunningStopClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment$try", "android.view.View", "v", "", "void"), 103);


    }

    public static final void performClick(RunningStopClickListener runningStopClickListener, View view, JoinPoint joinPoint) {


        runningStopClickListener.fragment.onRunningStopClick(view);
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
