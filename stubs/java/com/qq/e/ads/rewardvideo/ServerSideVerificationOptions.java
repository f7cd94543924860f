package com.qq.e.ads.rewardvideo;

/**
 * Stands in for the GDT ad SDK's server-side reward verification options.
 */
public class ServerSideVerificationOptions {
    public String customData;
    public String userId;

    public static class Builder {
        public final ServerSideVerificationOptions options = new ServerSideVerificationOptions();

        public Builder setCustomData(String customData) {
            options.customData = customData;
            return this;
        }

        public Builder setUserId(String userId) {
            options.userId = userId;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return options;
        }
    }
}
