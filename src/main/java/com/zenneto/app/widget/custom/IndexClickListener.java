/*
 * Handles taps on the tabs that a PagerTabLinearLayout already holds when it finishes inflating.
 * Each tap is wrapped in a join point and passed through the ViewClickAspect gate. If the tap is
 * allowed, performClick either only reports the fixed index to the layout's item listener or
 * selects that tab, depending on the layout's listenerState.
 */
package com.zenneto.app.widget.custom;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class IndexClickListener implements View.OnClickListener {

    public final PagerTabLinearLayout layout;
    /**
     * Set in onFinishInflate and final, so it keeps the inflate-time position for the listener's
     * whole life.
     */
    public final int index;

    public IndexClickListener(PagerTabLinearLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    // 定义切入点
    public static JoinPoint.StaticPart clickJoinPoint;

    // 执行静态代码
    static {
        initJoinPoints();
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundOnClick(this, view, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    /**
     * 方法初始化
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("PagerTabLinearLayout.java", IndexClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.zenneto.app.widget.custom.PagerTabLinearLayout$new",
                "android.view.View", "v", "", "void"), 46);
    }

    /**
     * 点击处理
     *
     * @param v 当前View
     */
    public static final void performClick(IndexClickListener listener, View v, JoinPoint point) {
        PagerTabLinearLayout layout = listener.layout;
        // With listenerState true, selection and selectedView stay unchanged and the index goes
        // straight to itemClickListener as both position and param; otherwise selectIndex updates
        // the selection and fires the item or reselect listener.
        if (layout.listenerState) {
            layout.onItemClick(v, listener.index, listener.index);
        } else {
            layout.selectIndex(listener.index, true);
        }
    }

    /**
     * 由 ViewClickAspect 判断是否放行本次点击
     */
    public static final void aroundOnClick(IndexClickListener listener, View view, JoinPoint joinPoint,
                                      ViewClickAspect viewClickAspect, ProceedingJoinPoint point) {
        // Gated by this listener's toString; refused taps are dropped and exceptions are printed,
        // not rethrown.
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                performClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
