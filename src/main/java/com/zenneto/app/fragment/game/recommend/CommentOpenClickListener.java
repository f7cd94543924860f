/*
 * Handles taps on the CommentNoneLayout in the GameArticleCommentFragment header. onClick wraps
 * each tap in an AspectJ join point built from the shared static part and passes it to click.
 * click runs openCommentInput only when ViewClickAspect.isClickAllowed accepts the target's string
 * form. openCommentInput requires a logged-in user, then hands the fragment's context and topic id
 * to GameNavigator.openGameScore.
 */
package com.zenneto.app.fragment.game.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.qqlogin.UserManager;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the topic after a login check; clicks pass through the view click aspect first.
 */
public class CommentOpenClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances; every click's join point
     * is made from it.
     */
    public static JoinPoint.StaticPart staticPart;
    public final GameArticleCommentFragment fragment;

    static {
        initStaticPart();
    }

    public CommentOpenClickListener(GameArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        click(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameArticleCommentFragment.java", CommentOpenClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.fragment.game.recommend.GameArticleCommentFragment$try",
                        "android.view.View", "v", "", "void"), 82);
    }

    public static final void click(CommentOpenClickListener listener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point's target is this listener, because makeJP receives this twice, so the
        // check is keyed by its toString; a refused tap is dropped with no feedback.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                CommentOpenClickListener.openCommentInput(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void openCommentInput(CommentOpenClickListener commentOpenClickListener, View v,
            JoinPoint joinPoint) {
        // Navigation happens only when checkLogin, given null and TRUE, returns true; the topic id
        // comes from loadTopic and is null if that never ran.
        if (UserManager.getInstance().checkLogin(null, Boolean.TRUE)) {
            GameNavigator.openGameScore(commentOpenClickListener.fragment.getContext(),
                    GameArticleCommentFragment.getTopicId(commentOpenClickListener.fragment));
        }
    }
}
