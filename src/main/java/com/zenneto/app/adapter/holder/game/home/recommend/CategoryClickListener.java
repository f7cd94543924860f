/*
 * Handles a tap on one hot-category tile by opening that category's tag detail screen, after a
 * ViewClickAspect gate has allowed the tap. onClick builds a join point from the static part
 * prepared at class load and hands it to onClick_aroundBody6. That method asks
 * ViewClickAspect.isClickAllowed whether to proceed, and only then does onClick_aroundBody7
 * perform the navigation for the bound item.
 */
package com.zenneto.app.adapter.holder.game.home.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;
import app.util.ViewUtils;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CategoryClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and assigned once by ajc$preClinit from the static initializer, so
     * it is set before any onClick can run.
     */
    public static JoinPoint.StaticPart ajc$tjp_0;
    public final RecommendHotCategoriesItemHolder holder;
    public final HomeIndexAreaItem item;

    public CategoryClickListener(RecommendHotCategoriesItemHolder holder, HomeIndexAreaItem item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * The gate is keyed by the toString() of the join point's target, which onClick sets to this
     * listener. A denied tap does nothing, and any exception from the navigation is printed and
     * swallowed rather than reaching the view.
     */
    public static final void onClick_aroundBody6(CategoryClickListener categoryClickListener, View v, JoinPoint joinPoint, ViewClickAspect viewClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                onClick_aroundBody7(categoryClickListener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("RecommendHotCategoriesItemHolder.java", CategoryClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesItemHolder$new", "android.view.View", "v", "", "void"), 54);
    }

    static {
        ajc$preClinit();
    }

    public static final void onClick_aroundBody7(CategoryClickListener listener, View v, JoinPoint aspectJoinPoint) {
        // Converts the item captured when the tile was bound, so the tap always opens the category
        // that tile showed.
        GameTagInfo gameTagInfo = GameTagInfo.buildBean(listener.item);
        GameNavigator.openGameTagDetail(ViewUtils.getContext(listener.holder.getContext()), gameTagInfo);
    }

    @Override
    public void onClick(View view) {
        ViewClickAspect aspect = ViewClickAspect.getInstance();
        // Passes this as both the executing object and the target, which is what the gate reads.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClick_aroundBody6(this, view, joinPoint, aspect, (ProceedingJoinPoint) joinPoint);
    }
}
