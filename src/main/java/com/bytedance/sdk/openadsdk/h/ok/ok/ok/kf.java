/*
 * Turns bridge calls into TTAdNative.RewardVideoAdListener callbacks. The event id selects a case,
 * arguments come from the ValueSet by slot index, and the ok hook runs after dispatch.
 */
package com.bytedance.sdk.openadsdk.h.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.bl.ok.ok.i;

public class kf implements Bridge {

    public final TTAdNative.RewardVideoAdListener a;
    public ValueSet ok;

    public kf(TTAdNative.RewardVideoAdListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int id, ValueSet valueSet, Class<T> cls) {
        // With a null listener the method returns null before the switch, so the hook does not see
        // the event.
        if (a == null) {
            return null;
        }
        switch (id) {
            case 124101:
                this.a.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                break;
            case 124102:
                TTRewardVideoAd ad = new i(valueSet.objectValue(0, Bridge.class));
                this.a.onRewardVideoAdLoad(ad);
                break;
            // Ids 124103 and 124104 both report caching; only 124103 reads an ad from slot 0, and
            // 124104 calls the no-argument overload.
            case 124103:
                TTRewardVideoAd cacheAd = new i(valueSet.objectValue(0, Bridge.class));
                this.a.onRewardVideoCached(cacheAd);
                break;
            case 124104:
                this.a.onRewardVideoCached();
                break;
            default:
                break;
        }
        ok(id, valueSet, cls);
        // The result is null in every case, so cls affects nothing here beyond being handed to the
        // hook.
        return null;
    }

    // Hook invoked after every call; empty by default.
    public void ok(int id, ValueSet valueSet, Class cls) {

    }

    @Override
    public ValueSet values() {
        return ok;
    }
}
