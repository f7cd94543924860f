/*
 * Forwards a tap on a speed-list row's action button to the holder's item listener, with the row
 * position and bean, after ViewClickAspect decides whether the click may proceed. A static
 * join-point descriptor is created once at class load. Each onClick builds a join point from that
 * descriptor, with this listener as target, and routes it through aroundClick to doClick. The
 * position and bean are fixed when bind creates the listener.
 */
package com.zenneto.app.adapter.holder.game;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedDownloadClickListener implements View.OnClickListener {

    public final GameSpeedDownloadListItemHolder holder;
    public final int position;
    public final GameSpeedItemBean bean;

    public GameSpeedDownloadClickListener(GameSpeedDownloadListItemHolder holder, int position, GameSpeedItemBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    /**
     * Shared by all instances and set by the static block before any instance can receive a click.
     */
    public static JoinPoint.StaticPart CLICK_POINT;

    static {
        initJoinPoints();
    }

    public static void initJoinPoints() {
        Factory factory = new Factory("GameSpeedDownloadListItemHolder.java", GameSpeedDownloadClickListener.class);
        CLICK_POINT = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.zenneto.app.adapter.holder.game.GameSpeedDownloadListItemHolder$new",
                        "android.view.View",
                        "view",
                        "",
                        "void"
                ),
                65
        );
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(CLICK_POINT, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

    // The click is handled only when ViewClickAspect allows it for this target
    public static final void aroundClick(GameSpeedDownloadClickListener listener, View v, JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onClick passes this listener as the target, so the string checked is this listener's own
        // toString.
        String pointOn = proceedingJoinPoint.getTarget().toString();
        if (ViewClickAspect.isClickAllowed(pointOn)) {
            try {
                doClick(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                // An Exception from the item listener is printed and not rethrown.
                e.printStackTrace();
            }
        }

    }

    public static final void doClick(GameSpeedDownloadClickListener listener, View view, JoinPoint joinPoint) {
        // The null check uses getLocalHelper and the call uses getSpeedHelper. Both return the
        // holder's itemListener, so the call is skipped only when no item listener is set.
        if (GameSpeedDownloadListItemHolder.getLocalHelper(listener.holder) != null) {
            GameSpeedDownloadListItemHolder.getSpeedHelper(listener.holder).onItemClick(view, listener.position, listener.bean);
        }
    }


}
