package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ ad SDK's AdSlot: the ad request (slot id, count, wanted sizes, reward user
 * data).
 */
public class AdSlot {
    public String codeId;
    public int adCount = 1;
    public int imageWidth;
    public int imageHeight;
    public float expressWidth;
    public float expressHeight;
    public boolean supportDeepLink;
    public String userId;
    public String mediaExtra;

    public static class Builder {
        public final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
