package com.bravonor.adsdk.splash;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.standin.PlaceholderReward;

/**
 * Stands in for the Bravonor ad SDK's Baidu rewarded video adapter; plays the placeholder.
 */
public class BdRewardVideoAdLoader extends PlaceholderReward {
    public BdRewardVideoAdLoader(Activity activity, RewardVideoADListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        super(activity, listener, againListener, chooseBean);
    }
}
