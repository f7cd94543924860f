/*
 * Click handler for the log status line. onClick passes through the same ViewClickAspect gate as
 * the URL row listeners. When the click is allowed, toggleLog flips the global LogUtils flag and
 * rewrites the fragment's status text to match.
 */
package com.zenneto.app.fragment.manager;

import android.view.View;

import app.util.LogUtils;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameArchiveFragment$LogToggleClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final GameArchiveFragment fragment;

    static {
        initJoinPoint();
    }

    public GameArchiveFragment$LogToggleClickListener(GameArchiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // 点击先经过 ViewClickAspect 过滤
    public static final void aroundClick(final GameArchiveFragment$LogToggleClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // When isClickAllowed refuses, the toggle is skipped and the label keeps its current text.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            try {
                toggleLog(listener, view, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static final void toggleLog(final GameArchiveFragment$LogToggleClickListener listener, View v, JoinPoint joinPoint) {
        // The label is set from a fresh isLogEnabled() read rather than from enable, so it shows
        // whatever state LogUtils actually holds after the set.
        boolean enable = !LogUtils.isLogEnabled();
        LogUtils.setLogEnabled(enable);
        listener.fragment.logStatusView.setText(LogUtils.isLogEnabled() ? "日志状态：开启" : "日志状态：关闭");
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameArchiveFragment.java", GameArchiveFragment$LogToggleClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.manager.GameArchiveFragment$try", "android.view.View", "v", "", "void"), 126);
    }
}
