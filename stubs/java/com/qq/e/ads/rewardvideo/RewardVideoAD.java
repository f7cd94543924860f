package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the GDT ad SDK's rewarded video: loadAD() loads and caches the placeholder,
 * showAD() "plays" it at once (show, expose, complete, reward with a fresh transId, close).
 */
public class RewardVideoAD {
    public final Context context;
    public final String posId;
    public final RewardVideoADListener listener;
    public final boolean volumeOn;
    public ServerSideVerificationOptions options;
    public boolean loaded;
    public boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    /**
     * Only stored; nothing here sends userId or customData to a server, unlike the real SDK's
     * reward verification.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!PlaceholderAd.fill) {
                    listener.onError(new AdError(PlaceholderAd.NO_FILL_CODE, PlaceholderAd.NO_FILL_MSG));
                    return;
                }
                loaded = true;
                listener.onADLoad();
                listener.onVideoCached();
            }
        });
    }

    public void showAD() {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                listener.onADShow();
                listener.onADExpose();
                listener.onVideoComplete();
                Map<String, Object> reward = new HashMap<>();
                reward.put("transId", UUID.randomUUID().toString());
                listener.onReward(reward);
                listener.onADClose();
            }
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isValid() {
        return loaded;
    }

    /**
     * Always -1 here, even after a load; the real SDK reports the ad's eCPM for bidding slots.
     */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }
}
