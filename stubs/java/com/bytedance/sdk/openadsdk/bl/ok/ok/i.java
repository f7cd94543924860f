package com.bytedance.sdk.openadsdk.bl.ok.ok;

import android.app.Activity;
import android.os.Bundle;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import stubs.ads.PlaceholderAd;

/**
 * Stands in for the CSJ ad SDK's rewarded video wrapper. Showing "plays" the placeholder at once:
 * show, complete, reward (valid, no error), close, in that order on the main thread.
 */
public class i implements TTRewardVideoAd {
    public final Bridge bridge;
    public RewardAdInteractionListener listener;
    public RewardAdInteractionListener playAgainListener;
    public boolean showDownloadBar;
    public boolean shown;

    public i(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void setShowDownLoadBar(boolean show) {
        this.showDownloadBar = show;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRewardPlayAgainInteractionListener(RewardAdInteractionListener listener) {
        this.playAgainListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        // Unlike the real SDK, which opens a full-screen player, this ignores the activity and
        // fires every callback at once with a fixed reward; playAgainListener is never called.
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                Bundle extra = new Bundle();
                extra.putInt("reward_extra_key_error_code", 0);
                extra.putString("reward_extra_key_error_msg", "");
                listener.onAdShow();
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "reward", 0, "");
                listener.onRewardArrived(true, 0, extra);
                listener.onAdClose();
            }
        });
    }
}
