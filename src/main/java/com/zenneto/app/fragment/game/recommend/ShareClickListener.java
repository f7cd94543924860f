/*
 * Handles a tap on the share control that GameEditorRecommendDetailFragment.showRecommend binds.
 * onClick builds a join point from the shared static part and hands it to click. click runs
 * openShareSheet only when ViewClickAspect.isClickAllowed accepts the target's string form, and
 * prints any exception the action throws. openShareSheet calls the fragment's static
 * triggerShareDialog, which builds the share dialog if needed and shows it.
 */
package com.zenneto.app.fragment.game.recommend;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the share dialog; clicks pass through the view click aspect first.
 */
public class ShareClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer; every instance's clicks build their join points from it.
     */
    public static JoinPoint.StaticPart staticPart;
    public final GameEditorRecommendDetailFragment fragment;

    static {
        initStaticPart();
    }

    public ShareClickListener(GameEditorRecommendDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        click(this, view, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public static void initStaticPart() {
        Factory factory = new Factory("GameEditorRecommendDetailFragment.java", ShareClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.fragment.game.recommend.GameEditorRecommendDetailFragment$catch",
                        "android.view.View", "v", "", "void"), 277);
    }

    public static final void click(ShareClickListener listener, View view, JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The target is this listener, so a refused check drops the tap without any feedback.
        if (ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString())) {
            try {
                openShareSheet(listener, view, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void openShareSheet(ShareClickListener listener, View view, JoinPoint joinPoint) {
        // The fragment's private showShareDialog is reached through its static triggerShareDialog.
        GameEditorRecommendDetailFragment.triggerShareDialog(listener.fragment);
    }
}
