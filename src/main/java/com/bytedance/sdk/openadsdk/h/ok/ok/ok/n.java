/*
 * Turns bridge calls into TTAdNative.NativeExpressAdListener callbacks. Event 153101 forwards an
 * error code and message, and 153102 converts a list of bridges into a list for
 * onNativeExpressAdLoad. The ok hook runs after either case and after unknown ids.
 */
package com.bytedance.sdk.openadsdk.h.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.bl.ok.ok.t;

import java.util.ArrayList;
import java.util.List;

public class n implements Bridge {

    public final TTAdNative.NativeExpressAdListener a;
    public ValueSet ok;

    public n(TTAdNative.NativeExpressAdListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (a == null) {
            return null;
        }
        switch (i) {
            case 153101:
                a.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                break;
            case 153102:
                // Because the List read is unchecked, a non-Bridge element fails with
                // ClassCastException inside the loop.
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // A null slot 0 yields an empty list, so the listener still gets a non-null
                // argument.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTNativeExpressAd> adList = new ArrayList<>();
                // One t is created per element, in list order, so two bridges give a two-element
                // adList.
                for (Bridge adBridge: ads) {
                    adList.add(new t(adBridge));
                }
                a.onNativeExpressAdLoad(adList);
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
