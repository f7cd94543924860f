/*
 * Click listener for the cover image that starts the detail page's inline video. onClick wraps
 * each click in an AspectJ join point built from a static part prepared once at class load.
 * aroundOnClick runs performClick only when ViewClickAspect.isClickAllowed agrees for this
 * listener's string form, and prints any exception instead of throwing it.
 */
package com.zenneto.app.fragment.game.detail;

import android.text.TextUtils;
import android.view.View;

import app.util.LogUtils;
import app.common.service.ui.stats.GameDetailEvents;

import com.zenneto.app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CoverClickListener implements View.OnClickListener {
    public static JoinPoint.StaticPart onClickStaticPart;
    public final GameDetailPagerFragment owner;

    public static void initJoinPoint() {
        Factory factory = new Factory("GameDetailPagerFragment.java", CoverClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zenneto.app.fragment.game.detail.GameDetailPagerFragment$final",
                        "android.view.View", "v", "", "void"),
                475);
    }

    static {
        initJoinPoint();
    }

    public CoverClickListener(GameDetailPagerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // This listener is both this and target of the join point, so the click check below is
        // keyed on this instance.
        JoinPoint makeJP = Factory
                .makeJP(onClickStaticPart, this, this, v);
        aroundOnClick(this, v, makeJP, ViewClickAspect.getInstance(),
                (ProceedingJoinPoint) makeJP);
    }

    public static final void aroundOnClick(CoverClickListener listener, View v,
            JoinPoint joinPoint,
            ViewClickAspect aspect, ProceedingJoinPoint aspectJp) {
        if (ViewClickAspect.isClickAllowed(aspectJp.getTarget().toString())) {
            try {
                performClick(listener, v, aspectJp);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static final void performClick(CoverClickListener listener, View v,
            JoinPoint joinPoint) {
        // The show-video event is logged on every allowed click, even when nothing can play.
        LogUtils.logDebugMessage("mCoverImage onClick");
        GameDetailEvents.showVideo();
        // Playback starts only when the owner has loaded detail with a non-empty video URL and its
        // video fragment exists and is attached; otherwise the click ends after the event.
        if ((GameDetailPagerFragment.gameDetailOf(listener.owner) != null) && !TextUtils
                .isEmpty(GameDetailPagerFragment.gameDetailOf(listener.owner).game.video)
                && (listener.owner.videoFragment != null)
                && listener.owner.videoFragment.isAdded()) {
            listener.owner.videoFragment.setBuffering(true);
            listener.owner.videoFragment.startPlayback();
        }
    }

}
