package com.bravonor.adsdk.Utils;

import android.app.Activity;
import android.view.View;

import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.view.roundView;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the Bravonor ad SDK's tracker of the splash on screen: the skip countdown (a tap on
 * the skip view or the end of the count dismisses the splash once) and the shake detector bound to
 * it.
 */
public class AdTracker {
    public static KjSplashAdListener listener;
    public static View skipView;
    public static int remaining;
    public static boolean finished;
    public static ShakeDetector shakeDetector;

    public static final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (finished) {
                return;
            }
            if (remaining <= 0) {
                dismiss();
                return;
            }
            if (skipView instanceof roundView) {
                ((roundView) skipView).setCountdown(remaining);
            }
            remaining--;
            PlaceholderAd.postDelayed(this, 1000L);
        }
    };

    public static void reportView(int seconds, KjSplashAdListener splashListener, Activity activity, View skip) {
        startSkipCountdown(seconds, splashListener, activity, skip);
    }

    public static void startSkipCountdown(int seconds, KjSplashAdListener splashListener, Activity activity, View skip) {
        stopSkipCountdown();
        listener = splashListener;
        skipView = skip;
        remaining = seconds;
        finished = false;
        if (skip != null) {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        PlaceholderAd.post(tick);
    }

    public static void stopSkipCountdown() {
        PlaceholderAd.handler.removeCallbacks(tick);
    }

    private static void dismiss() {
        if (finished) {
            return;
        }
        closeAd();
        if (listener != null) {
            listener.onAdDismiss();
        }
    }

    public static boolean isAdShown() {
        return finished;
    }

    public static void bindShake(ShakeDetector detector) {
        shakeDetector = detector;
    }

    /**
     * Ends the tracked splash without a dismiss callback: the countdown and shake stop.
     */
    public static void closeAd() {
        finished = true;
        stopSkipCountdown();
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
    }

    public static void release() {
        closeAd();
        listener = null;
        skipView = null;
    }
}
