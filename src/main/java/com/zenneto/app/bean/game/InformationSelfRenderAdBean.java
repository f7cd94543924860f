/*
 * Wraps a native ad response from the ad library as a list item whose view type is 7.
 */
package com.zenneto.app.bean.game;

import com.bravonor.adsdk.bean.NativeAdResponse2;
import com.zenneto.app.bean.BaseBean;

/**
 * 信息流自渲染广告
 */
public class InformationSelfRenderAdBean extends BaseBean {
    public NativeAdResponse2 nativeAdResponse2;

    public InformationSelfRenderAdBean() {
        setViewType(7);
    }
}
