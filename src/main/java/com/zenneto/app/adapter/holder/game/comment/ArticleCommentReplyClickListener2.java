/*
 * Handles taps on the reply button of GameArticleCommentItemHolder2. onClick builds an AspectJ
 * join point, onClickAround lets ViewClickAspect decide whether the click proceeds, and
 * onClickBody opens the comment detail page for the captured bean. It does the same as
 * ArticleCommentClickListener2, so in this holder tapping the row and tapping reply lead to the
 * same page.
 */
package com.zenneto.app.adapter.holder.game.comment;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.comment.CommentItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 评论回复按钮点击监听，点击后打开评论详情
 */
public class ArticleCommentReplyClickListener2 implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final GameArticleCommentItemHolder2 holder;
    public final CommentItemBean bean;

    static {
        initJoinPoints();
    }

    public ArticleCommentReplyClickListener2(GameArticleCommentItemHolder2 holder, CommentItemBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * 由 ViewClickAspect 判断本次点击是否放行，放行后再执行点击逻辑
     */
    public static final void onClickAround(ArticleCommentReplyClickListener2 listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // onClick passes this listener as the join point target, so the check uses its toString. A
        // refused click is ignored, and exceptions from navigation are printed, never rethrown.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("GameArticleCommentItemHolder2.java",
                ArticleCommentReplyClickListener2.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder2$try",
                "android.view.View", "v", "", "void"), 96);
    }

    public static final void onClickBody(ArticleCommentReplyClickListener2 listener, View view, JoinPoint point) {
        // There is no expandable branch here because the holder has no such mode, so every allowed
        // tap navigates with the holder's context and the bound bean.
        GameNavigator.openCommentInfo(listener.holder.getContext(), listener.bean, null, false, 3, "评论详情");
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
