/*
 * Click listener for a search result row of game assist plugins that opens the game detail screen
 * for the row's item, passing its id and gameId as strings. onClick wraps the event in an AspectJ
 * join point and hands it to onClick_aroundBody0. That method calls the body in
 * onClick_aroundBody1 only when ViewClickAspect.isClickAllowed accepts this listener's string
 * form. Any exception from the body is printed and swallowed, so the click never propagates it.
 * The join point's static part is created once, when the class loads.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.search.GameSearchAssistPlugBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameAssistPlugSearchHolder$new implements View.OnClickListener {
    public final GameAssistPlugSearchHolder holder;
    public final GameSearchAssistPlugBean bean;

    public GameAssistPlugSearchHolder$new(GameAssistPlugSearchHolder holder, GameSearchAssistPlugBean gameSearchAssistPlugBean) {
        this.holder = holder;
        this.bean = gameSearchAssistPlugBean;
    }

    /**
     * The check is made through the static isClickAllowed on the target, which is this listener as
     * passed to Factory.makeJP.
     */
    public static final void onClick_aroundBody0(GameAssistPlugSearchHolder$new listener,
                                                 View view,
                                                 JoinPoint joinPoint,
                                                 ViewClickAspect viewClickAspect,
                                                 ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody1(listener, view,proceedingJoinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 业务实现方法
     */
    public static final void onClick_aroundBody1(GameAssistPlugSearchHolder$new listener,
                                                 View v,
                                                 JoinPoint joinPoint) {
        // Uses the holder's context and the bean captured when the listener was made in bind.
        GameNavigator.openGameDetailInternal(listener.holder.getContext(), true,
                String.valueOf(listener.bean.id), String.valueOf(listener.bean.gameId), false, false);
    }

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameAssistPlugSearchHolder.java", GameAssistPlugSearchHolder$new.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.GameAssistPlugSearchHolder$new", "android.view.View", "v", "", "void"), 33);
    }

    public static org.aspectj.lang.JoinPoint.StaticPart joinPoint;
    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        onClick_aroundBody0(this,v,point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }
}
