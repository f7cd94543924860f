/*
 * Handles clicks on the game detail comment button through ViewClickAspect. onClick builds a join
 * point from the static part made when the class loads, and onClickAdvice runs doClick only if the
 * aspect allows the target. doClick records a review event and then asks the owning layout to
 * refresh its model. Any exception thrown during the click is caught and printed.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Comment button click listener with the ViewClickAspect advice woven in
public class GameDetailBottomLayout$new implements View.OnClickListener {
    public static JoinPoint.StaticPart joinPointStaticPart;
    public final GameDetailBottomLayout layout;

    public GameDetailBottomLayout$new(GameDetailBottomLayout layout) {
        this.layout = layout;
    }

    public static final void doClick(GameDetailBottomLayout$new listener, View v, JoinPoint joinPoint) {
        GameDetailEvents.writeReview();
        listener.layout.refreshModel();
    }

    static {
        // The static part has to exist before any onClick, since Factory.makeJP uses it.
        initPointcut();
    }

    public static void initPointcut() {
        Factory factory = new Factory("GameDetailBottomLayout.java", GameDetailBottomLayout$new.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.detail.GameDetailBottomLayout$new", "android.view.View", "v", "", "void"), 99);
    }

    // Runs the click only when the aspect allows it for the target
    public static final void onClickAdvice(GameDetailBottomLayout$new listener, View v, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // The listener itself is the target here, so the check is keyed on its toString value.
        boolean allowed = ViewClickAspect.isClickAllowed(proceedingJoinPoint.getTarget().toString());
        if (allowed) {
            try {
                doClick(listener, v, proceedingJoinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both "this" and target.
        JoinPoint pointJoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAdvice(this, v, pointJoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) pointJoint);
    }
}
