/*
 * Click listener for the second sort tab. Every click builds a join point from the static part
 * made once for the class and is checked by the ViewClickAspect gate. If the gate allows it, the
 * clicked tab is selected, and only a changed selection delivers order type 2 to the
 * OrderSelectedListener. Exceptions from this path, including the one thrown when no listener has
 * been set, are printed and swallowed.
 */
package com.zenneto.app.widget.game.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderTwoClickListener implements View.OnClickListener {
    /**
     * Initialized in the static block before any instance exists, so every onClick sees it set.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameArticleCommentOrderLayout layout;

    static {
        initStaticPart();
    }

    public OrderTwoClickListener(GameArticleCommentOrderLayout layout) {
        this.layout = layout;
    }

    // Around advice: the click body only runs when ViewClickAspect lets the click through
    public static final void onClickAdvice(OrderTwoClickListener clickListener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The gate decides by the target's toString, the target being this listener. A refused
        // click is ignored.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameArticleCommentOrderLayout.java", OrderTwoClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.recommend.GameArticleCommentOrderLayout$try", "android.view.View",
                "v", "", "void"), 45);
    }

    public static final void onClickBody(OrderTwoClickListener clickListener, View view, JoinPoint joinPoint) {
        // Selecting the tab that is already selected returns false, so order type 2 is sent only
        // when the selection actually moves to this tab.
        if (GameArticleCommentOrderLayout.trySelectTab(clickListener.layout, view)) {
            GameArticleCommentOrderLayout.listenerOf(clickListener.layout).onOrderSelected(2);
        }
    }

    @Override
    public void onClick(View view) {
        // This listener serves as both the this and the target of the join point, and the advice
        // reads the target to build its gate key.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
