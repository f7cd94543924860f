package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Stands in for the GDT ad SDK's rewarded video callbacks.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> map);

    void onVideoComplete();

    void onError(AdError error);

    void onADClose();

    void onADClick();
}
