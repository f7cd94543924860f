/*
 * Click handler for a URL row. After the ViewClickAspect gate, selectUrl makes this row the single
 * selected one. It clears the selected state of the fragment's previous selectedView and stores
 * the URL key in preferences again. It then marks its own TextView and records both the view and
 * the URL on the fragment, where saveAndRestart later reads selectedUrl.
 */
package com.zenneto.app.fragment.manager;

import android.view.View;
import android.widget.TextView;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GameArchiveFragment$SelectUrlClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart clickJoinPoint;
    public final GameArchiveFragment fragment;
    public final TextView view;
    public final String url;

    static {
        initJoinPoint();
    }

    public GameArchiveFragment$SelectUrlClickListener(GameArchiveFragment fragment, TextView view, String url) {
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
    public static final void aroundClick(final GameArchiveFragment$SelectUrlClickListener listener, View view, JoinPoint joinPoint, ViewClickAspect aspect, ProceedingJoinPoint pjp) {
        if (ViewClickAspect.isClickAllowed(pjp.getTarget().toString())) {
            try {
                selectUrl(listener, view, pjp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static final void selectUrl(final GameArchiveFragment$SelectUrlClickListener listener, View view, JoinPoint joinPoint) {
        // Tapping a row that is already selected does nothing, so repeat taps write no
        // preferences.
        if (!listener.view.isSelected()) {
            // selectedView stays null until some row has been selected, either while rows are
            // built at load time or by an earlier tap.
            if (listener.fragment.selectedView != null) {
                listener.fragment.selectedView.setSelected(false);
            }

            // Stores the URL as a boolean key set to true, the same form addUrl writes and
            // onViewReady reads back as a row on the next load.
            GameArchiveFragment.getPreferences(listener.fragment).edit().putBoolean(listener.url, true).apply();
            listener.view.setSelected(true);
            listener.fragment.selectedView = listener.view;
            GameArchiveFragment.setSelectedUrl(listener.fragment, listener.url);
        }
    }

    public static void initJoinPoint() {
        Factory factory = new Factory("GameArchiveFragment.java", GameArchiveFragment$SelectUrlClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zenneto.app.fragment.manager.GameArchiveFragment$else", "android.view.View", "v", "", "void"), 162);
    }
}
