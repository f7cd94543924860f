/*
 * Opens the member center for the fragment's host activity when timeText, which setPanelVisible
 * wires to this listener, is tapped. onClick builds a join point from the static part prepared
 * once in the static initializer. aroundClick lets ViewClickAspect.isClickAllowed judge the
 * target's string form, and only an allowed tap reaches performClick, whose Exceptions are printed
 * and swallowed.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.ui.nav.PageNavigator;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MemberCenterClickListener implements View.OnClickListener {
    public final GameSpeedDetailNormalFragment fragment;
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public MemberCenterClickListener(GameSpeedDetailNormalFragment fragment) {
        this.fragment = fragment;
    }

    public static final void aroundClick(MemberCenterClickListener listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is this listener, since onClick passes it as both this and
        // target; a refused tap is dropped with no feedback.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {

                performClick(listener, v, proceedingJoinPoint);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailNormalFragment.java", MemberCenterClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.game.speed.GameSpeedDetailNormalFragment$catch", "android.view.View", "v", "", "void"), 231);


    }

    public static final void performClick(MemberCenterClickListener memberCenterClickListener, View view, JoinPoint joinPoint) {


         // getHostActivity reads the fragment's activity field at tap time.
         PageNavigator.openMemberCenter(GameSpeedDetailNormalFragment.getHostActivity(memberCenterClickListener.fragment));
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
