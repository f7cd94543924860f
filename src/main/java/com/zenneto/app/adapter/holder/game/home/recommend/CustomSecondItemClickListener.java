package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : 2点击事件
 */
public class CustomSecondItemClickListener implements View.OnClickListener {

    /**
     * Created once in the static block and shared by every second-slot listener. Clicks only read
     * it.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final RecommendCustomVerticalItemHolder holder;
    public final HomeIndexAreaItem item;

    static {
        initStaticPart();
    }

    public CustomSecondItemClickListener(RecommendCustomVerticalItemHolder holder, HomeIndexAreaItem item) {
        this.holder = holder;
        this.item = item;
    }

    public static final void onClickAround(CustomSecondItemClickListener listener, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect decides per click target whether the click goes through
        if (ViewClickAspect.canClick(proceedingJoinPoint.getTarget().toString())) {
            try {
                // Exceptions from the click action are printed and dropped, so the view's click
                // dispatch never sees them.
                onClickInternal(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("RecommendCustomVerticalItemHolder.java", CustomSecondItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomVerticalItemHolder$try",
                "android.view.View", "v", "", "void"), 66);
    }

    /**
     * Opens the item this listener was built with. bind makes a new listener for each item.
     */
    public static final void onClickInternal(CustomSecondItemClickListener listener, View v, JoinPoint joinPoint) {
        listener.holder.onItemClick(listener.item);
    }

    @Override
    public void onClick(View v) {
        // canClick decides by the target's toString, and the target here is this listener.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
