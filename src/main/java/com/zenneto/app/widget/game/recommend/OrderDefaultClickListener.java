/*
 * Click listener for the default sort tab. Each click builds a join point from a static part
 * prepared once per class and passes it to the ViewClickAspect gate. Only when the gate allows the
 * click does it ask the layout to select the clicked tab. If the selection changed, order type 0
 * goes to the layout's OrderSelectedListener. Exceptions on that path, including those from an
 * unset listener, are printed and swallowed.
 */
package com.zenneto.app.widget.game.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrderDefaultClickListener implements View.OnClickListener {
    /**
     * Set by the static initializer before any instance can run onClick, and shared by all
     * instances of this listener.
     */
    public static JoinPoint.StaticPart onClickStaticPart;

    public final GameArticleCommentOrderLayout layout;

    static {
        initStaticPart();
    }

    public OrderDefaultClickListener(GameArticleCommentOrderLayout layout) {
        this.layout = layout;
    }

    // Around advice: the click body only runs when ViewClickAspect lets the click through
    public static final void onClickAdvice(OrderDefaultClickListener clickListener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The gate key is the join point target's toString, which is this listener. A refused
        // click does nothing.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameArticleCommentOrderLayout.java", OrderDefaultClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.widget.game.recommend.GameArticleCommentOrderLayout$case", "android.view.View",
                "v", "", "void"), 52);
    }

    public static final void onClickBody(OrderDefaultClickListener clickListener, View view, JoinPoint joinPoint) {
        // view is the clicked tab itself, so clicking it again while it is selected returns false
        // and sends no repeat order.
        if (GameArticleCommentOrderLayout.trySelectTab(clickListener.layout, view)) {
            GameArticleCommentOrderLayout.listenerOf(clickListener.layout).onOrderSelected(0);
        }
    }

    @Override
    public void onClick(View view) {
        // This listener is given as both the this and the target of the join point, and the advice
        // reads the target back through getTarget.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAdvice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
