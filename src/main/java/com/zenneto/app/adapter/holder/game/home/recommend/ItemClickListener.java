/*
 * Turns a click on a landscape recommendation card into navigation handled by GameNavigator.
 * onClick builds an AspectJ join point from the class's static part. aroundClick checks
 * ViewClickAspect using the listener's string form, and only an allowed click reaches clickBody.
 * clickBody converts the HomeIndexAreaItem captured at bind time into a GameHelperItemBean and
 * passes it, with the holder's context, to GameNavigator.handleHelperItem.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final RecommendCustomLandscapeItemHolder holder;
    /**
     * The area item bound to the card when this listener was created; it is converted again on
     * every click.
     */
    public final HomeIndexAreaItem item;

    static {
        // Must complete before the first onClick, which reads clickJoinPoint.
        initJoinPoint();
    }

    public ItemClickListener(RecommendCustomLandscapeItemHolder holder, HomeIndexAreaItem data) {
        this.holder = holder;
        this.item = data;
    }

    // Runs the click body only when ViewClickAspect lets the click through.
    public static final void aroundClick(ItemClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // A refused click does nothing, and an exception from the conversion or the navigation is
        // printed and swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                clickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("RecommendCustomLandscapeItemHolder.java", ItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomLandscapeItemHolder$new",
                        "android.view.View", "v", "", "void"), 50);
    }

    public static final void clickBody(ItemClickListener listener, View view, JoinPoint point) {
        // The conversion runs on each click, using the item's fields as they are at that moment.
        GameHelperItemBean bean = GameHelperItemBean.newInstance(listener.item);
        // The context comes from the holder, not from the clicked view.
        GameNavigator.handleHelperItem(listener.holder.getContext(), bean);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
