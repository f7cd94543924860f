/*
 * Click listener for the game info card that routes each click through the app's click aspect
 * before opening the game navigator. A static AspectJ join-point description is built once when
 * the class loads. onClick wraps each click in a join point, and aroundClick proceeds to
 * openGameDetail only when ViewClickAspect allows the click for that target.
 */
package com.zenneto.app.widget.comment;

import android.view.View;

import app.common.service.ui.nav.GameNavigator;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.GameInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameDetailClickListener implements View.OnClickListener {
    public final CommentGameInfoLayout layout;
    public final GameInfo info;
    public static JoinPoint.StaticPart clickPoint;

    static {
        initJoinPoint();
    }

    public GameDetailClickListener(CommentGameInfoLayout layout, GameInfo info) {
        this.layout = layout;
        this.info = info;
    }

    // runs the click only when the click aspect lets it through
    public static final void aroundClick(GameDetailClickListener container, View view, JoinPoint point, ViewClickAspect aspect, ProceedingJoinPoint join) {
        // The target is this listener, so its toString is the key the aspect checks, and any
        // exception while navigating is printed and swallowed.
        if (ViewClickAspect.isClickAllowed(join.getTarget().toString())) {
            try {
                openGameDetail(container, view, join);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

    }

    public static void initJoinPoint() {
        Factory factory = new Factory("CommentGameInfoLayout.java", GameDetailClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.widget.comment.CommentGameInfoLayout$try", "android.view.View", "v", "", "void"), 81);
    }

    public static final void openGameDetail(GameDetailClickListener container, View view, JoinPoint aj) {
        // Example: an info.id of 42 opens the navigator with the query "42", using the card's
        // context.
        GameNavigator.openGameSearchByQuery(container.layout.getContext(), String.valueOf(container.info.id));
    }

    @Override
    public void onClick(View v) {
        // The listener is passed as both this and target, with the clicked view as the only
        // argument.
        JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
        aroundClick(this, v, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }
}
