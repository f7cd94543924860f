/*
 * Turns bridge calls into TTAdNative.FeedAdListener callbacks. call picks a case by event id and
 * reads its arguments from the ValueSet by slot index. It then notifies the listener and runs the
 * ok hook.
 */
package com.bytedance.sdk.openadsdk.h.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.bl.ok.ok.r;

import java.util.ArrayList;
import java.util.List;

public class a implements Bridge {

    public final TTAdNative.FeedAdListener a;
    public ValueSet ok;

    public a(TTAdNative.FeedAdListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // A null listener makes call return at once, skipping both dispatch and the ok hook.
        if (a == null) {
            return null;
        }
        switch (i) {
            case 164101:
                // Error events carry the code in int slot 0 and the message in slot 1.
                a.onError(valueSet.intValue(0), valueSet.objectValue(1, String.class));
                break;
            case 164102:
                List<Bridge> feedAdList = valueSet.objectValue(0, List.class);
                // A missing slot-0 list is treated as empty, so onFeedAdLoad gets an empty list,
                // not null; an element that is not a Bridge throws ClassCastException in the loop.
                if (feedAdList == null) {
                    feedAdList = new ArrayList<>(0);
                }
                List<TTFeedAd> feedAds = new ArrayList<>();
                for (Bridge bridge: feedAdList) {
                    feedAds.add(new r(bridge));
                }
                a.onFeedAdLoad(feedAds);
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
