/*
 * Handles a tap on one guide page. It advances the ViewPager to the next page or, on the last
 * page, leaves through GuideFragment's finish path. The page index and image array are fixed at
 * construction. Each tap is wrapped in an AspectJ join point and runs only if ViewClickAspect lets
 * it through.
 */
package com.zenneto.app.fragment.invate;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuidePageClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;

    public final GuideFragment fragment;
    /**
     * The same array the fragment used to build its pages; only its length is read, to find the
     * last position.
     */
    public final int[] imageResIds;
    /**
     * Zero-based index of the page this listener was attached to.
     */
    public final int position;

    static {
        initStaticPart();
    }

    public GuidePageClickListener(GuideFragment fragment, int position, int[] imageResIds) {
        this.fragment = fragment;
        this.position = position;
        this.imageResIds = imageResIds;
    }

    // ViewClickAspect's around advice, woven in: the click body only runs when the aspect lets the click through
    public static final void onClickAdvice(GuidePageClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // Gate keyed by this listener's toString(); an exception from paging or finishing is
        // printed and dropped.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticPart() {
        Factory factory;
        clickStaticPart = (factory = new Factory("GuideFragment.java", GuidePageClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.invate.GuideFragment$new",
                "android.view.View", "v", "", "void"), 70);
    }

    public static final void onClickBody(GuidePageClickListener listener, View view, JoinPoint point) {
        // With three images, taps on positions 0 and 1 move to pages 1 and 2. Position 2 equals
        // length - 1 and leaves the guide.
        if (listener.position == listener.imageResIds.length - 1) {
            GuideFragment.invokeFinishToMain(listener.fragment);

        } else {
            GuideFragment.getViewPager(listener.fragment).setCurrentItem(listener.position + 1);
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAdvice(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
