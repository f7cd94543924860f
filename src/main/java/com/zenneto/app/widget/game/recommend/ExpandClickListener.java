/*
 * Click listener for a comment header's expand control. Each click builds an AspectJ join point
 * from a static part that is prepared once per class, then asks ViewClickAspect whether the click
 * may go through. Only then does it call the header's onExpandClicked. Any exception thrown on
 * that path is printed and swallowed, so it never reaches the view system.
 */
package com.zenneto.app.widget.game.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ExpandClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance exists, so onClick never reads it as null.
     * All instances of this listener share it.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameEditorRecommendCommentHeaderLayout layout;

    static {
        initStaticPart();
    }

    public ExpandClickListener(GameEditorRecommendCommentHeaderLayout layout) {
        this.layout = layout;
    }

    // Around advice: the click body only runs when ViewClickAspect lets the click through
    public static final void onClickAdvice(ExpandClickListener clickListener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The gate is keyed by the target's toString, and the target is this listener. When the
        // gate refuses, the click is dropped without any effect.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameEditorRecommendCommentHeaderLayout.java", ExpandClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.recommend.GameEditorRecommendCommentHeaderLayout$new",
                "android.view.View", "v", "", "void"), 39);
    }

    public static final void onClickBody(ExpandClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.layout.onExpandClicked();
    }

    @Override
    public void onClick(View view) {
        // This listener is passed as both the this and the target of the join point, and the
        // advice later reads it back through getTarget.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
