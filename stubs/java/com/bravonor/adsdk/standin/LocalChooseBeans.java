package com.bravonor.adsdk.standin;

import com.bravonor.adsdk.bean.DrawSlot;
import com.bravonor.adsdk.bean.LocalChooseBean;

/**
 * Part of the Bravonor ad SDK stand-in: turns the app's request into the network choice the SDK's
 * dispatchers read. The stand-in has no server to choose a network, so the caller names one.
 */
public class LocalChooseBeans {
    public static LocalChooseBean from(String appId, DrawSlot slot, String source) {
        LocalChooseBean bean = new LocalChooseBean();
        bean.source = source;
        bean.unionAppId = appId == null ? "" : appId;
        bean.unionZoneId = slot.adZoneId == null ? "" : slot.adZoneId;
        bean.adNum = slot.adNum;
        bean.expressViewWidth = slot.expressViewWidth;
        bean.expressViewHeight = slot.expressViewHeight;
        if (slot.kjadSize != null) {
            bean.width = slot.kjadSize.width;
            bean.height = slot.kjadSize.height;
        }
        return bean;
    }
}
