/*
 * Click listener for the fragment's floating button. It opens the member center page, but only
 * when the click check allows it. onClick wraps each click in an AspectJ join point built from a
 * static part that the class initializer creates once, then calls invokeAspect. invokeAspect asks
 * ViewClickAspect.isClickAllowed and runs handleClick only on approval. Any exception from
 * handleClick is printed and not rethrown.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import app.common.service.ui.nav.PageNavigator;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedDetailFragment$FloatingButtonClick implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameSpeedDetailFragment fragment;

    static {
        initJoinPoint();
    }

    public GameSpeedDetailFragment$FloatingButtonClick(GameSpeedDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static final void invokeAspect(GameSpeedDetailFragment$FloatingButtonClick listener, View view,
            JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The join point was made with this listener as its target, so the key checked is the
        // listener's toString(). A refused click is dropped with no feedback.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                handleClick(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameSpeedDetailFragment.java", GameSpeedDetailFragment$FloatingButtonClick.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment$else", "android.view.View", "v", "", "void"), 288);
    }

    public static final void handleClick(GameSpeedDetailFragment$FloatingButtonClick listener, View view, JoinPoint joinPoint) {
        // The fragment's protected activity is reached through its static accessor, because this
        // listener lives outside the fragment class.
        PageNavigator.openMemberCenter(GameSpeedDetailFragment.hostActivityOf(listener.fragment));
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, view);
        invokeAspect(this, view, makeJP, ViewClickAspect.getInstance(), (ProceedingJoinPoint) makeJP);
    }
}
