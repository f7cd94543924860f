/*
 * Builds a TTAdSdk reward-video request from a LocalChooseBean, loads it as soon as the loader is
 * built, and forwards the ad's lifecycle events to a RewardVideoADListener. Those events are load,
 * show, click, close, completion, caching and reward. rewardIsCallback chooses between a plain
 * request and one that carries extraInfo and userId. When it is nonzero, each reward arrival
 * becomes a map of strings for the app and is copied onto chooseBean before a REWARD event is
 * reported. Shows and clicks are reported through AdReporter, and load or playback errors go
 * through notifyError to AdReporter.handleError. show() plays only after the load callback has
 * stored rewardVideoAd, and the same handling is bound for replays when the version check allows.
 */
package com.bravonor.adsdk.loader;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.BaseAppListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.Utils.SdkCompatUtils;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.bravonor.adsdk.Utils.AdEvent;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class RewardVideoLoader {

    /**
     * The constructor casts the BaseAppListener it receives to this type, so passing any other
     * listener type throws ClassCastException.
     */
    public RewardVideoADListener  rewardListener;
    public BaseAgainAssignAdsListener againAssignListener;
    public String unionZoneId;
    public Activity activity;
    public TTAdNative adNative;
    public String extraInfo;
    public String userId;
    /**
     * 0 selects the request without media extra and a reward callback with a null map; any other
     * value turns on the reward map and the REWARD report.
     */
    public int rewardIsCallback;
    public AdSlot adSlot;
    public LocalChooseBean chooseBean;

    /**
     * Null until a load succeeds, and null again after release(); show() checks it.
     */
    public  TTRewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Activity activity, BaseAppListener rewardListener, BaseAgainAssignAdsListener againAssignListener,LocalChooseBean chooseBean) {
        // If any argument is null, no field is set and no load starts.
        if(null!=activity&&null!=rewardListener&&null!=againAssignListener&&null!=chooseBean) {
             this.activity = activity;
             this.rewardListener = (RewardVideoADListener) rewardListener;
             this.againAssignListener=againAssignListener;
             this.chooseBean=chooseBean;
             this.unionZoneId=this.chooseBean.getUnionZoneId();
             this.extraInfo=this.chooseBean.getExtraInfoStr();
             this.userId=this.chooseBean.getUserId();
             this.rewardIsCallback=this.chooseBean.getRewardIsCallback();
             // createAdSlot builds the request, creates adNative and then calls loadRewardVideo,
             // so both are set before the request goes out.
             createAdSlot(unionZoneId);
        }
    }

    private void createAdSlot(String codeId){
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // Without an ad manager nothing is requested, and the error is passed on with an empty
        // code.
        if (ttAdManager == null) {
            notifyError("TTAdManager IS NULL!", "");
            return;
        }
        AdSlot.Builder builder = new AdSlot.Builder();
        // Both branches ask for one ad at a 1080x1920 express size with deep links; only the
        // nonzero branch adds extraInfo as media extra and passes the real userId.
        if(0==rewardIsCallback){
            adSlot = builder.setSupportDeepLink(true)
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(1080,1920)
                    .setUserID("")
                    .build();
        }else{
             adSlot = builder.setSupportDeepLink(true)
                    .setCodeId(codeId)
                    .setAdCount(1)
                    .setMediaExtra(extraInfo)
                    .setExpressViewAcceptedSize(1080,1920)
                    .setUserID(userId)
                    .build();
        }
        adNative = ttAdManager.createAdNative(activity);
        loadRewardVideo();
    }

    private void loadRewardVideo(){
        // Called only from createAdSlot, after adSlot and adNative have been set.
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyError(message, code+"");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored before the app is told, so a show() call made inside videoLoadSuccess
                // already finds the ad.
                rewardVideoAd = ad;
                rewardListener.videoLoadSuccess();
                ad.setShowDownLoadBar(true);
                // Handles the first play; bindPlayAgainListener attaches matching handling for
                // replays.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow () {
                        rewardListener.videoADShow();
                        AdReporter.reportEvent(activity,chooseBean, AdEvent.SHOW);
                    }

                    @Override
                    public void onAdVideoBarClick () {
                        rewardListener.videoADClick();
                        AdReporter.reportEvent(activity,chooseBean, AdEvent.CLICK);
                    }

                    @Override
                    public void onAdClose () {
                        rewardListener.videoAdClose();
                    }

                    @Override
                    public void onVideoComplete () {
                        rewardListener.videoPlayComplete();
                    }

                    @Override
                    public void onVideoError () {
                        // Playback errors take the same handleError path as load errors.
                        notifyError("videoError", "");
                    }

                    @Override
                    public void onRewardVerify ( boolean rewardVerify, int rewardAmount, String rewardName,
                                                  int errorCode, String errorMsg){

                    }

                    /**
                     * 获取激励奖励
                     *
                     * @param isRewardValid 奖励是否有效
                     * @param rewardType    奖励类型
                     * @param extra         附加信息，含错误码与错误信息
                     */
                    @Override
                    public void onRewardArrived ( boolean isRewardValid, int rewardType, Bundle extra){
                        Map<String, String> resultMap=null;
                        // When rewardIsCallback is 0, the app gets a null map and no REWARD event
                        // is reported.
                        if(0==rewardIsCallback){
                            rewardListener.videoRewardVerify(resultMap);
                        }else {
                           // Example: a valid reward whose extra carries error code 0 gives
                           // isRewardvalid "1" and errorCode "0", while the extra and userId
                           // entries echo the values sent with the request.
                           String  isRewardvalid = isRewardValid? "1" : "0";
                           String  errorCode=extra.getInt("reward_extra_key_error_code") + "";
                           String  errorMsg = extra.getString("reward_extra_key_error_msg");


                            resultMap=new HashMap<>();
                            resultMap.put(KjRewardVideoAD.KEY_isRewardvalid,isRewardvalid);
                            resultMap.put(KjRewardVideoAD.KEY_errorCode,errorCode);
                            resultMap.put(KjRewardVideoAD.KEY_errorMsg,errorMsg);
                            resultMap.put(KjRewardVideoAD.KEY_extra,extraInfo);
                            resultMap.put(KjRewardVideoAD.KEY_userId,userId);

                            rewardListener.videoRewardVerify(resultMap);
                            // The result is copied onto chooseBean so that the REWARD report
                            // carries it.
                            if(chooseBean!=null){
                                chooseBean.setIsVerify(isRewardvalid);
                                chooseBean.setErrorCode(errorCode);
                                chooseBean.setErrorMsg(errorMsg);
                                chooseBean.setExtraInfoStr(extraInfo);
                                chooseBean.setUserId(userId);
                                AdReporter.reportEvent(activity,chooseBean, AdEvent.REWARD);
                            }
                        }

                    }

                    @Override
                    public void onSkippedVideo () {

                    }
                });

                // Replay callbacks are bound unless compareVersion returns 1 for the running SDK
                // version.
                int toponVersionCode = SdkCompatUtils.compareVersion("",TTAdSdk.getAdManager().getSDKVersion());
                if(toponVersionCode!=1){
                    bindPlayAgainListener(ad);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Only the no-argument cache callback reaches the app; the overload that takes the
                // ad does nothing.
                rewardListener.videoCached();

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * Does nothing before a successful load or after release().
     */
    public void show(){
        if(rewardVideoAd!=null){
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    /**
     * Mirrors the first-play listener, so shows, clicks, closes and rewards during a replay reach
     * the app and AdReporter again.
     */
    public void bindPlayAgainListener(TTRewardVideoAd ad){
        ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow () {
                rewardListener.videoADShow();
                AdReporter.reportEvent(activity,chooseBean, AdEvent.SHOW);
            }

            @Override
            public void onAdVideoBarClick () {
                rewardListener.videoADClick();
                AdReporter.reportEvent(activity,chooseBean, AdEvent.CLICK);
            }

            @Override
            public void onAdClose () {
                rewardListener.videoAdClose();
            }

            @Override
            public void onVideoComplete () {
                rewardListener.videoPlayComplete();
            }

            @Override
            public void onVideoError () {
                notifyError("videoError", "");
            }

            @Override
            public void onRewardVerify ( boolean rewardVerify, int rewardAmount, String rewardName,
                                          int errorCode, String errorMsg){

            }

            /**
             * 获取激励奖励
             *
             * @param isRewardValid 奖励是否有效
             * @param rewardType    奖励类型
             * @param extra         附加信息，含错误码与错误信息
             */
            @Override
            public void onRewardArrived ( boolean isRewardValid, int rewardType, Bundle extra){
                Map<String, String> resultMap=null;
                // Same rule as the first play: 0 gives a null map; any other value builds the map,
                // copies it onto chooseBean and reports REWARD.
                if(0==rewardIsCallback){
                    rewardListener.videoRewardVerify(resultMap);
                }else {
                    String  isRewardvalid = isRewardValid? "1" : "0";
                    String  errorCode=extra.getInt("reward_extra_key_error_code") + "";
                    String  errorMsg = extra.getString("reward_extra_key_error_msg");
                    resultMap=new HashMap<>();
                    resultMap.put(KjRewardVideoAD.KEY_isRewardvalid,isRewardvalid);
                    resultMap.put(KjRewardVideoAD.KEY_errorCode,errorCode);
                    resultMap.put(KjRewardVideoAD.KEY_errorMsg,errorMsg);
                    resultMap.put(KjRewardVideoAD.KEY_extra,extraInfo);
                    resultMap.put(KjRewardVideoAD.KEY_userId,userId);
                    rewardListener.videoRewardVerify(resultMap);
                    if(chooseBean!=null){
                        chooseBean.setIsVerify(isRewardvalid);
                        chooseBean.setErrorCode(errorCode);
                        chooseBean.setErrorMsg(errorMsg);
                        chooseBean.setExtraInfoStr(extraInfo);
                        chooseBean.setUserId(userId);
                        AdReporter.reportEvent(activity,chooseBean, AdEvent.REWARD);
                    }
                }

            }

            @Override
            public void onSkippedVideo () {

            }
        });
    }

    /**
     * Only clears the stored reference, after which show() does nothing.
     */
    public void release(){
        if (rewardVideoAd!=null){
            rewardVideoAd = null;
        }
    }

    /**
     * Only message and code are written here, so handleError sees whatever returnExcpMsgToApp
     * value chooseBean already holds.
     */
    private void notifyError(String excpMsg, String excpCode){
        chooseBean.setExcpMsg(excpMsg);
        chooseBean.setExcpCode(excpCode);
        AdReporter.handleError(activity,chooseBean,rewardListener,againAssignListener);
    }

}
