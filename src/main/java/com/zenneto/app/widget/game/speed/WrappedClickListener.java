/*
 * Wraps whatever listener GameSpeedLayoutBtn.setOnClickListener receives, so taps on the row
 * always reach startSpeed. Each tap builds a join point from the shared static part, and
 * onClickAround runs onClickBody only if ViewClickAspect allows the target. The body passes the
 * wrapped listener to startSpeed, which runs it before starting speed for the bound item.
 */
package com.zenneto.app.widget.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WrappedClickListener implements View.OnClickListener{
    public static JoinPoint.StaticPart clickStaticPart;
    public final GameSpeedLayoutBtn owner;
    /**
     * May be null, because bindItem calls setOnClickListener(null). startSpeed checks for null
     * before calling it.
     */
    public final View.OnClickListener clickListener;

    static {
        initStaticPart();
    }

    public WrappedClickListener(GameSpeedLayoutBtn owner, View.OnClickListener listener) {
        this.owner = owner;
        this.clickListener = listener;
    }

    // Runs the click body only when ViewClickAspect lets this target be clicked.
    public static final void onClickAround(WrappedClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                // Exceptions from the listener or from startSpeed are printed and not rethrown.
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameSpeedLayoutBtn.java", WrappedClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn$new",
                        "android.view.View", "v", "", "void"), 120);
    }

    public static final void onClickBody(WrappedClickListener listener, View view, JoinPoint point) {
        // Passes true for isClick and isShowVpnMask, as the toggle listener does.
        listener.owner.startSpeed(listener.clickListener, true, true);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

}
