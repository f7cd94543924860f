/*
 * Click listener for the first sort tab. A click first builds a join point from the class-wide
 * static part and must pass the ViewClickAspect gate. After that, the layout selects the clicked
 * tab, and only a real change sends order type 1 to the OrderSelectedListener. Any exception, such
 * as the one thrown when no listener has been set, is printed and dropped rather than propagated.
 */
package com.zenneto.app.widget.game.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderOneClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer, so it is ready before the first click, and shared across
     * all instances of this listener.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameArticleCommentOrderLayout layout;

    static {
        initStaticPart();
    }

    public OrderOneClickListener(GameArticleCommentOrderLayout layout) {
        this.layout = layout;
    }

    // Around advice: the click body only runs when ViewClickAspect lets the click through
    public static final void onClickAdvice(OrderOneClickListener clickListener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Keyed by the target's toString, and the target is this listener. When the gate says no,
        // nothing happens.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameArticleCommentOrderLayout.java", OrderOneClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.recommend.GameArticleCommentOrderLayout$new", "android.view.View",
                "v", "", "void"), 38);
    }

    public static final void onClickBody(OrderOneClickListener clickListener, View view, JoinPoint joinPoint) {
        // trySelectTab returns false when this tab is already the selected one, so a repeated
        // click reports nothing.
        if (GameArticleCommentOrderLayout.trySelectTab(clickListener.layout, view)) {
            GameArticleCommentOrderLayout.listenerOf(clickListener.layout).onOrderSelected(1);
        }
    }

    @Override
    public void onClick(View view) {
        // Passes this listener as both the this and the target, and the target is what the advice
        // uses for its gate key.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
