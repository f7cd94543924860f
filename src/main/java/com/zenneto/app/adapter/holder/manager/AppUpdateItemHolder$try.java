/*
 * Click listener for the arrow of an update row. Each click goes through an AspectJ join point and
 * ViewClickAspect's allow check. handleClick then reports the update-log event and toggles the log
 * between single-line and full text. The state lives in the bean's mIsExpand flag, which
 * AppUpdateItemHolder.bind reads, so the choice survives rebinding.
 */
package com.zenneto.app.adapter.holder.manager;

import android.view.View;

import app.common.service.ui.stats.GameUpdateEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppUpdateItemHolder$try implements View.OnClickListener {

    public final AppUpdateItemHolder holder;
    public final GameInfoAndTagBean info;

    public AppUpdateItemHolder$try(AppUpdateItemHolder holder, GameInfoAndTagBean info) {
        this.holder = holder;
        this.info = info;
    }

    // Builds the static join point describing onClick for the click aspect.
    public static void initJoinPoints() {
        Factory factory = new Factory("AppUpdateItemHolder.java", AppUpdateItemHolder$try.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.manager.AppUpdateItemHolder$try", "android.view.View", "v", "", "void"), 80);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the aspect allows it for this target.
    public static final void aroundOnClick(AppUpdateItemHolder$try listener, View v, JoinPoint joinPoint,
                                   ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        String objStr = pjp.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(objStr)) {
            try {
                handleClick(listener, v, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void handleClick(AppUpdateItemHolder$try listener, View v, JoinPoint joinPoint) {
        // The event is reported before the visibility check, so it fires even when the toggle is
        // hidden.
        GameUpdateEvents.showUpdateLog();

        // expandText is GONE when bind's posted layout check found the collapsed log was not
        // truncated, so there is nothing to expand and the click changes nothing.
        if (listener.holder.expandText.getVisibility() == View.GONE) {
            return;
        }

        // The single-line mode, the bean flag and the expandText label are switched in the same
        // step so the three stay in agreement; the label set here matches the one bind picks for
        // that flag value.
        if (listener.info.mIsExpand) {
            listener.holder.updateLogText.setSingleLine(true);
            listener.info.mIsExpand = false;
            listener.holder.expandText.setText("全部");
        } else {
            listener.holder.updateLogText.setSingleLine(false);
            listener.info.mIsExpand = true;
            listener.holder.expandText.setText("收起");
        }
    }

    static {
        initJoinPoints();
    }

    public static JoinPoint.StaticPart clickJoinPoint;

}
