package com.zenneto.app.adapter.holder.game;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Reply button listener that sends the click to onReplyClicked for its holder.
 */
public class CommentReplyItemHolder$new implements View.OnClickListener {
    public final CommentReplyItemHolder holder;

    public CommentReplyItemHolder$new(CommentReplyItemHolder holder) {
        this.holder = holder;
    }


    /**
     * Proceeds only if ViewClickAspect allows a click for this target, keyed by its toString.
     * Exceptions are printed and dropped.
     */
    public static final void onClick_aroundBody0(CommentReplyItemHolder$new this$0,
                                                 View view,
                                                 JoinPoint joinPoint,
                                                 ViewClickAspect viewClickAspect,
                                                 ProceedingJoinPoint joinPoint2) {
        if (ViewClickAspect.isClickAllowed(joinPoint2.getTarget().toString())) {
            try {
                onClick_aroundBody1(this$0, view,joinPoint2);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 业务实现方法
     */
    public static final void onClick_aroundBody1(CommentReplyItemHolder$new this$0,
                                                 View v,
                                                 JoinPoint joinPoint) {
        CommentReplyItemHolder.onReplyClicked(this$0.holder, v);
    }

    static {
        // The static part is built once when the class loads and is shared by all listeners.
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("CommentReplyItemHolder.java", CommentReplyItemHolder$new.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.CommentReplyItemHolder$new", "android.view.View", "v", "", "void"), 81);
    }

    public static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    @Override
    public void onClick(View v) {
        // A join point is made per click, with this listener as both this and target.
        JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, v);
        onClick_aroundBody0(this,v,joinPoint1, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint1);
    }
}
