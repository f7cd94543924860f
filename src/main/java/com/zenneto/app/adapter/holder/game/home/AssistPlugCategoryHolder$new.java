/*
 * Handles a tap on a category row. Each instance keeps the holder, row position and bean from bind
 * time. onClick builds an AspectJ join point from the shared static part and passes it to
 * aroundOnClick, which asks ViewClickAspect whether the click may go ahead and, if so, runs
 * onClickBody. The body stores the tapped position as the selection shared by all rows, refreshes
 * the whole adapter so every row rebinds its highlight, forwards the tap to the holder's item
 * callback and logs a category-open event. Exceptions from the body are printed and swallowed, so
 * a failing callback never reaches the view.
 */
package com.zenneto.app.adapter.holder.game.home;

import android.view.View;

import app.common.service.ui.stats.GameEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AssistPlugCategoryHolder$new implements View.OnClickListener {

    public static JoinPoint.StaticPart onClickPart;
    
    public final AssistPlugCategoryHolder holder;
    
    public final int position;
    
    public final AssistPlugCategoryItemBean bean;
    
    public AssistPlugCategoryHolder$new(AssistPlugCategoryHolder holder, int position, AssistPlugCategoryItemBean bean) {
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }
    
    static {
        // Runs once at class load, so onClickPart is set before any onClick builds a join point
        // from it.
        AssistPlugCategoryHolder$new.initJoinPoints();
    }
    
    public static final void aroundOnClick(AssistPlugCategoryHolder$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The key is the listener's own toString(), because makeJP receives this listener as the
        // target. A rejected click does nothing.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                AssistPlugCategoryHolder$new.onClickBody(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    public static void initJoinPoints() {
        Factory factory = new Factory("AssistPlugCategoryHolder.java", AssistPlugCategoryHolder$new.class);
        AssistPlugCategoryHolder$new.onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.AssistPlugCategoryHolder$new", "android.view.View", "v", "", "void"), 36);
    }
    
    public static final void onClickBody(AssistPlugCategoryHolder$new listener, View view, JoinPoint joinPoint) {
        // The static selection must be set before notifyDataSetChanged, because each rebound row
        // compares its own position against it in bind.
        AssistPlugCategoryHolder.selectedPosition = listener.position;
        AssistPlugCategoryHolder.adapterOf(listener.holder).notifyDataSetChanged();
        AssistPlugCategoryHolder.callbackOf(listener.holder).onItemClick(view, listener.position, (AssistPlugCategoryItemBean) AssistPlugCategoryHolder.itemOf(listener.holder));
        GameEvents.openCategory(listener.bean.name);
    }
    
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(AssistPlugCategoryHolder$new.onClickPart, this, this, view);
        AssistPlugCategoryHolder$new.aroundOnClick(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }
}
