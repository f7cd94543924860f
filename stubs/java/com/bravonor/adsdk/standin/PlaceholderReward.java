package com.bravonor.adsdk.standin;

import android.app.Activity;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.dispatch.AdReporter;

import java.util.HashMap;
import java.util.Map;

import stubs.ads.PlaceholderAd;

/**
 * Part of the Bravonor ad SDK stand-in: the rewarded video adapter of a network the stand-in does
 * not carry. It loads at once; show() "plays" the placeholder (show, complete, reward, close).
 */
public class PlaceholderReward {
    public final Activity activity;
    public final RewardVideoADListener listener;
    public final BaseAgainAssignAdsListener againListener;
    public final LocalChooseBean chooseBean;
    public boolean loaded;

    public PlaceholderReward(Activity activity, RewardVideoADListener listener, BaseAgainAssignAdsListener againListener, LocalChooseBean chooseBean) {
        this.activity = activity;
        this.listener = listener;
        this.againListener = againListener;
        this.chooseBean = chooseBean;
        if (activity == null || listener == null || chooseBean == null) {
            return;
        }
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                if (!PlaceholderAd.fill) {
                    chooseBean.setExcpMsg(PlaceholderAd.NO_FILL_MSG);
                    chooseBean.setExcpCode(String.valueOf(PlaceholderAd.NO_FILL_CODE));
                    AdReporter.reportFailure(PlaceholderReward.this.activity, chooseBean, PlaceholderReward.this.listener, PlaceholderReward.this.againListener);
                    return;
                }
                loaded = true;
                PlaceholderReward.this.listener.videoLoadSuccess();
                PlaceholderReward.this.listener.videoCached();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.videoADShow();
        AdReporter.reportEvent(activity, chooseBean, AdEvent.SHOW);
        listener.videoPlayComplete();
        Map<String, String> result = null;
        if (chooseBean.getRewardIsCallback() != 0) {
            result = new HashMap<>();
            result.put(KjRewardVideoAD.KEY_isRewardvalid, "1");
            result.put(KjRewardVideoAD.KEY_extra, chooseBean.getExtraInfoStr());
            result.put(KjRewardVideoAD.KEY_userId, chooseBean.getUserId());
        }
        listener.videoRewardVerify(result);
        AdReporter.reportEvent(activity, chooseBean, AdEvent.REWARD);
        listener.videoAdClose();
    }
}
