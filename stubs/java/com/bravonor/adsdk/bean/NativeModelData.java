package com.bravonor.adsdk.bean;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Stands in for the Bravonor ad SDK's express ad result: the rendered view of one network ad.
 */
public class NativeModelData implements ModelAdResponse {
    public Context context;
    public View view;
    public TTNativeExpressAd expressAd;
    public LocalChooseBean chooseBean;
    public String switchAd;
    public String nativeUuid;

    public NativeModelData() {
    }

    public NativeModelData(Context context, View view, TTNativeExpressAd expressAd, LocalChooseBean chooseBean) {
        this.context = context;
        this.view = view;
        this.expressAd = expressAd;
        this.chooseBean = chooseBean;
        this.switchAd = chooseBean != null ? chooseBean.getSource() : null;
    }

    @Override
    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setSwitchAd(String switchAd) {
        this.switchAd = switchAd;
    }

    public String getNativeUuid() {
        return nativeUuid;
    }

    public void setNativeUuid(String nativeUuid) {
        this.nativeUuid = nativeUuid;
    }
}
