/*
 * Click listener for the fragment's VIP button container, with the same AspectJ click check as the
 * floating button. onClick builds a join point from the static part made once in the class
 * initializer. invokeAspect lets the click through only if ViewClickAspect.isClickAllowed agrees.
 * handleClick then picks one of two presenter actions from the application's screenshot flag. The
 * fragment's refreshSpeedTop reads the same flag to pick the button label, so the label and the
 * action match.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.report.send.feedback.GameSpeedActivity;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedDetailFragment$VipButtonClick implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameSpeedDetailFragment fragment;

    static {
        initJoinPoint();
    }

    public GameSpeedDetailFragment$VipButtonClick(GameSpeedDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static final void invokeAspect(GameSpeedDetailFragment$VipButtonClick listener, View view, JoinPoint jp,
            ViewClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key is this listener's toString(), because the join point's target is the listener
        // itself. Exceptions from handleClick are only printed.
        if (ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            try {
                handleClick(listener, view, joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailFragment.java", GameSpeedDetailFragment$VipButtonClick.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment$new", "android.view.View", "v", "", "void"), 189);
    }

    public static final void handleClick(GameSpeedDetailFragment$VipButtonClick listener, View v, JoinPoint jp) {
        // The flag true calls stopSpeedAndFinish and false calls requestOverlayPermission. Both
        // static accessors return the fragment's same presenter field, and that presenter is cast
        // to GameSpeedActivity. A presenter of another type throws ClassCastException, which
        // invokeAspect catches and prints.
        if (BoxApplication.instance.isScreenShotEnabled()) {
            ((GameSpeedActivity) GameSpeedDetailFragment.presenterOf(listener.fragment)).stopSpeedAndFinish();
        } else {
            ((GameSpeedActivity) GameSpeedDetailFragment.permissionPresenterOf(listener.fragment)).requestOverlayPermission();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        invokeAspect(this, v, makeJP, ViewClickAspect.getInstance(), (ProceedingJoinPoint) makeJP);
    }
}
