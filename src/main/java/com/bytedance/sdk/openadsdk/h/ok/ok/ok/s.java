/*
 * Turns bridge calls into TTAdNative.NativeAdListener callbacks. Event 143101 reports an error and
 * 143102 delivers a list built from the bridges in slot 0; the ok hook runs afterwards.
 */
package com.bytedance.sdk.openadsdk.h.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.bl.ok.ok.rh;

import java.util.ArrayList;
import java.util.List;

public class s implements Bridge {

    public final TTAdNative.NativeAdListener a;
    public ValueSet ok;

    public s(TTAdNative.NativeAdListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener short-circuits the call, so neither the callback nor the hook runs.
        if (a == null) {
            return null;
        }
        switch (i) {
            case 143101:
                a.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                break;
            case 143102:
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // An absent list is replaced by an empty one, giving onNativeAdLoad an empty list
                // rather than null.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTNativeAd> adList = new ArrayList<>();
                for (Bridge adBridge: ads) {
                    // Each element must be a Bridge; one rh is added per element, so the output
                    // keeps the input's order and size.
                    adList.add(new rh(adBridge));
                }
                a.onNativeAdLoad(adList);
                break;
            default:
                break;
        }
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
