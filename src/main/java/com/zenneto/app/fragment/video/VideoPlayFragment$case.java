/*
 * Click listener for the fragment's mask view that sends each click through ViewClickAspect before
 * it toggles the mask state. onClick builds an AspectJ join point from a static part that is
 * prepared once when the class loads. aroundOnClick asks the aspect whether the click may go
 * ahead, and invokeOnClick then calls VideoPlayFragment.toggleFromClick on the held fragment.
 */
package com.zenneto.app.fragment.video;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VideoPlayFragment$case implements View.OnClickListener {
    /**
     * Built by initStaticPart in the static initializer, so it is set before any onClick runs.
     * Every instance shares it.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final VideoPlayFragment fragment;

    public VideoPlayFragment$case(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        // The cast relies on the join point returned by Factory.makeJP also being a
        // ProceedingJoinPoint.
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
        aroundOnClick(this, v, makeJP, ViewClickAspect.getInstance(), proceedingJoinPoint);
    }

    public static final void aroundOnClick(final VideoPlayFragment$case VideoPlayFragment_case, View v,
                                           JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the target's toString(). The target is this listener, and this class does not
        // override toString(), so each listener instance is checked on its own. An exception from
        // the click body is printed and not passed on to the view.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeOnClick(VideoPlayFragment_case, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("VideoPlayFragment.java", VideoPlayFragment$case.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.video.VideoPlayFragment$case", "android.view.View", "v", "",
                "void"),
            151);
    }

    public static final void invokeOnClick(VideoPlayFragment$case VideoPlayFragment_case, View v, JoinPoint joinPoint) {
        VideoPlayFragment.toggleFromClick(VideoPlayFragment_case.fragment);
    }
}
