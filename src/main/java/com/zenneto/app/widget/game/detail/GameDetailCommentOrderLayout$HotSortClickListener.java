/*
 * Turns a click on the hot-order tab into order value 1 for the enclosing layout's
 * OrderChangeListener. The click goes through only after ViewClickAspect.canClick approves the
 * string form of the join point's target. onClick creates the join point from the shared static
 * part, aroundClick applies the gate and swallows any exception with a stack trace, and
 * onClickBody switches the tab.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailCommentOrderLayout$HotSortClickListener implements View.OnClickListener {

    /**
     * Filled once by the static initializer and reused for every click on every instance.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final GameDetailCommentOrderLayout layout;

    static {
        initStaticPart();
    }

    public GameDetailCommentOrderLayout$HotSortClickListener(GameDetailCommentOrderLayout layout) {
        this.layout = layout;
    }

    // Runs the click body only when the aspect lets this click through
    public static final void aroundClick(GameDetailCommentOrderLayout$HotSortClickListener listener, View view,
            JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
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
        clickStaticPart = (factory = new Factory("GameDetailCommentOrderLayout.java",
                GameDetailCommentOrderLayout$HotSortClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.detail.GameDetailCommentOrderLayout$case", "android.view.View", "v",
                "", "void"), 52);
    }

    public static final void onClickBody(GameDetailCommentOrderLayout$HotSortClickListener listener, View view,
            JoinPoint point) {
        // onFinishInflate preselects this tab, so a first tap here returns false from selectTab.
        // No order change is sent until another tab has been chosen and the user comes back.
        if (GameDetailCommentOrderLayout.selectTab(listener.layout, view)) {
            GameDetailCommentOrderLayout.getListener(listener.layout).onOrderChanged(1);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
