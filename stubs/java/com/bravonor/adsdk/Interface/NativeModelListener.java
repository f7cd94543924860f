package com.bravonor.adsdk.Interface;

import android.view.View;

import com.bravonor.adsdk.bean.ModelAdResponse;

import java.util.List;

/**
 * Stands in for the Bravonor ad SDK's express (SDK-rendered) native ad callbacks.
 */
public interface NativeModelListener extends BaseAppListener {
    void reqSuccess(List<ModelAdResponse> ads);

    void reqError(String error);

    void onAdShow(View view);

    void onAdClick(View view);

    void onAdClose(View view);
}
