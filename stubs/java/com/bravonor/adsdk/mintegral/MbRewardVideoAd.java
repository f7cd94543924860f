package com.bravonor.adsdk.mintegral;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderReward;

/**
 * Stands in for the Bravonor ad SDK's Mintegral rewarded video adapter; plays the placeholder.
 */
public class MbRewardVideoAd extends PlaceholderReward {
    public MbRewardVideoAd(Activity activity, RewardVideoADListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, listener, againListener, chooseBean);
    }
}
