/*
 * Handles taps on tabs added to a PagerTabLinearLayout after inflation. Each tap becomes a join
 * point and passes the ViewClickAspect gate, keyed by this listener's toString. If the tap is
 * allowed, it selects the stored index with listeners enabled.
 */
package com.zenneto.app.widget.custom;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TabSelectClickListener implements View.OnClickListener {

    public final PagerTabLinearLayout layout;
    /**
     * The layout's child count at the moment this tab was added; fixed for the listener's life.
     */
    public final int index;

    public TabSelectClickListener(PagerTabLinearLayout layout, int index) {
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
        Factory factory = new Factory("PagerTabLinearLayout.java", TabSelectClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.zenneto.app.widget.custom.PagerTabLinearLayout$try",
                "android.view.View", "v", "", "void"), 62);
    }

    /**
     * 点击处理
     *
     * @param v 当前View
     */
    public static final void performClick(TabSelectClickListener listener, View v, JoinPoint point) {
        // Unlike IndexClickListener, this ignores listenerState: every tap goes through
        // selectIndex, so a tap on the current tab reaches only reselectListener.
        listener.layout.selectIndex(listener.index, true);
    }

    /**
     * 由 ViewClickAspect 判断是否放行本次点击
     */
    public static final void aroundOnClick(TabSelectClickListener listener, View view, JoinPoint joinPoint,
                                      ViewClickAspect viewClickAspect, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                performClick(listener, view, point);
            } catch (Exception e) {
                // An Exception thrown while handling the tap is printed here and does not
                // propagate into the click dispatch.
                e.printStackTrace();
            }
        }
    }
}
