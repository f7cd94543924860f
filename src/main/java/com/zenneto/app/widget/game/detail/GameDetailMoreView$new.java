/*
 * Click listener for GameDetailMoreView that toggles its expanded state. onClick wraps the call in
 * a join point built from ajc$tjp_0, aroundClick runs performClick only when
 * ViewClickAspect.isClickAllowed accepts the target's string form, and an exception from the
 * toggle is printed instead of thrown.
 */
package com.zenneto.app.widget.game.detail;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailMoreView$new implements View.OnClickListener {
    public static JoinPoint.StaticPart ajc$tjp_0;

    public final GameDetailMoreView moreView;

    static {
        ajc$preClinit();
    }

    public GameDetailMoreView$new(GameDetailMoreView moreView) {
        this.moreView = moreView;
    }

    /**
     * A rejected click leaves the view exactly as it was.
     */
    public static final void aroundClick(GameDetailMoreView$new listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint point) {
        if (ViewClickAspect.isClickAllowed(point.getTarget().toString())) {
            try {
                GameDetailMoreView$new.performClick(listener, view, point);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void ajc$preClinit() {
        Factory factory = new Factory("GameDetailMoreView.java", GameDetailMoreView$new.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.game.detail.GameDetailMoreView$new", "android.view.View", "v", "", "void"), 55);
    }

    public static final void performClick(GameDetailMoreView$new listener, View v, JoinPoint joinPoint) {
        // toggleExpand changes the selected flag and the max-line count together, which onDraw
        // relies on to choose the label.
        listener.moreView.toggleExpand();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
