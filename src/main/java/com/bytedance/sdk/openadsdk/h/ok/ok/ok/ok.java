/*
 * Turns bridge calls into TTAdNative.DrawFeedAdListener callbacks, with event 172101 for errors
 * and 172102 for loaded ads. It reads arguments from the ValueSet by slot index before running the
 * ok hook.
 */
package com.bytedance.sdk.openadsdk.h.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.bl.ok.ok.k;

import java.util.ArrayList;
import java.util.List;

public class ok implements Bridge {

    /**
     * This field is final and set only by the constructor; when it is null, call does nothing and
     * returns null.
     */
    public final TTAdNative.DrawFeedAdListener a;
    public ValueSet ok;

    public ok(TTAdNative.DrawFeedAdListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (a == null) {
            return null;
        }
        switch (i) {
            case 172101:
                // Slot 0 holds the int error code and slot 1 the String message.
                a.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                break;
            case 172102:
                List<Bridge> ads = valueSet.objectValue(0, List.class);
                // Null becomes an empty list, so onDrawFeedAdLoad receives zero ads instead of
                // null; each element is handed to a new k in order.
                if (ads == null) {
                    ads = new ArrayList<>(0);
                }
                List<TTDrawFeedAd> adList = new ArrayList<>();
                for (Bridge adBridge: ads) {
                    adList.add(new k(adBridge));
                }
                a.onDrawFeedAdLoad(adList);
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
