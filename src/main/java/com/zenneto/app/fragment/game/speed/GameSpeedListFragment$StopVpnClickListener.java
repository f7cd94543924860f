/*
 * Turns a tap on the header's stop view into the fragment's stopVPN, gated by ViewClickAspect.
 * onClick builds a JoinPoint from the static part prepared during class initialization and calls
 * the advice method. The advice checks isClickAllowed with the target's toString, then runs the
 * body in a try block that prints any Exception. stopVPN itself only shows a confirmation dialog,
 * and only while acceleration is running; the stop happens when the user confirms.
 */
package com.zenneto.app.fragment.game.speed;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSpeedListFragment$StopVpnClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameSpeedListFragment fragment;

    public GameSpeedListFragment$StopVpnClickListener(GameSpeedListFragment gameSpeedListFragment) {
        this.fragment = gameSpeedListFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameSpeedListFragment.java", GameSpeedListFragment$StopVpnClickListener.class);
        joinPointStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.speed.GameSpeedListFragment$final", "android.view.View", "view", "", "void"), 256);
    }

    public static final void onClick_aroundBody0(GameSpeedListFragment$StopVpnClickListener gameSpeedListFragment$StopVpnClickListener, View view, JoinPoint joinPoint) {
        // Returns as soon as the dialog is queued; the actual stop and the pendingCheck update
        // happen later, in the dialog's confirm callback.
        gameSpeedListFragment$StopVpnClickListener.fragment.stopVPN();
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1$advice(GameSpeedListFragment$StopVpnClickListener gameSpeedListFragment$StopVpnClickListener, View view, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody0(gameSpeedListFragment$StopVpnClickListener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
