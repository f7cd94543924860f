/*
 * Handles taps on the search bar's clear icon behind ViewClickAspect's gate. onClick builds a join
 * point from the static part prepared when the class loads, and aspectOnClick asks the aspect
 * whether a click on that target is allowed. If it is, clearSearch empties the field and sends an
 * empty keyword to the layout's search callback. Exceptions from clearing are printed and
 * swallowed.
 */
package com.zenneto.app.widget.toolbar;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearClickListener implements View.OnClickListener {

    /**
     * Created once in the static initializer and reused for every click.
     */
    public static JoinPoint.StaticPart CLEAR_JOIN_POINT;

    public final ActionBarSearchLayout layout;

    public ClearClickListener(ActionBarSearchLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(CLEAR_JOIN_POINT, this, this, view);
        aspectOnClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory = new Factory("ActionBarSearchLayout.java", ClearClickListener.class);
        CLEAR_JOIN_POINT = factory.makeSJP("method-execution", factory
                .makeMethodSig("1", "onClick", "com.zenneto.app.widget.toolbar.ActionBarSearchLayout$try", "android.view.View", "view", "", "void"), 86);
    }

    public static final void aspectOnClick(ClearClickListener listener, View viewRef, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pointBound) {
        // The gate is keyed on the target's toString; a refused click does nothing at all.
        if (ViewClickAspect.isClickAllowed(pointBound.getTarget().toString())) {
            try {
                clearSearch(listener, viewRef, pointBound);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void clearSearch(ClearClickListener listener, View viewRef, JoinPoint joinPoint) {
        // Clearing the text also hides the clear icon through the layout's watcher; the callback,
        // if set, then receives an empty keyword.
        listener.layout.setSubtitleText("");
        if (ActionBarSearchLayout.getSearchListener(listener.layout) != null) {
            ActionBarSearchLayout.getSearchListener(listener.layout).onKeyword("");
        }
    }
}
