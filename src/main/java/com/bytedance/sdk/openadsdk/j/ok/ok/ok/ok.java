/*
 * Turns bridge calls into TTNativeExpressAd.AdInteractionListener callbacks. Ids 151101 to 151104
 * decode click, show and render results with the same slot layout as the
 * ExpressAdInteractionListener bridge, and 151105 adds a dismiss event. The ok hook then runs.
 */
package com.bytedance.sdk.openadsdk.j.ok.ok.ok;

import android.view.View;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class ok implements Bridge {

    public final TTNativeExpressAd.AdInteractionListener a;
    public ValueSet ok;

    public ok(TTNativeExpressAd.AdInteractionListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        // When the listener is null, call returns before the switch and skips the hook.
        if (a == null) {
            return null;
        }
        switch (i) {
            case 151101:
                this.a.onAdClicked(valueSet.objectValue(0, View.class), valueSet.intValue(1));
                break;
            case 151102:
                this.a.onAdShow(valueSet.objectValue(0, View.class), valueSet.intValue(1));
                break;
            case 151103:
                this.a.onRenderFail(valueSet.objectValue(0, View.class), valueSet.objectValue(1, String.class), valueSet.intValue(2));
                break;
            case 151104:
                // Slot 0 is the View; slots 1 and 2 are read as floats.
                this.a.onRenderSuccess(valueSet.objectValue(0, View.class), valueSet.floatValue(1), valueSet.floatValue(2));
                break;
            case 151105:
                // Dismiss carries no arguments, so the ValueSet is not read.
                a.onAdDismiss();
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
