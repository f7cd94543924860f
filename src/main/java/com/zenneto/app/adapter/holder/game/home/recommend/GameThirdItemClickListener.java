package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for the third slot. It keeps the holder and the game from bind time, so rebinding
 * the holder does not change which game this instance opens.
 */
public class GameThirdItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final RecommendGameVerticalItemHolder holder;
    public final GameInfoAndTagBean bean;

    public GameThirdItemClickListener(RecommendGameVerticalItemHolder holder, GameInfoAndTagBean gameInfoBean) {
        this.holder = holder;
        this.bean = gameInfoBean;
    }

    /**
     * Opens the game only when ViewClickAspect.isClickAllowed accepts the target's toString. A
     * refused click is dropped with no feedback, and any exception while opening is printed and
     * swallowed.
     */
    public static final void onClick_aroundBody6(GameThirdItemClickListener thirdItemClickListener, View v, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody7(thirdItemClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any onClick can use it.
     */
    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendGameVerticalItemHolder.java", GameThirdItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameVerticalItemHolder$case", "android.view.View", "v", "", "void"), 75);
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody7(GameThirdItemClickListener listener, View v, JoinPoint aspectJoinPoint) {
        listener.holder.openGameDetail(listener.bean);
    }


    @Override
    public void onClick(View view) {
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // This listener is passed as both this and target, so the key checked by the click gate
        // comes from this listener.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody6(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }
}
