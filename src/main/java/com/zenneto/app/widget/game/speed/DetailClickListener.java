/*
 * Handles taps on the region area of a GameSpeedLayoutBtn. Each tap builds a join point from the
 * shared static part and passes it to onClickAround, which runs onClickBody only if
 * ViewClickAspect allows the target. The body notifies the owner's detail listener, if one is set,
 * and then calls the owner's startSpeed with no extra listener.
 */
package com.zenneto.app.widget.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DetailClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer and shared by every instance, so it is set before
     * onClick first reads it.
     */
    public static JoinPoint.StaticPart clickStaticPart;
    public final GameSpeedLayoutBtn owner;

    static {
        initStaticPart();
    }

    public DetailClickListener(GameSpeedLayoutBtn owner) {
        this.owner = owner;
    }

    // Runs the click body only when ViewClickAspect lets this target be clicked.
    public static final void onClickAround(DetailClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                // Exceptions from the body are printed and not rethrown, so a failing click never
                // reaches the view.
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameSpeedLayoutBtn.java", DetailClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn$case",
                        "android.view.View", "v", "", "void"), 152);
    }

    public static final void onClickBody(DetailClickListener listener, View view, JoinPoint point) {
        if (listener.owner.detailListener != null) {
            listener.owner.detailListener.onAction();
        }
        // Both flags are false here, unlike the toggle and wrapped listeners, which pass true for
        // isClick and isShowVpnMask.
        listener.owner.startSpeed(null, false, false);
    }

    @Override
    public void onClick(View view) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
        onClickAround(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
