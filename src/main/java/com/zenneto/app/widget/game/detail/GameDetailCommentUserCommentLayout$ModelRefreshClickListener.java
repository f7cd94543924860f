/*
 * Handles a tap on a whole GameDetailCommentUserCommentLayout row. After ViewClickAspect approves
 * the click by the target's string form, it records a show-my-score statistic and calls
 * dismissDialog3 on the GameDetailModel captured at bind time. onClick builds the join point from
 * the static part prepared at class load. aroundClick applies the gate and catches and prints
 * exceptions. onClickBody does the work.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.model.game.detail.GameDetailModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailCommentUserCommentLayout$ModelRefreshClickListener implements View.OnClickListener {

    /**
     * Created once in the static initializer. Each tap builds a new join point from it, with this
     * listener as both the executing object and the target.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final GameDetailCommentUserCommentLayout layout;
    public final GameDetailModel model;

    static {
        initStaticPart();
    }

    public GameDetailCommentUserCommentLayout$ModelRefreshClickListener(GameDetailCommentUserCommentLayout layout, GameDetailModel model) {
        this.layout = layout;
        this.model = model;
    }

    // Runs the click body only when the aspect lets this click through
    public static final void aroundClick(GameDetailCommentUserCommentLayout$ModelRefreshClickListener listener,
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
                GameDetailCommentUserCommentLayout$ModelRefreshClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentLayout$try", "android.view.View",
                "v", "", "void"), 77);
    }

    public static final void onClickBody(GameDetailCommentUserCommentLayout$ModelRefreshClickListener listener,
            View view, JoinPoint point) {
        // Logged even when no model was supplied.
        GameDetailEvents.showMyScore();
        GameDetailModel model = listener.model;
        // bind may pass a null model. In that case the tap only records the statistic instead of
        // throwing.
        if (model != null) {
            model.dismissDialog3();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
