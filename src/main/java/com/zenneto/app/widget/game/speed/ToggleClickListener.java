/*
 * Handles taps on the status text of a GameSpeedLayoutBtn. Each tap builds a join point from the
 * shared static part, and onClickAround runs onClickBody only if ViewClickAspect allows the
 * target. The body notifies the owner's toggle listener, if one is set, and then calls startSpeed
 * with isClick and isShowVpnMask true.
 */
package com.zenneto.app.widget.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ToggleClickListener implements View.OnClickListener {
    /**
     * Set once in the static initializer and shared by every instance.
     */
    public static JoinPoint.StaticPart clickStaticPart;
    public final GameSpeedLayoutBtn owner;

    static {
        initStaticPart();
    }

    public ToggleClickListener(GameSpeedLayoutBtn owner) {
        this.owner = owner;
    }

    // Runs the click body only when ViewClickAspect lets this target be clicked.
    public static final void onClickAround(ToggleClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                // Exceptions are printed and not rethrown, so the click ends quietly.
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameSpeedLayoutBtn.java", ToggleClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn$try",
                        "android.view.View", "v", "", "void"), 141);
    }

    public static final void onClickBody(ToggleClickListener listener, View view, JoinPoint point) {
        if (listener.owner.toggleListener != null) {
            listener.owner.toggleListener.onAction();
        }
        // No extra listener is passed, so startSpeed goes straight to the bound item and returns
        // early if none is bound.
        listener.owner.startSpeed(null, true, true);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAround(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
