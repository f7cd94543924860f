/*
 * Turns bridge calls into TTAdNative.FullScreenVideoAdListener callbacks. It reads each event's
 * arguments from the ValueSet by slot index and then runs the public ok hook, which subclasses may
 * override.
 */
package com.bytedance.sdk.openadsdk.h.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.bl.ok.ok.j;

public class bl implements Bridge {

    public final TTAdNative.FullScreenVideoAdListener a;
    public ValueSet ok;

    public bl(TTAdNative.FullScreenVideoAdListener listener) {
        this.a = listener;
        // values() hands back this field, which starts as ValueSetBuilder.EMPTY_VALUES; nothing in
        // this class reassigns it.
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (a == null) {
            return null;
        }
        switch (i) {
            case 132101:
                this.a.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                break;
            case 132102:
                // Slot 0 must hold the ad's Bridge; it is passed to a new j before the load
                // callback.
                TTFullScreenVideoAd ad = new j(valueSet.objectValue(0, Bridge.class));
                this.a.onFullScreenVideoAdLoad(ad);
                break;
            case 132103:
                TTFullScreenVideoAd cacheAd = new j(valueSet.objectValue(0, Bridge.class));
                this.a.onFullScreenVideoCached(cacheAd);
                break;
            // Id 132104 uses the no-argument onFullScreenVideoCached, unlike 132103, which passes
            // an ad built from slot 0.
            case 132104:
                this.a.onFullScreenVideoCached();
                break;
            default:
                break;
        }
        // Unknown ids fall through to default yet still reach this hook.
        ok(i, valueSet, cls);
        return null;
    }

    // Hook invoked after every call; empty by default.
    public void ok(int i, ValueSet valueSet, Class cls) {

    }

    @Override
    public ValueSet values() {
        return ok;
    }
}
