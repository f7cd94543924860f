/*
 * Opens the detail page of the third assist plug in a RecommendAssistToolsItemHolder group when
 * that slot is clicked. onClick builds an AspectJ join point from the static part created when the
 * class loads. aroundClick asks ViewClickAspect whether the click may proceed. clickBody then
 * calls the holder's openAssistPlug with the item captured at bind time.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ThirdItemClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final RecommendAssistToolsItemHolder holder;
    public final AssistPlugItemBean item;

    static {
        // Prepares clickJoinPoint before the first click, since onClick depends on it.
        initJoinPoint();
    }

    public ThirdItemClickListener(RecommendAssistToolsItemHolder holder, AssistPlugItemBean item) {
        this.holder = holder;
        this.item = item;
    }

    // Runs the click body only when ViewClickAspect lets the click through.
    public static final void aroundClick(ThirdItemClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // The gate key is the string form of the join point target, this listener. A refused click
        // does nothing, and exceptions from clickBody are printed and swallowed.
        if (ViewClickAspect.isClickAllowed(proceedingPoint.getTarget().toString())) {
            try {
                clickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("RecommendAssistToolsItemHolder.java", ThirdItemClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.adapter.holder.game.home.recommend.RecommendAssistToolsItemHolder$case",
                        "android.view.View", "v", "", "void"), 75);
    }

    public static final void clickBody(ThirdItemClickListener listener, View view, JoinPoint point) {
        // The item was captured when bind wired slot three, and rebinding replaces this listener
        // with one holding the new item.
        listener.holder.openAssistPlug(listener.item);
    }

    @Override
    public void onClick(View view) {
        // Target and this are both the listener, with the clicked view as the only argument.
        JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
        aroundClick(this, view, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
