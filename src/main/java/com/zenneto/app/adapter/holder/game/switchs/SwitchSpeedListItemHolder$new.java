/*
 * Click listener for the feedback label of a switch speed list row. It keeps the row holder and
 * the bean it was created for. On a click it builds an AspectJ join point from the static part
 * prepared at class load and asks ViewClickAspect whether the click is allowed. Only then does it
 * convert the bean and open the run feedback screen with the holder's context. Exceptions thrown
 * by that step are printed and not rethrown.
 */
package com.zenneto.app.adapter.holder.game.switchs;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SwitchSpeedListItemHolder$new implements View.OnClickListener {

    public final SwitchSpeedListItemHolder holder;
    public final SwitchSpeedItemBean bean;

    /**
     * A new instance is made on each bind, so the bean captured here is the one bound when the
     * listener was attached.
     */
    public SwitchSpeedListItemHolder$new(SwitchSpeedListItemHolder holder, SwitchSpeedItemBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    // Builds the static join point describing onClick for the click aspect.
    public static void initJoinPoints() {
        Factory factory = new Factory("SwitchSpeedListItemHolder.java", SwitchSpeedListItemHolder$new.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.switchs.SwitchSpeedListItemHolder$new", "android.view.View", "v", "", "void"), 59);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundOnClick(SwitchSpeedListItemHolder$new listener, View v, JoinPoint joinPoint,
                                   ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        String objStr = pjp.getTarget().toString();
        // The target is this listener, so the string checked is its default Object toString form;
        // when the check returns false the click is dropped without any feedback.
        if (ViewClickAspect.isClickAllowed(objStr)) {
            try {
                handleClick(listener, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void handleClick(SwitchSpeedListItemHolder$new listener, View v, JoinPoint joinPoint) {
        // openRunFeedback takes a GameSpeedItemBean, so the switch bean is converted first.
        GameSpeedItemBean itemBean = GameSpeedItemBean.buildItemBean(listener.bean);
        GameNavigator.openRunFeedback(listener.holder.getContext(), itemBean);
    }

    static {
        // Runs at class load so clickJoinPoint is set before any onClick. The field is declared
        // below without an initializer, so this assignment is not reset afterwards.
        initJoinPoints();
    }

    public static JoinPoint.StaticPart clickJoinPoint;

}
