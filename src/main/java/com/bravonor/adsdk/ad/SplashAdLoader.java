/*
 * Fetches a splash ad as soon as it is constructed, using the zone id, timeout and bid floor from
 * the LocalChooseBean, and shows it in the given container either right after loading or when
 * showAd is called. The shared SplashADListener checks the floor on load, forwards show, click,
 * exposure and dismiss callbacks to the KjSplashAdListener, and sends events to AdReporter.
 * Failures report a bid result, clear the container and go to AdReporter.reportFailure. Loading
 * and showing both stop early once the activity is gone.
 */
package com.bravonor.adsdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.KjSplashAdListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.Utils.AdMessages;
import com.bravonor.adsdk.Utils.AdTracker;
import com.bravonor.adsdk.Utils.BidResultReporter;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.global.GlobalConstants;
import com.bravonor.adsdk.dispatch.AdReporter;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashAdLoader {

    public Activity activity;
    public SplashAD splashAd;
    public ViewGroup container;
    public KjSplashAdListener kjListener;
    /**
     * Set on click so that the SDK's later dismiss callback does not send a second onAdDismiss,
     * because the click handler already sends one.
     */
    public boolean clicked = false;
    public BaseAgainAssignAdsListener againAssignListener ;
    public LocalChooseBean chooseBean;
    public String unionZoneId ;
    public int overTime;
    public int bidFloor;

    /**
     * Taken just before the fetch and used only to log how long the ad took to present.
     */
    public long startTime;

    public SplashADListener splashListener = new SplashADListener() {
        @Override
        public void onADLoaded(long expireTimestamp) {

            if ( isActivityGone()) return;

            // With a floor of 20, an eCPM of 15 fails as below the floor and reports code 1 at 20,
            // while 25 reports a win at 25 and then signals loaded; an eCPM of -1 never takes the
            // failure branch.
            if (splashAd.getECPM() != -1 && splashAd.getECPM() < bidFloor) {//广告主设置了底价并且ecpm未满足底价
                handleError(0,AdMessages.BELOW_BID_FLOOR,splashAd != null ? splashAd.getECPM() : -1);
            }else {

                if (splashAd.getECPM() >= bidFloor) {//只有有底价并且ecpm满足条件的时候才上报成功
                    BidResultReporter.report(splashAd, 0, splashAd.getECPM());
                }
                if (kjListener != null) {
                    kjListener.onADLoaded();
                }
                //加载完后直接展示
                if (!GlobalConstants.IS_LOADSHOW_SPLIT){
                    // Runs only when load and show are not split; otherwise the caller must call
                    // showAd.
                    showAd();
                }
            }
        }
        @Override
        public void onADPresent() {
            Log.i("interface_time","Splash_getAD_TX："+(System.currentTimeMillis()-startTime));
            kjListener.onAdShow();
            reportEvent(AdEvent.SHOW);
        }

        @Override
        public void onADClicked() {
            clicked = true;
            kjListener.onAdClick();
            kjListener.onAdDismiss();
            reportEvent(AdEvent.CLICK);
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADExposure() {
            kjListener.onADExposure();
            reportEvent(AdEvent.EXPOSURE);
        }

        @Override
        public void onADDismissed() {
            if (kjListener != null&&!clicked) {
                kjListener.onAdDismiss();
            }
        }

        @Override
        public void onNoAD(AdError error) {
            // The eCPM passed here only decides whether a bid result is reported; the failure
            // itself reads eCPM and level from the ad again.
            handleError(error.getErrorCode(), error.getErrorMsg(),splashAd==null? -1 :splashAd.getECPM());
        }
    };

    /**
     * If any argument is null the constructor returns without setting fields or fetching.
     */
    public SplashAdLoader(Activity activity, ViewGroup container, KjSplashAdListener kjListener, BaseAgainAssignAdsListener againAssignListener, LocalChooseBean chooseBean) {

        if (activity == null || container == null || kjListener == null || againAssignListener == null || chooseBean == null) {
            return;
        }

        this.activity = activity;
        this.container = container;
        this.kjListener = kjListener;
        this.againAssignListener = againAssignListener;
        this.chooseBean = chooseBean;

        unionZoneId =  chooseBean.getUnionZoneId();
        overTime =  chooseBean.getSplashOverTime();
        bidFloor = chooseBean.getBidFloor();


        loadAd();
    }

    private void loadAd() {
        if (container == null) {
            reportError("开屏广告容器viewGroup为空", "", 0, "");
            return;
        }
        startTime=System.currentTimeMillis();
        // The stored timeout is multiplied by 1000 for the SDK, so 3 becomes 3000; fetchAdOnly
        // loads without displaying, which leaves display to showAd.
        splashAd = new SplashAD(activity, unionZoneId, splashListener, overTime * 1000);
        splashAd.fetchAdOnly();
    }

    public void showAd() {

        if (isActivityGone()) return;

        if (splashAd != null) {
            if (container == null) {
                reportError("开屏广告容器viewGroup为空", "", splashAd==null ? -1 : splashAd.getECPM(), splashAd==null ? "-1" : splashAd.getECPMLevel());
                return;
            }

            if (splashAd!=null){
                splashAd.showAd(container);
            }
        }
    }


    /**
     * Every call reports a bid result when the eCPM is known, empties the container and then
     * reports the failure, with no once-only flag.
     */
    private void handleError( int excpCode, String excpMsg,int ecpm) {
        if (ecpm != -1) {
            if (excpMsg.equals(AdMessages.BELOW_BID_FLOOR)) {//广告主底价失败
                BidResultReporter.report(splashAd, 1, bidFloor);
            } else {//sdk 自身错误
                BidResultReporter.report(splashAd, 10001, -1);
            }
        }

        if (container != null) {
            container.removeAllViews();
        }

        reportError( excpMsg, excpCode+"",splashAd!=null?splashAd.getECPM():-1,splashAd!=null?splashAd.getECPMLevel():"-1");
    }

    /**
     * Treats a null, finishing or destroyed activity as gone and releases AdTracker before
     * returning true, so callers just stop.
     */
    private boolean isActivityGone() {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            AdTracker.release();
            return true;
        }
        return false;
    }

    /**
     * Does nothing without a chooseBean; otherwise stores the error details there before
     * reportFailure receives it.
     */
    private void reportError(String excpMsg, String excpCode,int ecpm,String ecpmLevel){
        if (chooseBean==null) return;
        chooseBean.setExcpMsg(excpMsg);
        chooseBean.setExcpCode(excpCode);
        chooseBean.setEcpm(ecpm);
        chooseBean.setEcpmLevel(ecpmLevel);
        AdReporter.reportFailure(activity,chooseBean,kjListener ,againAssignListener);
    }

    private void reportEvent( String action){
        if (chooseBean!=null && splashAd!=null) {
            chooseBean.setEcpm(splashAd.getECPM());
            chooseBean.setEcpmLevel(splashAd.getECPMLevel());
        }
        AdReporter.reportEvent(activity,chooseBean, action);
    }

}
