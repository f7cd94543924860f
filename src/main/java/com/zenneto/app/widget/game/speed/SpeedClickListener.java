/*
 * Wraps GameSpeedBtn clicks so each tap passes through ViewClickAspect before the button's
 * startSpeed runs with the caller's listener. onClick builds an AspectJ join point from a static
 * part prepared once at class load. onClickAround then asks the aspect whether the click is
 * allowed, and only then does onClickBody run. Exceptions from the body are printed and dropped.
 */
package com.zenneto.app.widget.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SpeedClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameSpeedBtn btn;
    public final View.OnClickListener listener;

    static {
        initStaticParts();
    }

    public SpeedClickListener(GameSpeedBtn btn, View.OnClickListener listener) {
        this.btn = btn;
        this.listener = listener;
    }

    /**
     * ViewClickAspect的点击拦截：只有允许点击时才执行点击逻辑
     */
    public static final void onClickAround(SpeedClickListener clickListener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The check is keyed by the target's string form, and the target here is this listener, as
        // passed to makeJP.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClickBody(clickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticParts() {
        Factory factory = new Factory("GameSpeedBtn.java", SpeedClickListener.class);
        // Built once in the static initializer, so every click reuses the same static part.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.speed.GameSpeedBtn$new",
                        "android.view.View", "v", "", "void"), 60);
    }

    public static final void onClickBody(SpeedClickListener clickListener, View view, JoinPoint joinPoint) {
        clickListener.btn.startSpeed(clickListener.listener);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAround(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

}
