/*
 * Handles taps on the write entry shown when a game has no score yet. As in the other click
 * listeners, each tap is wrapped in an AspectJ join point and must pass
 * ViewClickAspect.isClickAllowed before onClickBody runs. Any exception is printed rather than
 * thrown. The body records the scoring event through GameDetailEvents and then calls onDismiss on
 * the fragment's countListener.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WriteEntryClickListener implements View.OnClickListener {
    /**
     * Shared static part built once per class; every click's join point is made from it.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;
    public final GameDetailCommentFragment fragment;

    static {
        initJoinPoints();
    }

    public WriteEntryClickListener(GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailCommentFragment.java", WriteEntryClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.detail.GameDetailCommentFragment$else", "android.view.View", "v", "", "void"), 182);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        aroundOnClick(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }

    // Around advice
    public static final void aroundOnClick(WriteEntryClickListener fragment, View view, JoinPoint joinPoint,
                                           ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, whose inherited toString gives its class name and hash, so
        // the check is made per listener instance.
        String key = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(key)) {
            try {
                onClickBody(fragment, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void onClickBody(WriteEntryClickListener fragment, View view, JoinPoint joinPoint) {
        // The event is recorded first, so it is still logged when a missing countListener makes
        // the next line throw.
        GameDetailEvents.joinScoring();
        fragment.fragment.countListener.onDismiss();
    }
}
