/*
 * Handles taps on the empty-comments placeholder by opening the game score screen with the
 * holder's content string. The call path matches the other editor click listener: onClick builds a
 * join point, onClickAround gates it through ViewClickAspect.canClick, and onClickBody performs
 * the action. onClickBody also requires UserManager.checkLogin(null, TRUE) to return true before
 * it navigates. Any exception raised in the body is printed rather than thrown.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import app.qqlogin.UserManager;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentNoneClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;
    public final EditorDetailCommentNoneHolder holder;

    static {
        initStaticParts();
    }

    public CommentNoneClickListener(EditorDetailCommentNoneHolder holder) {
        this.holder = holder;
    }

    // Runs the click body only when the click aspect lets this target through
    public static final void onClickAround(CommentNoneClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // If canClick returns false, or checkLogin does, the tap has no effect here.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("EditorDetailCommentNoneHolder.java",
                CommentNoneClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.editor.EditorDetailCommentNoneHolder$new",
                "android.view.View", "v", "", "void"), 35);
    }

    public static final void onClickBody(CommentNoneClickListener listener, View view, JoinPoint point) {
        if (UserManager.getInstance().checkLogin(null, Boolean.TRUE)) {
            // The content is read at tap time through getContent, so it reflects the latest bind.
            // It is null if the holder was never bound.
            GameNavigator.openGameScore(listener.holder.getContext(), EditorDetailCommentNoneHolder.getContent(listener.holder));
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
