/*
 * Handles a tap on the title bar of an activity-type recommend section. The instance keeps the
 * holder and the section bean. onClick builds an AspectJ join point from the shared static part
 * and passes it to aroundOnClick. That method runs onClickBody only when ViewClickAspect allows
 * the click for this listener's string key, and it prints and drops any exception. The body opens
 * the activity tag pager for the bean's foreignId, using the holder's context.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.home.HomeNewRecommendBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecommendActivityOrCustomLandscapeHolder$new implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickPart;
    
    public final RecommendActivityOrCustomLandscapeHolder holder;
    
    public final HomeNewRecommendBean bean;
    
    public RecommendActivityOrCustomLandscapeHolder$new(RecommendActivityOrCustomLandscapeHolder holder, HomeNewRecommendBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
    
    static {
        // Sets onClickPart at class load, before any instance can receive a click.
        RecommendActivityOrCustomLandscapeHolder$new.initJoinPoints();
    }
    
    public static final void aroundOnClick(RecommendActivityOrCustomLandscapeHolder$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A click that is not allowed returns silently and opens nothing.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                RecommendActivityOrCustomLandscapeHolder$new.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void initJoinPoints() {
        Factory factory = new Factory("RecommendActivityOrCustomLandscapeHolder.java", RecommendActivityOrCustomLandscapeHolder$new.class);
        RecommendActivityOrCustomLandscapeHolder$new.onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivityOrCustomLandscapeHolder$new", "android.view.View", "v", "", "void"), 81);
    }
    
    public static final void onClickBody(RecommendActivityOrCustomLandscapeHolder$new listener, View view, JoinPoint joinPoint) {
        // Only foreignId is read from the captured section bean; its other fields play no part in
        // where the tap leads.
        GameNavigator.openActivityTagPager(listener.holder.getContext(), listener.bean.foreignId);
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(RecommendActivityOrCustomLandscapeHolder$new.onClickPart, this, this, view);
        RecommendActivityOrCustomLandscapeHolder$new.aroundOnClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
