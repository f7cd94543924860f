/*
 * Closes the full-screen picture viewer when a picture is tapped. onClick builds a join point from
 * the static part prepared in the static block and hands it to aroundOnClick. aroundOnClick
 * consults ViewClickAspect.isClickAllowed with the target's string form and only then calls
 * handleClick. handleClick first finishes the activity found from the view's context and falls
 * back to the activity stored on the adapter.
 */
package com.zenneto.app.adapter.pager;

import android.view.View;

import app.util.ViewUtils;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PictureViewClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final PictureViewPagerAdapter adapter;

    static {
        initFactory();
    }

    public PictureViewClickListener(PictureViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    // Clicks pass through ViewClickAspect before being handled
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundOnClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static final void handleClick(PictureViewClickListener click, View v, JoinPoint joinPoint) {
        try {
            // If this throws, the adapter's activity is finished instead; a null activity there
            // lands in the inner catch and is only printed.
            ViewUtils.finishActivity(v.getContext());
        } catch (Exception e) {
            try {
                click.adapter.activity.finish();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void initFactory() {
        Factory factory = new Factory("PictureViewPagerAdapter.java", PictureViewClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.pager.PictureViewPagerAdapter$new", "android.view.View", "v", "", "void"), 61);
    }

    public static final void aroundOnClick(PictureViewClickListener click, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                handleClick(click, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
