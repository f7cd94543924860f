/*
 * Opens the comment detail screen for one bound comment when its action view is clicked. The
 * listener holds the layout, the CommentItemBean and the GameInfo given at bind time. onClick
 * wraps the tap in an AspectJ join point, and aroundClick forwards it only if
 * ViewClickAspect.canClick approves the target's string form. onClickBody logs a reply-review
 * statistic and then navigates. Any exception from the body is printed and swallowed.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailCommentUserCommentLayout$CommentOpenClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer; each tap makes a fresh join point from it.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final GameDetailCommentUserCommentLayout layout;
    /**
     * Captured when the layout is bound. A later bind installs a new listener rather than changing
     * these fields.
     */
    public final CommentItemBean bean;
    public final GameInfo info;

    static {
        initStaticPart();
    }

    public GameDetailCommentUserCommentLayout$CommentOpenClickListener(GameDetailCommentUserCommentLayout layout, CommentItemBean bean, GameInfo info) {
        this.layout = layout;
        this.bean = bean;
        this.info = info;
    }

    // Runs the click body only when the aspect lets this click through
    public static final void aroundClick(GameDetailCommentUserCommentLayout$CommentOpenClickListener listener,
            View view, JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("GameDetailCommentUserCommentLayout.java",
                GameDetailCommentUserCommentLayout$CommentOpenClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentLayout$new", "android.view.View",
                "v", "", "void"), 69);
    }

    public static final void onClickBody(GameDetailCommentUserCommentLayout$CommentOpenClickListener listener,
            View view, JoinPoint point) {
        // The statistic is recorded before navigating, so it is logged even if openCommentInfo
        // throws.
        GameDetailEvents.replyReview();
        // The layout's Context drives navigation. info may be null here, because
        // GameDetailCommentUserCommentLayout.bind accepts a null GameInfo.
        GameNavigator.openCommentInfo(listener.layout.getContext(), listener.bean, listener.info, false, 1);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
