/*
 * Routes a toolbar navigation click to the owning TitleFragment's handleBackPressed, which calls
 * the activity's onBackPressed. The click first gets an AspectJ join point and goes through only
 * when ViewClickAspect.isClickAllowed accepts it. Any Exception thrown while handling it is
 * printed and swallowed, so a failed back action does not propagate out of the click.
 */
package com.zenneto.app.fragment.base;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {

    public final TitleFragment fragment;

    public BackClickListener(TitleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Shared by every instance and filled by the static initializer when the class loads, so it is
     * set before any instance can receive a click.
     */
    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {

        Factory arrayJp = new Factory("TitleFragment.java", BackClickListener.class);
        clickJoinPoint = arrayJp.makeSJP("method-execution", arrayJp.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.base.TitleFragment$new", "android.view.View", "v", "", "void"), 162);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, jp, ViewClickAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    public static final void aroundClick(BackClickListener click, View v, JoinPoint point, ViewClickAspect clickAspect, ProceedingJoinPoint joinPoint) {
        // The key checked here is this listener's toString, because the join point built in
        // onClick uses the listener itself as its target.
        if (ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            try {
                performClick(click, v, joinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static final void performClick(BackClickListener click, View v, JoinPoint point) {
        click.fragment.handleBackPressed();
    }
}
