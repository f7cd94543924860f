/*
 * Click listener for one hot keyword in GameSearchHotFragment that routes each click through
 * ViewClickAspect before acting on it. onClick wraps the click in an AspectJ join point built from
 * a static part shared by every instance. onClickAround asks the aspect whether the click is
 * allowed, and only then does onClickBody pass the keyword's name to the hot fragment's listener
 * and log the event.
 */
package com.zenneto.app.fragment.game.search;

import android.view.View;

import app.common.service.ui.stats.SearchGameEvents;

import com.zenneto.app.aspect.ViewClickAspect;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameSearchHotClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, so it is in place before any instance's onClick runs.
     */
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameSearchHotKeywordBean bean;
    public final GameSearchHotFragment fragment;

    // Builds the AspectJ join point describing onClick.
    public static void initStaticParts() {
        Factory factory = new Factory("GameSearchHotFragment.java", GameSearchHotClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.game.search.GameSearchHotFragment$new", "android.view.View", "v", "", "void"), 93);
    }

    static {
        initStaticParts();
    }

    public GameSearchHotClickListener(GameSearchHotFragment fragment, GameSearchHotKeywordBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The listener is both the this and the target of the join point, and the clicked view is
        // its only argument.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
        onClickAround(this, view, point, ViewClickAspect.getInstance(), (ProceedingJoinPoint) point);
    }

    // Runs the click only when ViewClickAspect lets it through.
    public static final void onClickAround(GameSearchHotClickListener listener, View view, JoinPoint point,
            ViewClickAspect aspect, ProceedingJoinPoint joinPoint) {
        // The key given to the aspect is the listener's toString; this class does not override it,
        // so Object's version is used and each listener instance gets its own key.
        if (ViewClickAspect.isClickAllowed(joinPoint.getTarget().toString())) {
            // Any exception from the body, including the one thrown when the hot fragment has no
            // listener, is printed here instead of escaping onClick.
            try {
                onClickBody(listener, view, joinPoint);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void onClickBody(GameSearchHotClickListener listener, View view, JoinPoint point) {
        GameSearchHotFragment.listenerOf(listener.fragment).onKeywordPressed(listener.bean.name);
        SearchGameEvents.onNew();
    }
}
