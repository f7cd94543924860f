/*
 * Opens the game tag page for a game-type vertical recommendation section when its title is
 * clicked. Every click is wrapped in a join point built from one class-wide static part. That join
 * point goes through the ViewClickAspect gate. If the gate allows it, a GameTagInfo is built from
 * the bean and the holder's context is used to navigate.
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
 * desc   : 纵向列表标题点击，打开游戏标签页
 */
public class VerticalTitleClickListener implements View.OnClickListener{

    /**
     * Assigned in the static initializer, so it is ready before the first click on any instance.
     */
    public static JoinPoint.StaticPart clickStaticPart;

    public final RecommendGameOrCustomVerticalHolder holder;
    public final HomeNewRecommendBean bean;

    static {
        initStaticPart();
    }

    public VerticalTitleClickListener(RecommendGameOrCustomVerticalHolder holder, HomeNewRecommendBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    /**
     * The gate receives the target's toString. Because the target is this listener and the class
     * does not override toString, the key is its class name plus identity hash, so each instance
     * is gated on its own. Exceptions from the navigation step are printed and swallowed here.
     */
    public static final void onClickAround(VerticalTitleClickListener listener, View v, JoinPoint joinPoint,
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
        Factory factory = new Factory("RecommendGameOrCustomVerticalHolder.java", VerticalTitleClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameOrCustomVerticalHolder$new",
                "android.view.View", "v", "", "void"), 86);
    }

    public static final void onClickInternal(VerticalTitleClickListener listener, View v, JoinPoint joinPoint) {
        GameTagInfo tagInfo = GameTagInfo.buildBean(listener.bean);
        GameNavigator.openGameTagDetail(ViewUtils.getContext(listener.holder.getContext()), tagInfo);
    }

    @Override
    public void onClick(View v) {
        // A new join point is made per click, with this listener as both this object and target
        // and the view as the argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
