/*
 * Handles taps on the header layout shown when a game has no comments, opening the game's score
 * screen when checkLogin returns true. Each tap builds an AspectJ join point from the static part
 * prepared once in the class initializer and passes it to aroundOnClick. That method runs
 * onClickBody only when ViewClickAspect.isClickAllowed accepts the key. The body reads the owning
 * fragment's context and game detail, so setGameDetail must have run before the first tap.
 */
package com.zenneto.app.fragment.game.detail;

import android.view.View;

import app.qqlogin.UserManager;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentNoneClickListener implements View.OnClickListener {
    /**
     * Shared static part built once per class; every click's join point is made from it.
     */
    public static JoinPoint.StaticPart onClickJoinPoint;
    public final GameDetailCommentFragment fragment;

    static {
        initJoinPoints();
    }

    public CommentNoneClickListener(GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameDetailCommentFragment.java", CommentNoneClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.detail.GameDetailCommentFragment$new", "android.view.View", "v", "", "void"), 98);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        aroundOnClick(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }

    // Around advice
    public static final void aroundOnClick(CommentNoneClickListener fragment, View view, JoinPoint joinPoint,
                                           ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, which does not override toString, so the key is its class
        // name and hash and the check is made per listener instance.
        String key = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(key)) {
            try {
                onClickBody(fragment, view, proceedingJoinPoint);
            } catch (Exception e) {
                // Any exception from the body, such as one from a missing game detail, is printed
                // and the tap ends without navigating.
                e.printStackTrace();
            }
        }
    }

    public static final void onClickBody(CommentNoneClickListener fragment, View view, JoinPoint joinPoint) {
        if (UserManager.getInstance().checkLogin(null, Boolean.TRUE)) {
            GameNavigator.openGameScoreWithInfo(fragment.fragment.getContext(), GameDetailCommentFragment.getGameDetail(fragment.fragment).getGameInfo());
        }
    }
}
