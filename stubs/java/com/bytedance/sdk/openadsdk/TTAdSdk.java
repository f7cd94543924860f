package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.h.ok.ok.ok.a;
import com.bytedance.sdk.openadsdk.h.ok.ok.ok.kf;
import com.bytedance.sdk.openadsdk.h.ok.ok.ok.n;

import java.util.ArrayList;
import java.util.List;

import stubs.ads.PlaceholderAd;
import value.bundle.ValueSetBuilder;

/**
 * Stands in for the CSJ ad SDK entry point. Its loader answers every request with placeholder ads
 * (or "no fill" when PlaceholderAd.fill is off), delivered through the SDK's own listener bridges
 * (com.bytedance.sdk.openadsdk.h.ok.ok.ok) as the real SDK does.
 */
public class TTAdSdk {
    /**
     * A fixed version string; the real SDK reports the version of its own build.
     */
    public static final String SDK_VERSION = "5.0.0.0";

    public static final TTAdManager manager = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new PlaceholderAdNative();
        }

        @Override
        public String getSDKVersion() {
            return SDK_VERSION;
        }
    };

    public static TTAdManager getAdManager() {
        return manager;
    }

    /**
     * One loaded ad as the SDK hands it to its wrappers: a bridge whose values hold the request.
     */
    public static Bridge adBridge(final AdSlot slot) {
        final ValueSet values = ValueSetBuilder.withCapacity(1).putObject(0, slot).build();
        return new Bridge() {
            @Override
            public <T> T call(int method, ValueSet args, Class<T> returnClass) {
                return null;
            }

            @Override
            public ValueSet values() {
                return values;
            }
        };
    }

    public static AdSlot slotOf(Bridge bridge) {
        AdSlot slot = bridge == null ? null : bridge.values().objectValue(0, AdSlot.class);
        return slot != null ? slot : new AdSlot();
    }

    static ValueSet error() {
        return ValueSetBuilder.withCapacity(2).putInt(0, PlaceholderAd.NO_FILL_CODE).putString(1, PlaceholderAd.NO_FILL_MSG).build();
    }

    static ValueSet adList(AdSlot slot) {
        List<Bridge> ads = new ArrayList<>();
        // This gives exactly max(1, adCount) ads, so adCount 0 still gives one; the real SDK can
        // return fewer ads than asked.
        for (int i = 0; i < Math.max(1, slot.adCount); i++) {
            ads.add(adBridge(slot));
        }
        return ValueSetBuilder.withCapacity(1).putObject(0, ads).build();
    }

    static class PlaceholderAdNative implements TTAdNative {
        @Override
        public void loadFeedAd(final AdSlot adSlot, FeedAdListener listener) {
            final Bridge bridge = new a(listener);
            // Unlike the real loader, which asks the ad network and may get no ad, this one's
            // result depends only on PlaceholderAd.fill.
            PlaceholderAd.post(new Runnable() {
                @Override
                public void run() {
                    if (PlaceholderAd.fill) {
                        bridge.call(164102, adList(adSlot), Void.class);
                    } else {
                        bridge.call(164101, error(), Void.class);
                    }
                }
            });
        }

        @Override
        public void loadNativeExpressAd(final AdSlot adSlot, NativeExpressAdListener listener) {
            final Bridge bridge = new n(listener);
            PlaceholderAd.post(new Runnable() {
                @Override
                public void run() {
                    if (PlaceholderAd.fill) {
                        bridge.call(153102, adList(adSlot), Void.class);
                    } else {
                        bridge.call(153101, error(), Void.class);
                    }
                }
            });
        }

        @Override
        public void loadRewardVideoAd(final AdSlot adSlot, RewardVideoAdListener listener) {
            final Bridge bridge = new kf(listener);
            PlaceholderAd.post(new Runnable() {
                @Override
                public void run() {
                    if (!PlaceholderAd.fill) {
                        bridge.call(124101, error(), Void.class);
                        return;
                    }
                    ValueSet loaded = ValueSetBuilder.withCapacity(1).putObject(0, adBridge(adSlot)).build();
                    bridge.call(124102, loaded, Void.class);
                    // The placeholder has nothing to download, so it is cached at once.
                    bridge.call(124104, ValueSetBuilder.EMPTY_VALUES, Void.class);
                }
            });
        }
    }
}
