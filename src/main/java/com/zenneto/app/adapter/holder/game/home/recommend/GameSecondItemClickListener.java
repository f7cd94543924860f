package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the second slot. It keeps the holder and the game it was created with, so a
 * later rebind cannot redirect it.
 */
public class GameSecondItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final RecommendGameVerticalItemHolder holder;
    public final GameInfoAndTagBean bean;

    public GameSecondItemClickListener(RecommendGameVerticalItemHolder holder, GameInfoAndTagBean gameInfoBean) {
        this.holder = holder;
        this.bean = gameInfoBean;
    }

    /**
     * Runs the click body only after ViewClickAspect.isClickAllowed approves the target's
     * toString. A rejected click has no effect, and a failing open is printed and swallowed.
     */
    public static final void onClick_aroundBody3(GameSecondItemClickListener secondItemClickListener, View v, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody4(secondItemClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called from the static block, so the static join point exists before the first click.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendGameVerticalItemHolder.java", GameSecondItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder$try", "android.view.View", "v", "", "void"), 66);
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody4(GameSecondItemClickListener listener, View v, JoinPoint aspectJoinPoint) {
        listener.holder.openGameDetail(listener.bean);
    }


    @Override
    public void onClick(View view) {
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // Both this and target are this listener, so the key checked in the gate is taken from
        // this instance.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody3(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }
}
