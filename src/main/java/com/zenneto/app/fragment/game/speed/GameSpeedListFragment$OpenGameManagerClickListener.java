/*
 * Opens the game-manager page when the tapped view passes ViewClickAspect's check. onClick turns
 * the tap into a JoinPoint from the class-wide static part and passes it to the advice method.
 * That method calls isClickAllowed on the target's toString and, when allowed, runs the body,
 * printing any Exception. The body first reports the local-apply statistic and then navigates with
 * the fragment's activity, obtained through GameSpeedListFragment.getActivityForHit.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.stats.SpeedListEvents;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedListFragment$OpenGameManagerClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameSpeedListFragment fragment;

    public GameSpeedListFragment$OpenGameManagerClickListener(GameSpeedListFragment gameSpeedListFragment) {
        this.fragment = gameSpeedListFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void ajc$preClinit() {
        // Runs from the static block below, so joinPointStaticPart is ready before onClick can be
        // invoked.
        Factory factory = new Factory("GameSpeedListFragment.java", GameSpeedListFragment$OpenGameManagerClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedListFragment$super", "android.view.View", "v", "", "void"), 268);
    }

    public static final void onClick_aroundBody0(GameSpeedListFragment$OpenGameManagerClickListener gameSpeedListFragment$OpenGameManagerClickListener, View view, JoinPoint joinPoint) {
        // Reported before navigation, so the event is logged even when openGameManagerDefault2
        // then throws; if the report itself throws, navigation is skipped because both share one
        // try block.
        SpeedListEvents.reportSpeedListLocalApply();
        PageNavigator.openGameManagerDefault2(GameSpeedListFragment.getActivityForHit(gameSpeedListFragment$OpenGameManagerClickListener.fragment));
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1$advice(GameSpeedListFragment$OpenGameManagerClickListener gameSpeedListFragment$OpenGameManagerClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody0(gameSpeedListFragment$OpenGameManagerClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
