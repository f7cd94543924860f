package com.bravonor.adsdk.ks;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderReward;

/**
 * Stands in for the Bravonor ad SDK's Kuaishou rewarded video adapter; plays the placeholder.
 */
public class KsRewardVideoAd extends PlaceholderReward {
    public KsRewardVideoAd(Activity activity, RewardVideoADListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, listener, againListener, chooseBean);
    }
}
