/*
 * Handles taps on the write button shown beside a rated game's star breakdown. Each tap builds an
 * AspectJ join point from the static part made once in the class initializer and hands it to
 * aroundOnClick. That method runs onClickBody only when ViewClickAspect.isClickAllowed accepts the
 * key. The body calls onDismiss on the owning fragment's countListener, so setCountListener must
 * have been called; otherwise the exception is printed and the tap does nothing.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WriteButtonClickListener implements View.OnClickListener {
    /**
     * Shared static part built once per class; every click's join point is made from it.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;
    public final GameDetailCommentFragment fragment;

    static {
        initJoinPoints();
    }

    public WriteButtonClickListener(GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailCommentFragment.java", WriteButtonClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.detail.GameDetailCommentFragment$case", "android.view.View", "v", "", "void"), 159);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        aroundOnClick(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }

    // Around advice
    public static final void aroundOnClick(WriteButtonClickListener fragment, View view, JoinPoint joinPoint,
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

    public static final void onClickBody(WriteButtonClickListener fragment, View view, JoinPoint joinPoint) {
        fragment.fragment.countListener.onDismiss();
    }
}
