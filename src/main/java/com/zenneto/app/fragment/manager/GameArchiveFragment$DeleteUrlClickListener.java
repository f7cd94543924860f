/*
 * Click handler for the delete button on one URL row. onClick builds an AspectJ join point from
 * the static part prepared in the static initializer and passes it to aroundClick. aroundClick
 * asks ViewClickAspect whether the click may go ahead, and only then runs deleteUrl. deleteUrl
 * removes the row from the fragment's container and drops the URL's key from the fragment's
 * preferences. If the removed URL is the selected one, it clears the fragment's selection first.
 */
package com.zenneto.app.fragment.manager;

import android.view.View;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameArchiveFragment$DeleteUrlClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final GameArchiveFragment fragment;
    public final View view;
    public final String url;

    static {
        // makeJP in onClick reads clickJoinPoint, so it must exist before any click; the static
        // block sets it when the class loads.
        initJoinPoint();
    }

    public GameArchiveFragment$DeleteUrlClickListener(GameArchiveFragment fragment, View view, String url) {
        this.fragment = fragment;
        this.view = view;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        aroundClick(this, v, joinPoint, ViewClickAspect.aspectOf(), (ProceedingJoinPoint)joinPoint);
    }

    // 点击先经过 ViewClickAspect 过滤
    public static final void aroundClick(final GameArchiveFragment$DeleteUrlClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        // The target's toString() is the key handed to isClickAllowed; when the aspect refuses,
        // the click is dropped with no feedback.
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            try {
                deleteUrl(listener, view, pjp);
            } catch (Exception e) {
                // Exceptions from deleteUrl are printed and swallowed, so a failing delete never
                // reaches the view's click dispatch.
                e.printStackTrace();
            }

        }
    }

    public static final void deleteUrl(final GameArchiveFragment$DeleteUrlClickListener listener, View v, JoinPoint joinPoint) {
        // Deleting the selected row resets selectedUrl to an empty string, which saveAndRestart
        // then rejects as having no selection.
        if (listener.url.equals(listener.fragment.selectedUrl)) {
            GameArchiveFragment.setSelectedUrl(listener.fragment, "");
        }

        listener.fragment.urlContainer.removeView(listener.view);
        GameArchiveFragment.getPreferences(listener.fragment).edit().remove(listener.url).apply();
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameArchiveFragment.java", GameArchiveFragment$DeleteUrlClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.manager.GameArchiveFragment$case", "android.view.View", "v", "", "void"), 152);
    }
}
