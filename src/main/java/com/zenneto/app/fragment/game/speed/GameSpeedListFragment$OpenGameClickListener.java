/*
 * Forwards a tap to the fragment's openGame after the click passes ViewClickAspect.isClickAllowed;
 * openGame acts only while acceleration is running. onClick packs this listener and the view into
 * a JoinPoint using joinPointStaticPart. The advice method then either drops the tap or calls the
 * body inside a try block that prints any Exception. joinPointStaticPart is shared by all
 * instances and is set once during class initialization.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedListFragment$OpenGameClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    /**
     * Held for the listener's lifetime and read on every allowed tap, so the listener keeps a
     * strong reference to the fragment while it is attached to a view.
     */
    public final GameSpeedListFragment fragment;

    public GameSpeedListFragment$OpenGameClickListener(GameSpeedListFragment gameSpeedListFragment) {
        this.fragment = gameSpeedListFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameSpeedListFragment.java", GameSpeedListFragment$OpenGameClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedListFragment$catch", "android.view.View", "view", "", "void"), 237);
    }

    public static final void onClick_aroundBody0(GameSpeedListFragment$OpenGameClickListener gameSpeedListFragment$OpenGameClickListener, View view, JoinPoint joinPoint) {
        gameSpeedListFragment$OpenGameClickListener.fragment.openGame();
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1$advice(GameSpeedListFragment$OpenGameClickListener gameSpeedListFragment$OpenGameClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody0(gameSpeedListFragment$OpenGameClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
