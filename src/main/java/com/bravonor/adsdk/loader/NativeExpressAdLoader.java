/*
 * Loads a batch of express ads whose size and count come from a LocalChooseBean, renders each one,
 * and hands the rendered NativeModelData list to the NativeModelListener once no render is still
 * outstanding. renderPending and adList are shared by all the render callbacks, and comparing them
 * decides when the batch is complete. Load failures go through notifyError, which writes the
 * message onto chooseBean and passes it, with both listeners, to AdReporter.handleError. Before a
 * show or click is reported, chooseBean is stamped with that ad's own UUID.
 */
package com.bravonor.adsdk.loader;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.bean.NativeModelData;
import com.bravonor.adsdk.dispatch.AdReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NativeExpressAdLoader {

    public Context context;
    public String unionZoneId;
    /**
     * Holds the NativeModelData of each ad that rendered; cleared at the start of every load.
     */
    public ArrayList adList = new ArrayList();
    public TTAdNative adNative;
    public int expressWidth = 0;
    public int expressHeight = 0;
    public int adNum;
    /**
     * Starts at the number of ads received and drops by one on each render failure, so it counts
     * the ads that can still succeed.
     */
    public Integer renderPending = 0;
    public NativeModelListener modelListener;
    public BaseAgainAssignAdsListener againAssignListener;
    public LocalChooseBean chooseBean;


    /**
     * If any argument is null, nothing is stored or loaded and the fields keep their defaults.
     */
    public NativeExpressAdLoader(Context context,NativeModelListener modelListener,BaseAgainAssignAdsListener againAssignListener,LocalChooseBean chooseBean) {
        if(null!=context&&null!=modelListener&&null!=againAssignListener&&null!=chooseBean){
            this.context=context;
            this.modelListener=modelListener;
            this.againAssignListener=againAssignListener;
            this.chooseBean=chooseBean;
            this.unionZoneId=this.chooseBean.getUnionZoneId();
            expressWidth=this.chooseBean.getWidth();
            expressHeight=this.chooseBean.getHeight();
            adNum=this.chooseBean.getAdNum();
            loadNativeAds();
        }
    }


    private void loadNativeAds() {
        adList.clear();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        if (ttAdManager == null) {
            // The flag true tells handleError the message goes back to the app; render failures
            // pass false.
            notifyError("TTAdManager IS NULL!", "",true);
            return;
        }
        adNative = ttAdManager.createAdNative(context);
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(unionZoneId);

        // Width, height and ad count are taken from chooseBean, and deep links are enabled.
        AdSlot adSlot = builder.setSupportDeepLink(true)
                .setExpressViewAcceptedSize(expressWidth,expressHeight)
                .setAdCount(adNum)
                .build();

        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                notifyError(message, code+"",true);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null||ads.isEmpty()) {
                    notifyError("ad is null!", "",true);
                    return;
                }
                // Must be set before render() starts, because every render callback compares
                // against it.
                renderPending = ads.size();
                for (int i = 0; i < ads.size();i++){
                    // Each ad gets its own random UUID with the dashes removed; its show and click
                    // reports and its NativeModelData all carry it.
                    String nativeUuid = UUID.randomUUID().toString().replaceAll("-", "");
                    setupDislike(ads.get(i));
                    setupInteraction(ads.get(i),nativeUuid);

                    ads.get(i).render();
                }

            }
        });
    }


    private void setupDislike(final TTNativeExpressAd ad) {
        // Precondition: context must be an Activity, or this cast throws ClassCastException.
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Any dislike choice closes the ad by handing its express view to onAdClose;
                // cancel and show need no action.
                modelListener.onAdClose(ad.getExpressAdView());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }

        });
    }

    private void setupInteraction(final TTNativeExpressAd ad, final String uuid) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                // chooseBean is shared, so it carries the uuid of whichever ad fired last, and
                // each report is tagged with that ad.
                if(chooseBean!=null){
                    chooseBean.setNativeUuid(uuid);
                }
                modelListener.onAdClick(view);
                AdReporter.reportEvent(context,chooseBean, AdEvent.CLICK);
            }

            @Override
            public void onAdShow(View view, int type) {
                if(chooseBean!=null){
                    chooseBean.setNativeUuid(uuid);
                }
                modelListener.onAdShow(view);
                AdReporter.reportEvent(context,chooseBean, AdEvent.SHOW);

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Example with 3 ads: the first renders (adList 1), the second fails (pending 2,
                // no match) and the third fails (pending 1, equal to adList size), so reqSuccess
                // gets one item. If all 3 fail, pending reaches 0, which equals the empty list,
                // and reqError is called.
                renderPending--;
                if(renderPending==adList.size()){
                    if(adList.size()==0){
                        modelListener.reqError("");
                    }else {
                        modelListener.reqSuccess(adList);
                    }
                }
                // Each render failure is also passed to handleError, with false so the message is
                // not returned to the app.
                notifyError(""+msg, code+"",false);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                NativeModelData data=new NativeModelData(context,view,ad,chooseBean);
                data.setNativeUuid(uuid);
                adList.add(data);
                // Fires when the last outstanding ad renders; with 2 ads that both succeed, the
                // second success makes the size 2, which equals renderPending.
                if(adList.size()==renderPending){
                    modelListener.reqSuccess(adList);
                }
            }
        });
    }



    /**
     * The error fields are written only when chooseBean is set; handleError then decides how the
     * listeners are told.
     */
    private void notifyError(String excpMsg, String excpCode,boolean returnExcpMsgToApp){

        if(chooseBean!=null){
            chooseBean.setExcpMsg(excpMsg);
            chooseBean.setExcpCode(excpCode);
            chooseBean.setReturnExcpMsgToApp(returnExcpMsgToApp);
        }
        AdReporter.handleError(context,chooseBean,modelListener,againAssignListener);
    }


}
