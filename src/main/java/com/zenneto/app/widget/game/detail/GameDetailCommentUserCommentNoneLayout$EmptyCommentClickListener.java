/*
 * Handles a tap on a GameDetailCommentUserCommentNoneLayout. onClick wraps the tap in a join point
 * built from the class's static part. aroundClick runs the body only when ViewClickAspect.canClick
 * approves the target's string form, and prints any exception. onClickBody records the
 * show-my-score statistic and calls dismissDialog3 on the model passed to bind.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.model.game.detail.GameDetailModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailCommentUserCommentNoneLayout$EmptyCommentClickListener implements View.OnClickListener {

    /**
     * Set once by the static initializer before any instance exists, so every onClick call can use
     * it.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final GameDetailCommentUserCommentNoneLayout layout;
    /**
     * Supplied by GameDetailCommentUserCommentNoneLayout.bind, which creates one listener per
     * call.
     */
    public final GameDetailModel model;

    static {
        initStaticPart();
    }

    public GameDetailCommentUserCommentNoneLayout$EmptyCommentClickListener(GameDetailCommentUserCommentNoneLayout layout, GameDetailModel model) {
        this.layout = layout;
        this.model = model;
    }

    // Runs the click body only when the aspect lets this click through
    public static final void aroundClick(GameDetailCommentUserCommentNoneLayout$EmptyCommentClickListener listener,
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
        clickStaticPart = (factory = new Factory("GameDetailCommentUserCommentNoneLayout.java",
                GameDetailCommentUserCommentNoneLayout$EmptyCommentClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentNoneLayout$new",
                "android.view.View", "v", "", "void"), 61);
    }

    public static final void onClickBody(GameDetailCommentUserCommentNoneLayout$EmptyCommentClickListener listener,
            View view, JoinPoint point) {
        GameDetailEvents.showMyScore();
        // The model is not null-checked here. Binding with null makes this line throw a
        // NullPointerException after the statistic is logged, and aroundClick catches and prints
        // it.
        listener.model.dismissDialog3();
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
