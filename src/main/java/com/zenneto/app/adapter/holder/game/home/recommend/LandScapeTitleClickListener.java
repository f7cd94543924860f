/*
 * Opens the game tag page for a horizontal recommendation section when its title bar is clicked.
 * Each click builds a join point from the shared static part and passes it to a ViewClickAspect
 * gate. Only if the gate allows it does the listener build a GameTagInfo from the bound bean and
 * navigate with the holder's context.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import app.util.ViewUtils;
import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.home.HomeNewRecommendBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc   : 横向列表标题点击，打开游戏标签页
 */
public class LandScapeTitleClickListener implements View.OnClickListener{

    /**
     * Set once by the static initializer before any instance exists, and shared by every listener
     * of this class when it builds join points.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final RecommendGameLandScapeHolder holder;
    public final HomeNewRecommendBean bean;

    static {
        initStaticPart();
    }

    public LandScapeTitleClickListener(RecommendGameLandScapeHolder holder, HomeNewRecommendBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * The gate key is the target's toString. The target is this listener, which does not override
     * toString, so each listener instance is checked under its own class-name-and-hash string. Any
     * Exception thrown while navigating is caught and printed instead of reaching the click
     * dispatch.
     */
    public static final void onClickAround(LandScapeTitleClickListener listener, View v, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The aspect decides per click target whether the click goes through
        if (ViewClickAspect.canClick(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickInternal(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("RecommendGameLandScapeHolder.java", LandScapeTitleClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameLandScapeHolder$new",
                "android.view.View", "v", "", "void"), 57);
    }

    public static final void onClickInternal(LandScapeTitleClickListener listener, View v, JoinPoint joinPoint) {
        GameTagInfo tagInfo = GameTagInfo.buildBean(listener.bean);
        GameNavigator.openGameTagDetail(ViewUtils.getContext(listener.holder.getContext()), tagInfo);
    }

    @Override
    public void onClick(View v) {
        // The listener is both the this object and the target, and the clicked view is the only
        // argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
