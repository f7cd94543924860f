/*
 * Handles taps on an activity row. onClick builds an AspectJ join point from the static part
 * prepared when the class loads and passes it to onClickAround. onClickAround asks ViewClickAspect
 * whether this click may proceed, and only then runs onClickBody. onClickBody turns the row's
 * ActivityBean into a GameHelperItemBean and hands it, with the holder's context, to
 * GameNavigator. ActivityTagListHolder creates a new listener on each bind, so holder and bean
 * always match the row.
 */
package com.zenneto.app.adapter.holder.game.activity;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 活动条目点击监听，点击后打开对应的游戏助手页
 */
public class ActivityTagClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and read by every click, so initJoinPoints must have
     * run before onClick can build a join point.
     */
    public static JoinPoint.StaticPart clickJoinPoint;
    public final ActivityTagListHolder holder;
    public final ActivityBean bean;

    static {
        initJoinPoints();
    }

    public ActivityTagClickListener(ActivityTagListHolder holder, ActivityBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * 由 ViewClickAspect 判断本次点击是否放行，放行后再执行点击逻辑
     */
    public static final void onClickAround(ActivityTagClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // onClick passes this listener as the join point target, so the check is keyed on the
        // listener's toString. A refused click does nothing, and any Exception from the body is
        // printed, not rethrown.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoints() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("ActivityTagListHolder.java", ActivityTagClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.activity.ActivityTagListHolder$new", "android.view.View",
                "v", "", "void"), 63);
    }

    public static final void onClickBody(ActivityTagClickListener listener, View view, JoinPoint point) {
        GameHelperItemBean gameBean = GameHelperItemBean.newInstance(listener.bean);
        GameNavigator.handleHelperItem(listener.holder.getContext(), gameBean);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
