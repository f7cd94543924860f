/*
 * Click listener for a ranking row: each click becomes an AspectJ join point and
 * ViewClickAspect.isClickAllowed gates it. An allowed click records a tracking event and opens a
 * game search for the bound game. Only the holder is stored, so the game is read from the holder
 * when the click runs rather than captured at bind time.
 */
package com.zenneto.app.adapter.home;

import android.view.View;

import app.mvp.BasePresenter;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HomeRankingItemHolder$new implements View.OnClickListener {

    public final HomeRankingItemHolder holder;

    public HomeRankingItemHolder$new(HomeRankingItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // This listener serves as both the join point's this and target; the gate keys on its
        // toString.
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundOnClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HomeRankingItemHolder.java", HomeRankingItemHolder$new.class);
        clickPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.home.HomeRankingItemHolder$new", "android.view.View", "v", "", "void"), 60);
    }

    public static final void aroundOnClick(final HomeRankingItemHolder$new homeRankingItemHolder$new, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if(ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                doClick(homeRankingItemHolder$new, view, proceedingJoinPoint);
            } catch(Exception e) {
                // A null bound bean, or one of another type, throws inside doClick and is printed
                // and swallowed here.
                e.printStackTrace();
            }
        }
    }

    public static final void doClick(HomeRankingItemHolder$new homeRankingItemHolder$new, View v, JoinPoint joinPoint) {
        BasePresenter.trackEvent(HomeRankingItemHolder.pageNameOf(homeRankingItemHolder$new.holder), HomeRankingItemHolder.pageTitleOf(homeRankingItemHolder$new.holder));
        // The game id is turned into a String and passed as the search query.
        GameNavigator.openGameSearchByQuery(homeRankingItemHolder$new.holder.getContext(), String.valueOf(((GameInfoAndTagBean) HomeRankingItemHolder.beanOf(homeRankingItemHolder$new.holder)).getGameId()));
    }

}
