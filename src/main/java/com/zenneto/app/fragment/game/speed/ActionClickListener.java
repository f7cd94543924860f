/*
 * Handles taps on the fragment's countText view, which onViewReady attaches only when localization
 * is supported. onClick builds an AspectJ join point from the static part prepared once in the
 * static initializer. aroundClick passes the target's string form to
 * ViewClickAspect.isClickAllowed, and only an allowed tap reaches performClick, whose Exceptions
 * are printed and swallowed. performClick picks its action from
 * BoxApplication.instance.isScreenShotEnabled(), the same flag refreshSpeedTop uses to style
 * countText, so the label and the action stay in step.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.report.send.feedback.GameSpeedActivity;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActionClickListener implements View.OnClickListener {
    public final GameSpeedDetailNormalFragment fragment;
    /**
     * Shared by every instance; the static initializer fills it before any onClick can read it in
     * makeJP.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public ActionClickListener(GameSpeedDetailNormalFragment fragment) {
        this.fragment = fragment;
    }

    public static final void aroundClick(ActionClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {

                performClick(listener, v, proceedingJoinPoint);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailNormalFragment.java", ActionClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment$else", "android.view.View", "v", "", "void"), 122);


    }

    public static final void performClick(ActionClickListener actionClickListener, View view, JoinPoint joinPoint) {


        // Both branches cast the same fragment.presenter, since getVipPresenter and getPresenter
        // return the same field; only the method called on it differs.
        if (BoxApplication.instance.isScreenShotEnabled()) {
            ((GameSpeedActivity) GameSpeedDetailNormalFragment.getVipPresenter(actionClickListener.fragment)).stopSpeedAndFinish();
        } else {

            ((GameSpeedActivity) GameSpeedDetailNormalFragment.getPresenter(actionClickListener.fragment)).requestOverlayPermission();
        }
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
