package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the first slot. The holder and game are fixed when it is created, one instance
 * per bind.
 */
public class GameFirstItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final RecommendGameVerticalItemHolder holder;
    public final GameInfoAndTagBean bean;

    public GameFirstItemClickListener(RecommendGameVerticalItemHolder holder, GameInfoAndTagBean gameInfoBean) {
        this.holder = holder;
        this.bean = gameInfoBean;
    }

    /**
     * The game opens only if ViewClickAspect.isClickAllowed accepts the key from the target's
     * toString. Otherwise nothing happens, and exceptions from opening are printed instead of
     * thrown.
     */
    public static final void onClick_aroundBody0(GameFirstItemClickListener firstItemClickListener, View v, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody1(firstItemClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills ajc$tjp_0 once at class load. onClick depends on it being set.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendGameVerticalItemHolder.java", GameFirstItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder$new", "android.view.View", "v", "", "void"), 57);
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1(GameFirstItemClickListener listener, View v, JoinPoint aspectJoinPoint) {
        listener.holder.openGameDetail(listener.bean);
    }


    @Override
    public void onClick(View view) {
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // Passes the listener as both this and target, so the gate is keyed on this listener's
        // toString.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody0(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }
}
