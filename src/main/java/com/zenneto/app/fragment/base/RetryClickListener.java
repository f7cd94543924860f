/*
 * Title-click handler that TitleFragment.setupToolbar installs. When
 * ViewClickAspect.isClickAllowed accepts the click, the fragment scrolls to the top, but only if
 * its isRetryable returns true. A failure is printed and not rethrown.
 */
package com.zenneto.app.fragment.base;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RetryClickListener implements View.OnClickListener {

    public final TitleFragment fragment;

    public RetryClickListener(TitleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoint();
    }

    public static void initJoinPoint() {

        Factory arrayJp = new Factory("TitleFragment.java", RetryClickListener.class);
        // Built once when the class loads; every onClick reuses this descriptor and only creates a
        // new dynamic JoinPoint.
        clickJoinPoint = arrayJp.makeSJP("method-execution", arrayJp.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.base.TitleFragment$try", "android.view.View", "v", "", "void"), 168);
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, jp, ViewClickAspect.getInstance(), (ProceedingJoinPoint) jp);
    }

    public static final void aroundClick(RetryClickListener click, View v, JoinPoint point, ViewClickAspect clickAspect, ProceedingJoinPoint joinPoint) {
        if (ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            try {
                performClick(click, v, joinPoint);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static final void performClick(RetryClickListener click, View v, JoinPoint point) {
        // TitleFragment.isRetryable returns false, so tapping the title has no effect unless a
        // subclass overrides it to return true.
        if (click.fragment.isRetryable()) {
            click.fragment.scrollToTop();
        }
    }
}
