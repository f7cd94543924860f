/*
 * Requests one Beizi native ad for the zone stored in the LocalChooseBean and hands each loaded
 * view to the NativeModelListener, wrapped in a NativeModelData. The constructor copies the zone,
 * size and material types from the bean and starts loading at once. The comma-separated material
 * codes are mapped to SDK ad types, and one of them is picked at random for the request. Each
 * loaded ad is appended to loadedAds and the whole list is passed to reqSuccess. Click and show
 * events are reported under the UUID of the most recently loaded nativeData.
 */
package com.bravonor.adsdk.mediation;

import android.content.Context;
import android.view.View;

import com.beizi.fusion.NativeAd;
import com.beizi.fusion.NativeAdListener;
import com.bravonor.adsdk.Interface.BaseAgainAssignAdsListener;
import com.bravonor.adsdk.Interface.NativeModelListener;
import com.bravonor.adsdk.Utils.AdEvent;
import com.bravonor.adsdk.bean.LocalChooseBean;
import com.bravonor.adsdk.bean.NativeModelData;
import com.bravonor.adsdk.dispatch.AdReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

public class NativeAdLoader {
    public NativeAd nativeAd;
    public Context context;

    public NativeModelListener modelListener;

    public NativeModelData nativeData;
    public LocalChooseBean chooseBean;
    public View adView;
    public String unionZoneId;
    public BaseAgainAssignAdsListener againAssignListener;
    public int width, height; //宽高，加载广告时传入
    public String materialType;
    /**
     * Collects every NativeModelData this loader produces; the same list instance is handed to
     * reqSuccess on each load.
     */
    public ArrayList loadedAds = new ArrayList();
    public List<Integer> adTypes;

    public NativeAdLoader(Context context, NativeModelListener modelListener, BaseAgainAssignAdsListener againAssignListener, LocalChooseBean chooseBean) {
        // With any null argument nothing is assigned or loaded.
        if (context == null || modelListener == null || againAssignListener == null || chooseBean == null) {
            return;
        }
        this.context = context;
        this.modelListener = modelListener;
        this.againAssignListener = againAssignListener;
        this.chooseBean = chooseBean;

        this.unionZoneId = this.chooseBean.getUnionZoneId();
        this.chooseBean.getAdNum();
        this.width = this.chooseBean.getWidth();
        this.height = this.chooseBean.getHeight();
        // A comma-separated list of material codes that loadNativeAd translates into ad types.
        this.materialType = this.chooseBean.getXxlMaterialType();
        loadNativeAd();
    }

    private void loadNativeAd() {
        // 将物料类型映射为广告类型，无匹配时默认为5
        String[] sz_type = materialType.split(",");
        adTypes = new ArrayList<>();
        for (int i = 0; i < sz_type.length; i++) {
            if (sz_type[i].equals("6")) {
                adTypes.add(1);
            } else if (sz_type[i].equals("3")) {
                adTypes.add(4);
            } else if (sz_type[i].equals("1")) {
                adTypes.add(5);
            }
        }
        // Covers an empty string or a list of unknown codes, so the random pick below always has
        // at least one entry.
        if (adTypes.size() == 0) {
            adTypes.add(5);
        }
        // The last argument is drawn uniformly from adTypes, so duplicates weight the choice:
        // "1,1,6" gives [5, 5, 1], and type 5 is chosen two times in three.
        nativeAd = new NativeAd(this.context, this.unionZoneId, new NativeAdListener() {
            @Override
            public void onAdLoaded(View view) {
                adView = view;
                nativeData = new NativeModelData();
                nativeData.setView(view);
                nativeData.setSwitchAd("bz");
                // A random UUID with its hyphens removed, 32 hex characters, identifies this ad in
                // later reports.
                nativeData.setNativeUuid(UUID.randomUUID().toString().replaceAll("-", ""));
                loadedAds.add(nativeData);
                // The listener receives the accumulated list, not just the new entry.
                modelListener.reqSuccess(loadedAds);

            }

            @Override
            public void onAdClosed() {
                // This overload has no view argument, so it reports the stored adView; the
                // overload below passes on the view the SDK supplies.
                modelListener.onAdClose(adView);
            }

            @Override
            public void onAdFailed(int statusCode) {
                reportFailure("", String.valueOf(statusCode));
            }

            @Override
            public void onAdClick() {
                modelListener.onAdClick(adView);
                // The UUID is copied onto the shared bean before reporting, so the click event
                // carries this ad's id.
                chooseBean.setNativeUuid(nativeData.getNativeUuid());
                AdReporter.reportEvent(context.getApplicationContext(), chooseBean, AdEvent.CLICK);
            }

            @Override
            public void onAdShown() {
                modelListener.onAdShow(adView);
                chooseBean.setNativeUuid(nativeData.getNativeUuid());
                AdReporter.reportEvent(context.getApplicationContext(), chooseBean, AdEvent.EXPOSURE);
            }

            @Override
            public void onAdClosed(View view) {
                modelListener.onAdClose(view);
            }
        }, 5000L, adTypes.get(new Random().nextInt(adTypes.size())));
        // The bean's width and height are passed to the SDK unchanged, without any unit
        // conversion.
        nativeAd.loadAd(width, height);
    }

    /**
     * Stores the message and code on the bean, when there is one, before reportError reads it.
     */
    private void reportFailure(String mag, String code) {
        if (this.chooseBean != null) {
            this.chooseBean.setExcpMsg(mag);
            this.chooseBean.setExcpCode(code);

        }
        AdReporter.reportError(this.context, this.chooseBean, this.modelListener, this.againAssignListener);
    }

    /**
     * 销毁广告
     */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    /**
     * 恢复广告
     */
    public void resumeAd() {
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }
}
