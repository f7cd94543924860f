/*
 * Handles a tap on the hot-categories title bar by opening the category label screen, after a
 * ViewClickAspect gate has allowed it. onClick wraps the tap in a join point built from the static
 * part prepared at class load. onClick_aroundBody0 proceeds only when isClickAllowed approves the
 * target, and onClick_aroundBody1 then navigates using the owning holder's context.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class TitleClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer, before any tap is handled.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final RecommendHotCategoriesHolder holder;

    public TitleClickListener(RecommendHotCategoriesHolder holder) {
        this.holder = holder;
    }

    public static final void onClick_aroundBody0(TitleClickListener titleClickListener, View v, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // A denied tap is dropped with no effect. An exception thrown while navigating is printed
        // and swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody1(titleClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendHotCategoriesHolder.java", TitleClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesHolder$new", "android.view.View", "v", "", "void"), 60);
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody1(TitleClickListener listener, View v, JoinPoint aspectJoinPoint) {
        // Only the holder's context is needed; no bound data is passed to the category label
        // screen.
        GameNavigator.openCategoryLabel(listener.holder.getContext());
    }


    @Override
    public void onClick(View view) {
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // Passes this as both the executing object and the target, so the gate judges this
        // listener.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody0(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }
}
