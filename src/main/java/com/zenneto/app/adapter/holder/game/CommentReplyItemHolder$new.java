/*
 * Click listener for a reply row's reply button that forwards the click to the holder's item click
 * handling through CommentReplyItemHolder.onReplyClicked. onClick builds an AspectJ join point and
 * calls onClick_aroundBody0, which runs the body only if ViewClickAspect.isClickAllowed accepts
 * this listener's string form. Exceptions from the body are printed and not rethrown.
 * initJoinPoints runs from the static block, so the static part exists before any click.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommentReplyItemHolder$new implements View.OnClickListener {
    public final CommentReplyItemHolder holder;

    public CommentReplyItemHolder$new(CommentReplyItemHolder holder) {
        this.holder = holder;
    }


    public static final void onClick_aroundBody0(CommentReplyItemHolder$new listener,
                                                 View view,
                                                 JoinPoint joinPoint,
                                                 ViewClickAspect viewClickAspect,
                                                 ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody1(listener, view,proceedingJoinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 业务实现方法
     */
    public static final void onClick_aroundBody1(CommentReplyItemHolder$new listener,
                                                 View v,
                                                 JoinPoint joinPoint) {
        // Goes through the holder so the click reaches onItemClick with the button as the view.
        CommentReplyItemHolder.onReplyClicked(listener.holder, v);
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("CommentReplyItemHolder.java", CommentReplyItemHolder$new.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.CommentReplyItemHolder$new", "android.view.View", "v", "", "void"), 81);
    }

    /**
     * The static block assigns this field; it has no initializer, which would otherwise overwrite
     * that value.
     */
    public static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        onClick_aroundBody0(this,v,point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }
}
