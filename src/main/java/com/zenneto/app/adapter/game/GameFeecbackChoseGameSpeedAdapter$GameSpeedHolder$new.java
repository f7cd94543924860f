/*
 * Click listener for one game speed row that routes each click through ViewClickAspect before
 * reporting the row's bean. onClick wraps the click in a join point and hands it to aroundOnClick,
 * which asks ViewClickAspect.isClickAllowed using the listener's own string form. Only when that
 * check passes does proceedOnClick run and pass the bean to the holder's SpeedSelectListener. The
 * static part describing onClick is built once, in the static initializer, before any instance
 * exists.
 */
package com.zenneto.app.adapter.game;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new implements View.OnClickListener {
    /**
     * Describes onClick as a method-execution join point; set by ajc$preClinit and shared by every
     * instance.
     */
    public static JoinPoint.StaticPart ajc$staticPart;

    static {
        GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new.ajc$preClinit();
    }

    /**
     * Fixed at construction, so a click always reports the item that was bound when this listener
     * was made.
     */
    public final GameSpeedItemBean bean;
    public final GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder holder;

    public GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new(GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder holder, GameSpeedItemBean item) {
        this.holder = holder;
        this.bean = item;
    }

    public static final void aroundOnClick(GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new clickListener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, so its toString is the key the aspect checks; a refused
        // click does nothing at all.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                proceedOnClick(clickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void ajc$preClinit() {
        Factory factory;
        factory = new Factory("GameFeecbackChoseGameSpeedAdapter.java", GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new.class);
        ajc$staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.game.GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new", "android.view.View", "v", "", "void"), 65);
    }

    public static final void proceedOnClick(GameFeecbackChoseGameSpeedAdapter$GameSpeedHolder$new clickListener, View v, JoinPoint joinPoint) {
        // A holder created without a listener turns the click into a no-op.
        if (GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder.getListener(clickListener.holder) != null) {
            GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder.getListener(clickListener.holder).onSpeedSelected(clickListener.bean);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$staticPart, this, this, view);
        aroundOnClick(this, view, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
