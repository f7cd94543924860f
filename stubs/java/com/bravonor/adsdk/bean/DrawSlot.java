package com.bravonor.adsdk.bean;

import com.bravonor.adsdk.global.KJADSize;

/**
 * Stands in for the Bravonor ad SDK's ad request: slot id, count and wanted size.
 */
public class DrawSlot {
    public String adZoneId;
    public int adNum = 1;
    public KJADSize kjadSize;
    public float expressViewWidth;
    public float expressViewHeight;

    public static class Builder {
        public final DrawSlot slot = new DrawSlot();

        public Builder setAdZoneId(String adZoneId) {
            slot.adZoneId = adZoneId;
            return this;
        }

        public Builder setAdNum(int adNum) {
            slot.adNum = adNum;
            return this;
        }

        public Builder setKjadSize(KJADSize size) {
            slot.kjadSize = size;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public DrawSlot build() {
            return slot;
        }
    }
}
