package com.bravonor.adsdk.Interface;

import java.util.Map;

/**
 * Stands in for the Bravonor ad SDK's rewarded video callbacks.
 */
public interface RewardVideoADListener extends BaseAppListener {
    void videoLoadSuccess();

    void videoCached();

    void videoADShow();

    void videoADClick();

    void videoPlayComplete();

    void videoRewardVerify(Map<String, String> result);

    void videoAdClose();

    void videoAdFailed(String error);
}
