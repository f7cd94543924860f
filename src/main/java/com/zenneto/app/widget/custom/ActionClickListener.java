/*
 * Handles taps on the action text of a SpeedTimeView. onClick wraps each tap in a join point built
 * from the static part set up when the class loads. aroundOnClick asks ViewClickAspect whether to
 * let the tap through, and only then does performClick open a page, chosen by the view's
 * freeTimeShown flag.
 */
package com.zenneto.app.widget.custom;

import android.view.View;

import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.stats.SpeedListEvents;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ActionClickListener implements View.OnClickListener {

    public final SpeedTimeView speedTimeView;

    public ActionClickListener(SpeedTimeView speedTimeView) {
        this.speedTimeView = speedTimeView;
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
        // The cast needs the object returned by makeJP to also implement ProceedingJoinPoint;
        // otherwise it throws ClassCastException.
        aroundOnClick(this, view, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    /**
     * 方法初始化
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("SpeedTimeView.java", ActionClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1",
                "onClick", "com.zenneto.app.widget.custom.SpeedTimeView$new",
                "android.view.View", "view", "", "void"), 72);
    }

    /**
     * 点击处理
     *
     * @param view 当前View
     */
    public static final void performClick(ActionClickListener listener, View view, JoinPoint point) {
        // freeTimeShown is true after refreshView showed either the VIP renewal prompt or the
        // used-up free time text, so those taps go to the member center; every other state opens
        // the speed popup.
        if (SpeedTimeView.isFreeTimeShown(listener.speedTimeView)) {
            SpeedListEvents.reportSpeedListDurationVip();
            PageNavigator.openMemberCenter(listener.speedTimeView.getContext());
        } else {
            SpeedListEvents.reportSpeedListDurationDone();
            PageNavigator.openSpeedPopup(listener.speedTimeView.getContext());
        }
    }

    /**
     * 由 ViewClickAspect 判断是否放行本次点击
     */
    public static final void aroundOnClick(ActionClickListener listener, View view, JoinPoint joinPoint,
                                      ViewClickAspect viewClickAspect, ProceedingJoinPoint point) {
        // The target is this listener, and it does not override toString, so the key is Object's
        // class name plus identity hash and the gate sees each listener separately; refused taps
        // do nothing and exceptions are printed.
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                performClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
