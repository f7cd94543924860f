/*
 * Handles a click on a horizontal game row by first asking ViewClickAspect whether the click may
 * proceed and, if it may, recording a tracking event and opening the game search for the row's
 * game id. A static join-point descriptor is built once when the class loads. Each onClick wraps
 * the view in a join point built from that descriptor and passes it through aroundClick to
 * doClick, which reads the event key and label from the owning holder.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import app.mvp.BasePresenter;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameItemHorizontalClickListener implements View.OnClickListener {

    public final GameItemHorizontalHolder holder;
    public final GameInfo info;

    public GameItemHorizontalClickListener(GameItemHorizontalHolder holder, GameInfo info) {
        this.holder = holder;
        this.info = info;
    }

    /**
     * Set by the static initializer before any instance can exist, and shared by every instance as
     * the template for each click's join point.
     */
    public static JoinPoint.StaticPart CLICK_POINT;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameItemHorizontalHolder.java", GameItemHorizontalClickListener.class);
        CLICK_POINT = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder$new",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                307
        );
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(CLICK_POINT, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // The click is handled only when ViewClickAspect allows it for this target
    public static final void aroundClick(GameItemHorizontalClickListener listener, View v, JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onClick passes this listener as both this and target, so the string checked here is the
        // listener's own toString.
        String pointOn = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(pointOn)) {
            try {
                doClick(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                // An Exception from tracking or navigation is printed and swallowed, so it does
                // not propagate out of onClick.
                e.printStackTrace();
            }
        }

    }

    public static final void doClick(GameItemHorizontalClickListener listener, View view, JoinPoint joinPoint) {
        // The event key and label come from the holder's text1 and text3 fields through the static
        // accessors on GameItemHorizontalHolder.
        BasePresenter.trackEvent(GameItemHorizontalHolder.getKey(listener.holder),GameItemHorizontalHolder.getLabel(listener.holder));
        // The numeric game id is passed as a decimal string query, using the holder's context.
        GameNavigator.openGameSearchByQuery(listener.holder.getContext(), String.valueOf(listener.info.id));
    }


}
