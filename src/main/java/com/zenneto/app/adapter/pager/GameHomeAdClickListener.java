/*
 * Handles a tap on a home ad banner by passing the ad bean and a resolved context to
 * AdItemBean.checkAdItemAction. onClick wraps the call in a join point built from the static part
 * that the static block sets up. aroundOnClick runs handleClick only if
 * ViewClickAspect.isClickAllowed accepts the target's string form, and prints exceptions instead
 * of throwing them.
 */
package com.zenneto.app.adapter.pager;

import android.view.View;

import app.util.ViewUtils;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.ad.AdItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameHomeAdClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final GameHomeAdImagePager pager;
    /**
     * instantiateItem picks this ad after wrapping the page index, so each repeated page of one ad
     * carries that same bean.
     */
    public final AdItemBean bean;

    static {
        initFactory();
    }

    public GameHomeAdClickListener(GameHomeAdImagePager pager, AdItemBean bean) {
        this.pager = pager;
        this.bean = bean;
    }

    // Clicks pass through ViewClickAspect before being handled
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void handleClick(GameHomeAdClickListener click, View v, JoinPoint joinPoint) {
        // The view's context goes through ViewUtils.getContext before the ad action runs.
        AdItemBean.checkAdItemAction(ViewUtils.getContext(v.getContext()), click.bean);
    }

    public static void initFactory() {
        Factory factory = new Factory("GameHomeAdImagePager.java", GameHomeAdClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.pager.GameHomeAdImagePager$new", "android.view.View", "v", "", "void"), 59);
    }

    public static final void aroundOnClick(GameHomeAdClickListener click, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                handleClick(click, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
