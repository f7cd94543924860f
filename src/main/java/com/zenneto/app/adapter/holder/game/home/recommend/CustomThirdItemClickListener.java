package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : 第3个点击事件
 */
public class CustomThirdItemClickListener implements View.OnClickListener {

    /**
     * Set once at class load by the static block and shared by all third-slot listeners.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final RecommendCustomVerticalItemHolder holder;
    public final HomeIndexAreaItem item;

    static {
        initStaticPart();
    }

    public CustomThirdItemClickListener(RecommendCustomVerticalItemHolder holder, HomeIndexAreaItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static final void onClickAround(CustomThirdItemClickListener listener, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect decides per click target whether the click goes through
        if (ViewClickAspect.canClick(proceedingJoinPoint.getTarget().toString())) {
            try {
                // Exceptions thrown by the click action are printed, not rethrown, so they stay
                // out of the view's click handling.
                onClickInternal(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("RecommendCustomVerticalItemHolder.java", CustomThirdItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder$case",
                "android.view.View", "v", "", "void"), 75);
    }

    /**
     * Acts on the item captured at construction. A later rebind installs a new listener rather
     * than changing this one.
     */
    public static final void onClickInternal(CustomThirdItemClickListener listener, View v, JoinPoint joinPoint) {
        listener.holder.onItemClick(listener.item);
    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both this and target, and canClick checks the target's
        // toString.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
