/*
 * Handles a tap on the control that GameEditorRecommendDetailFragment.showRecommend passes to
 * CommentBottomLayout.bindRecommend, with one listener made per recommendation. onClick builds a
 * join point from the shared static part. click runs the action only if
 * ViewClickAspect.isClickAllowed accepts the target's toString, and prints any exception.
 * openDetail then passes the bound bean's id, as a string, with the fragment's context to
 * GameNavigator.openGameScore.
 */
package com.zenneto.app.fragment.game.recommend;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the comment editor of the recommended topic; clicks pass through the view click aspect first.
 */
public class DetailClickListener implements View.OnClickListener {
    /**
     * Created once in the static initializer and reused for every click of every instance.
     */
    public static JoinPoint.StaticPart staticPart;
    public final GameEditorRecommendDetailFragment fragment;
    /**
     * The recommendation captured at bind time; its id is what gets opened, whatever the presenter
     * holds later.
     */
    public final GameEditorRecommendBean bean;

    static {
        initStaticPart();
    }

    public DetailClickListener(GameEditorRecommendDetailFragment fragment, GameEditorRecommendBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        click(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameEditorRecommendDetailFragment.java", DetailClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment$break",
                        "android.view.View", "v", "", "void"), 272);
    }

    public static final void click(DetailClickListener listener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // When the check refuses the target's string form, the tap is ignored silently.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                openDetail(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void openDetail(DetailClickListener detailClickListener, View view, JoinPoint joinPoint) {
        // Unlike CommentOpenClickListener, no login check is made before navigating; the numeric
        // id is turned into a string for the navigator.
        GameNavigator.openGameScore(detailClickListener.fragment.getContext(), String.valueOf(detailClickListener.bean.id));
    }

}
