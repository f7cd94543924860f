package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : first item 点击事件
 */
public class CustomFirstItemClickListener implements View.OnClickListener {

    /**
     * Built once when the class loads and shared by all instances. Each click still makes its own
     * join point from it.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final RecommendCustomVerticalItemHolder holder;
    public final HomeIndexAreaItem item;

    static {
        initStaticPart();
    }

    public CustomFirstItemClickListener(RecommendCustomVerticalItemHolder holder, HomeIndexAreaItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static final void onClickAround(CustomFirstItemClickListener listener, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect decides per click target whether the click goes through
        if (ViewClickAspect.canClick(proceedingJoinPoint.getTarget().toString())) {
            // Any exception from the click action is printed and swallowed, so it never reaches
            // the view's click dispatch.
            try {
                onClickInternal(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("RecommendCustomVerticalItemHolder.java", CustomFirstItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder$new",
                "android.view.View", "v", "", "void"), 57);
    }

    /**
     * Uses the item captured when this listener was created.
     */
    public static final void onClickInternal(CustomFirstItemClickListener listener, View v, JoinPoint joinPoint) {
        listener.holder.onItemClick(listener.item);
    }

    @Override
    public void onClick(View v) {
        // This listener is both this and target of the join point, and canClick keys on the
        // target's toString.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
