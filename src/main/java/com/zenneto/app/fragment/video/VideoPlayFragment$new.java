/*
 * Click listener for the title bar's back control, wired through ViewClickAspect in the same way
 * as the mask listener. When the aspect allows the click, it calls isEmptyView() on the held
 * fragment, which resets the orientation, finishes the activity or exits fullscreen. The static
 * join-point part is built once when the class loads and is shared by every instance.
 */
package com.zenneto.app.fragment.video;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VideoPlayFragment$new implements View.OnClickListener {
    /**
     * Set by the static initializer through initStaticPart before any instance can receive a
     * click.
     */
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final VideoPlayFragment fragment;

    public VideoPlayFragment$new(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    static {
        initStaticPart();
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(joinPointStaticPart, this, this, v);
        ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) makeJP;
        aroundOnClick(this, v, makeJP, ViewClickAspect.getInstance(), proceedingJoinPoint);
    }

    public static final void aroundOnClick(final VideoPlayFragment$new VideoPlayFragment_new, View v,
                                           JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A click is dropped when isClickAllowed returns false. A failure inside the fragment is
        // printed instead of being thrown to the view.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                invokeOnClick(VideoPlayFragment_new, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory = new Factory("VideoPlayFragment.java", VideoPlayFragment$new.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.fragment.video.VideoPlayFragment$new", "android.view.View", "v", "",
                "void"),
            90);
    }

    public static final void invokeOnClick(VideoPlayFragment$new VideoPlayFragment_new, View v, JoinPoint joinPoint) {
        // The boolean result of isEmptyView() is ignored here.
        VideoPlayFragment_new.fragment.isEmptyView();
    }
}
