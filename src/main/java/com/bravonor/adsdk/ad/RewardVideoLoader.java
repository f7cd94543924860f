/*
 * Loads a rewarded video through the ad SDK as soon as it is constructed, using the zone id,
 * volume flag, bid floor and reward settings copied from the LocalChooseBean. SDK callbacks become
 * RewardVideoADListener calls, and each load or cache result is checked against the bid floor
 * before success is passed on. The reportPending flag is shared by the load, cache and error
 * paths, so at most one bid result is reported per loader. Failures go through the chooseBean to
 * AdReporter.reportFailure, and exposures, clicks and verified rewards go to
 * AdReporter.reportEvent.
 */
package com.bravonor.adsdk.ad;

import android.content.Context;
import android.text.TextUtils;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.RewardVideoADListener;
import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.Utils.AdMessages;
import com.bravonor.adsdk.Utils.BidResultReporter;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoLoader {

    public RewardVideoAD rewardVideoAd;
    public RewardVideoADListener listener;
    public Context context;
    public String unionZoneId;
    public boolean volumeOn;
    public int bidFloor;
    public BaseAgainAssignAdsListener againAssignListener ;
    public LocalChooseBean chooseBean;
    public boolean reportPending = true;//是否需要进行上报ecpm
    public String extraInfo;
    public String userId;
    /**
     * Zero means the listener gets a null reward map and no verification options are set; any
     * other value turns both on.
     */
    public int rewardCallback;

    /**
     * If any argument is null the constructor returns at once, so no fields are set and no load
     * starts.
     */
    public RewardVideoLoader( Context context,  RewardVideoADListener listener, BaseAgainAssignAdsListener againAssignListener, LocalChooseBean chooseBean) {

        if (context == null || listener == null || againAssignListener == null || chooseBean == null) {
            return;
        }

        this.context = context;
        this.listener = listener;
        this.againAssignListener = againAssignListener;
        this.chooseBean = chooseBean;

        unionZoneId = chooseBean.getUnionZoneId();
        volumeOn = chooseBean.isVolumeOn();
        bidFloor = chooseBean.getBidFloor();

        extraInfo=chooseBean.getExtraInfoStr();
        userId=chooseBean.getUserId();
        rewardCallback=chooseBean.getRewardIsCallback();
        loadAd();
    }

    private void loadAd() {

        // rewardVideoAd is assigned only after the SDK constructor returns, so the load callback
        // checks it for null before use.
        rewardVideoAd = new RewardVideoAD(context, unionZoneId, new com.qq.e.ads.rewardvideo.RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (rewardVideoAd == null) {
                    return;
                }
                // An eCPM of -1 skips both the floor check and the bid report. With a floor of 50,
                // an eCPM of 60 reports a win at 60 once and signals success, while 40 goes to
                // handleError as below the floor.
                if (rewardVideoAd.getECPM() == -1) {
                    listener.videoLoadSuccess();
                } else if (rewardVideoAd.getECPM() >= bidFloor) {//ecpm 满足广告主底价
                    if (reportPending) {
                        reportPending = false;
                        BidResultReporter.report(rewardVideoAd, 0, rewardVideoAd.getECPM());
                    }
                    listener.videoLoadSuccess();
                } else {//ecpm 不满足广告主底价
                    handleError(0, AdMessages.BELOW_BID_FLOOR,rewardVideoAd.getECPM(),rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onVideoCached() {
                // Repeats the load-time floor check, but a win already reported by onADLoad is not
                // sent again because reportPending is already false.
                if (rewardVideoAd.getECPM() == -1) {
                    listener.videoCached();
                } else if (rewardVideoAd.getECPM() >= bidFloor) {//ecpm 满足广告主底价
                    if (reportPending) {
                        reportPending = false;
                        BidResultReporter.report(rewardVideoAd, 0, rewardVideoAd.getECPM());
                    }
                    listener.videoCached();
                } else {
                    handleError(0, AdMessages.BELOW_BID_FLOOR,rewardVideoAd.getECPM(),rewardVideoAd.getECPMLevel());
                }
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                listener.videoADShow();
                reportEvent(AdEvent.EXPOSURE);
            }

            @Override
            public void onReward(Map<String, Object> map) {
                if (rewardCallback==0){//不设置服务端验证
                    listener.videoRewardVerify(null);
                }else{
                    // Builds the verification map from a fixed valid flag of "1", the stored extra
                    // info and user id, and the transaction id from the SDK reward map.
                    Map<String, String> mapVerity = new HashMap<String, String>();
                    mapVerity.put(KjRewardVideoAD.KEY_isRewardvalid,"1");
                    mapVerity.put(KjRewardVideoAD.KEY_extra, extraInfo);
                    mapVerity.put(KjRewardVideoAD.KEY_userId, userId);
                    mapVerity.put(KjRewardVideoAD.KEY_TRANS_ID,map.get("transId").toString());
                    listener.videoRewardVerify(mapVerity);
                    if (chooseBean!=null) {
                        chooseBean.setIsVerify("1");
                        chooseBean.setExtraInfoStr(extraInfo);
                        chooseBean.setUserId(userId);

                        AdReporter.reportEvent(context, chooseBean, AdEvent.REWARD);
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                listener.videoPlayComplete();
            }

            @Override
            public void onError(AdError error) {
                if (error==null) {
                    // A null error is still reported, as code 0 with eCPM -1 and level "-1".
                    handleError(0,"AdError is null",-1,"-1");
                }else{
                    handleError(error.getErrorCode(),error.getErrorMsg(),rewardVideoAd!=null?rewardVideoAd.getECPM():-1,rewardVideoAd!=null?rewardVideoAd.getECPMLevel():"-1");
                }
            }

            @Override
            public void onADClose() {
                listener.videoAdClose();
            }

            @Override
            public void onADClick() {
                listener.videoADClick();
                reportEvent(AdEvent.CLICK);
            }
        },volumeOn);

        // The options must be set before loadAD so that the request carries the custom data and
        // user id.
        if (rewardCallback!=0) {
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData(extraInfo) // 透传字段
                    .setUserId(userId)   // 用户id
                    .build();
            rewardVideoAd.setServerSideVerificationOptions(options);
        }
        rewardVideoAd.loadAD();
    }

    /**
     * A shown or expired ad clears the spare type and is reported as a failure, with an empty eCPM
     * level replaced by "-1". An ad below the floor is neither shown nor reported, and an eCPM of
     * -1 is shown without a floor check.
     */
    public void showAd() {
        if (rewardVideoAd!=null) {
            if(rewardVideoAd.hasShown()){ //此条广告已经展示过，请再次请求广告后进行广告展示！
                chooseBean.setSpareType("");
                reportError("此条广告已经展示过，请再次请求广告后进行广告展示！","",rewardVideoAd.getECPM(),!TextUtils.isEmpty(rewardVideoAd.getECPMLevel())?rewardVideoAd.getECPMLevel():"-1");
                return;
            }
            if (!rewardVideoAd.isValid()) {//广告过期
                chooseBean.setSpareType("");
                reportError("激励视频广告已过期，请再次请求广告后进行广告展示！","",rewardVideoAd.getECPM(),!TextUtils.isEmpty(rewardVideoAd.getECPMLevel())?rewardVideoAd.getECPMLevel():"-1");
            } else if (rewardVideoAd.getECPM() != -1) {
                if (rewardVideoAd.getECPM() >= bidFloor) {//ecpm 满足广告主底价
                    rewardVideoAd.showAD();
                }
            } else {
                rewardVideoAd.showAD();
            }
        }
    }

    /**
     * Runs only while reportPending is set, so after any bid result has been reported, later
     * errors reach neither the bid reporter nor reportFailure. With a known eCPM, a floor miss
     * reports code 1 with the floor as price, and any other error reports code 10001 with -1.
     */
    private void handleError(int excpCode, String excpMsg,int ecpm,String ecpmLevel) {
        if (reportPending) {
            reportPending = false;
            if (ecpm != -1) {
                if (excpMsg.equals(AdMessages.BELOW_BID_FLOOR)){//广告主底价失败
                    BidResultReporter.report(rewardVideoAd, 1, bidFloor);
                }else{//sdk 自身错误
                    BidResultReporter.report(rewardVideoAd, 10001, -1);
                }
            }
            reportError( excpMsg, excpCode+"",ecpm,ecpmLevel);
        }
    }


    /**
     * The error details are stored on the chooseBean first because reportFailure receives them
     * through it; the code arrives as a string, so 0 becomes "0".
     */
    private void reportError(String excpMsg, String excpCode,int ecpm,String ecpmLevel){
        chooseBean.setExcpMsg(excpMsg);
        chooseBean.setExcpCode(excpCode);
        chooseBean.setEcpm(ecpm);
        chooseBean.setEcpmLevel(ecpmLevel);
        AdReporter.reportFailure(context,chooseBean,listener ,againAssignListener);
    }

    /**
     * Refreshes eCPM and level on the chooseBean when the ad exists, so each click or exposure
     * report carries current pricing.
     */
    private void reportEvent( String action){
        if (rewardVideoAd!=null) {
            chooseBean.setEcpm(rewardVideoAd.getECPM());
            chooseBean.setEcpmLevel(rewardVideoAd.getECPMLevel());
        }
        AdReporter.reportEvent(context,chooseBean, action);
    }
}
