/*
 * Handles taps on an editor article title by opening the editor recommend detail page for topicId,
 * using the holder's Context. onClick builds a join point from the static part created once per
 * class, then passes it to onClickAround. onClickAround asks ViewClickAspect.canClick with the
 * target's string form and calls onClickBody only when it returns true. Any exception thrown
 * during navigation is printed rather than passed on.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ArticleClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickStaticPart;
    public final EditorDetailArticleHolder holder;
    public final String topicId;

    static {
        // The static part is built once, when the class loads, and every onClick reuses it.
        initStaticParts();
    }

    public ArticleClickListener(EditorDetailArticleHolder holder, String topicId) {
        this.holder = holder;
        this.topicId = topicId;
    }

    // Runs the click body only when the click aspect lets this target through
    public static final void onClickAround(ArticleClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
        // When canClick returns false, the tap is dropped and nothing is shown.
        if (ViewClickAspect.canClick(proceedingPoint.getTarget().toString())) {
            try {
                onClickBody(listener, view, proceedingPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void initStaticParts() {
        Factory factory;
        clickStaticPart = (factory = new Factory("EditorDetailArticleHolder.java", ArticleClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.zenneto.app.adapter.holder.game.editor.EditorDetailArticleHolder$new", "android.view.View",
                "v", "", "void"), 51);
    }

    public static final void onClickBody(ArticleClickListener listener, View view, JoinPoint point) {
        GameNavigator.openEditorRecommendDetail(listener.holder.getContext(), listener.topicId);
    }

    @Override
    public void onClick(View v) {
        // This listener is passed as both the this-object and the target, so canClick receives
        // this listener's toString().
        JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
        onClickAround(this, v, point, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) point);
    }
}
