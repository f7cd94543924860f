/*
 * Requests a single feed ad from the TTAdSdk as soon as the loader is built, then wraps the first
 * ad returned in a NativeElementData3 and a FeedAdView that show() displays later. Every failure
 * is sent to stateListener: a missing ad manager, a load error or an empty result. It is also sent
 * to interstitialListener when slotName is the empty string. Loading is asynchronous, so show()
 * and destroy() act only after the load callback has stored adView and feedAd.
 */
package com.bravonor.adsdk.loader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bravonor.adsdk.Interface.AdStateListener;
import com.bravonor.adsdk.Interface.KjInterstitialADListener;
import com.bravonor.adsdk.bean.NativeElementData3;
import com.bravonor.adsdk.view.FeedAdView;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class FeedAdLoader {
    public Activity activity;
    public String unionZoneId;
    public TTAdNative adNative;
    public TTFeedAd feedAd;
    public KjInterstitialADListener interstitialListener;
    public AdStateListener stateListener;
    public String slotName;
    public FeedAdView adView;
    public int adType;


    /**
     * All fields are assigned before loadFeedAd() runs, because the load callbacks read them.
     */
    public FeedAdLoader(Activity activity,String unionZoneId,
                        KjInterstitialADListener interstitialListener,
                        AdStateListener stateListener,String slotName,int adType,int downMode) {
        this.activity=activity;
        this.unionZoneId=unionZoneId;
        this.interstitialListener=interstitialListener;
        this.stateListener=stateListener;
        this.slotName=slotName;
        this.adType=adType;
        loadFeedAd();
    }


    private void loadFeedAd() {

        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        if (ttAdManager == null) {
            // Failures reach interstitialListener only when slotName equals ""; stateListener
            // always gets them with the "tt" tag and, here, an empty error code.
            if("".equals(slotName)){
                interstitialListener.onFailed("TTAdManager IS NULL!");
            }
            stateListener.error("tt","TTAdManager IS NULL!",slotName,unionZoneId,"",adType);
            return;
        }
        adNative = ttAdManager.createAdNative(activity);
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(unionZoneId);

        // One ad is requested, with a preferred image size of 640x320.
        AdSlot adSlot = builder.setCodeId(unionZoneId)
                .setImageAcceptedSize (640, 320) //期望的图片尺寸
                .setAdCount(1)
                .build();

        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if("".equals(slotName)){
                    interstitialListener.onFailed(message);
                }
                stateListener.error("tt",message,slotName,unionZoneId,code+"",adType);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null or empty list is treated as a failure with code "0", not as a success.
                if(null == ads||0 == ads.size()) {
                    if("".equals(slotName)){
                        interstitialListener.onFailed("ad is null!");
                    }
                    stateListener.error("tt","ad is null!",slotName,unionZoneId,0+"",adType);
                    return;
                }
                // Only the first ad is used even if more came back; the view is built at once but
                // is displayed only by show().
                feedAd=ads.get(0);
                NativeElementData3 elementData3=new NativeElementData3(activity,feedAd,"tt");
                elementData3.setKjInterstitialADListener(interstitialListener);
                elementData3.setAdStateListener(stateListener);
                elementData3.setUnionAdZoneId(unionZoneId);
                adView=new FeedAdView(activity,elementData3,unionZoneId,"tt",slotName,adType,stateListener,interstitialListener);
            }
        });
    }



    /**
     * Does nothing while adView is still null, which is the case before the asynchronous load
     * finishes or after it fails.
     */
    public void show(){
        if(null!=adView){
            adView.show();
        }

    }

    public void destroy() {
        if(feedAd != null){
            feedAd.destroy();
        }
    }
}
