/*
 * Handles a tap on a home-page game item. The instance keeps the holder and the game bean from
 * bind time. onClick creates an AspectJ join point from the static part, and aroundOnClick lets
 * ViewClickAspect decide whether the click runs. When it is allowed, onClickBody reports a
 * tracking event with the page name and tag read through the holder's accessors, then opens game
 * search with the game's id as the query. Any exception in the body is printed and discarded.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.view.View;

import app.mvp.BasePresenter;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameHomeHorizontalItemHolder$new implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickPart;
    
    public final GameHomeHorizontalItemHolder holder;
    
    public final GameInfoAndTagBean bean;
    
    public GameHomeHorizontalItemHolder$new(GameHomeHorizontalItemHolder holder, GameInfoAndTagBean bean) {
        this.holder = holder;
        this.bean = bean;
    }
    
    static {
        // Sets onClickPart during class loading, since every onClick relies on it already being
        // set.
        GameHomeHorizontalItemHolder$new.initJoinPoints();
    }
    
    public static final void aroundOnClick(GameHomeHorizontalItemHolder$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The allow check uses the listener's own toString() as its key, because this listener is
        // the join point target.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                GameHomeHorizontalItemHolder$new.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void initJoinPoints() {
        Factory factory = new Factory("GameHomeHorizontalItemHolder.java", GameHomeHorizontalItemHolder$new.class);
        GameHomeHorizontalItemHolder$new.onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.GameHomeHorizontalItemHolder$new", "android.view.View", "v", "", "void"), 43);
    }
    
    public static final void onClickBody(GameHomeHorizontalItemHolder$new listener, View view, JoinPoint joinPoint) {
        BasePresenter.trackEvent(GameHomeHorizontalItemHolder.pageNameOf(listener.holder), GameHomeHorizontalItemHolder.pageTagOf(listener.holder));
        // String.valueOf turns the numeric game id into the query, for example id 123 searches for
        // "123".
        GameNavigator.openGameSearchByQuery(listener.holder.getContext(), String.valueOf(listener.bean.game.id));
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(GameHomeHorizontalItemHolder$new.onClickPart, this, this, view);
        GameHomeHorizontalItemHolder$new.aroundOnClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
