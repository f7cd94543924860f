/*
 * Handles a tap on one activity banner. The instance keeps the holder and the ActivityBean.
 * onClick builds an AspectJ join point from the static part and hands it to aroundOnClick, which
 * runs onClickBody only if ViewClickAspect allows the click for this listener's string key. The
 * body converts the activity into a GameHelperItemBean and lets GameNavigator act on it with the
 * holder's context. Any exception in the body is printed and swallowed, not passed on to the view.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecommendActivitySelectionItemHolder$new implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickPart;
    
    public final RecommendActivitySelectionItemHolder holder;
    
    public final ActivityBean bean;
    
    public RecommendActivitySelectionItemHolder$new(RecommendActivitySelectionItemHolder holder, ActivityBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
    
    static {
        // Initialising at class load ensures onClickPart exists before the first makeJP call.
        RecommendActivitySelectionItemHolder$new.initJoinPoints();
    }
    
    public static final void aroundOnClick(RecommendActivitySelectionItemHolder$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                // The join point is passed on as the third argument, but the body reads only the
                // listener and its bean.
                RecommendActivitySelectionItemHolder$new.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void initJoinPoints() {
        Factory factory = new Factory("RecommendActivitySelectionItemHolder.java", RecommendActivitySelectionItemHolder$new.class);
        RecommendActivitySelectionItemHolder$new.onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivitySelectionItemHolder$new", "android.view.View", "v", "", "void"), 44);
    }
    
    public static final void onClickBody(RecommendActivitySelectionItemHolder$new listener, View view, JoinPoint joinPoint) {
        // handleHelperItem decides where to navigate from the converted item; this listener does
        // not choose the target itself.
        GameHelperItemBean helperItem = GameHelperItemBean.newInstance(listener.bean);
        GameNavigator.handleHelperItem(listener.holder.getContext(), helperItem);
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(RecommendActivitySelectionItemHolder$new.onClickPart, this, this, view);
        RecommendActivitySelectionItemHolder$new.aroundOnClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
