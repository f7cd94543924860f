/*
 * Sends a tap to the fragment's openGameSettings, which opens the running game's detail page, once
 * ViewClickAspect.isClickAllowed agrees. onClick creates a JoinPoint with this listener as both
 * this and target and the view as its argument, then invokes the advice method. The advice runs
 * the body only when the tap is allowed and prints, rather than rethrows, any Exception. The
 * shared static part is created once in ajc$preClinit from the static initializer.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedListFragment$OpenGameSettingsClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameSpeedListFragment fragment;

    public GameSpeedListFragment$OpenGameSettingsClickListener(GameSpeedListFragment gameSpeedListFragment) {
        this.fragment = gameSpeedListFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameSpeedListFragment.java", GameSpeedListFragment$OpenGameSettingsClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedListFragment$class", "android.view.View", "view", "", "void"), 243);
    }

    public static final void onClick_aroundBody0(GameSpeedListFragment$OpenGameSettingsClickListener gameSpeedListFragment$OpenGameSettingsClickListener, View view, JoinPoint joinPoint) {
        // All guards live in openGameSettings: nothing happens unless acceleration is running and
        // the parsed game has a non-empty game id.
        gameSpeedListFragment$OpenGameSettingsClickListener.fragment.openGameSettings();
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1$advice(GameSpeedListFragment$OpenGameSettingsClickListener gameSpeedListFragment$OpenGameSettingsClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A refused tap returns without side effects; the check is made afresh on every click,
        // keyed by this listener's toString.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody0(gameSpeedListFragment$OpenGameSettingsClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
