/*
 * Turns bridge calls into TTNativeExpressAd.ExpressAdInteractionListener callbacks for click,
 * show, render failure and render success. Each argument is read from the ValueSet by slot index,
 * and the ok hook runs afterwards.
 */
package com.bytedance.sdk.openadsdk.j.ok.ok.ok;

import android.view.View;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class a implements Bridge {

    public final TTNativeExpressAd.ExpressAdInteractionListener a;
    public ValueSet ok;

    public a(TTNativeExpressAd.ExpressAdInteractionListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (a == null) {
            return null;
        }
        switch (i) {
            case 151101:
                // Click and show events both carry a View in slot 0 and an int in slot 1.
                a.onAdClicked(valueSet.objectValue(0, View.class), valueSet.intValue(1));
                break;
            case 151102:
                a.onAdShow(valueSet.objectValue(0, View.class), valueSet.intValue(1));
                break;
            case 151103:
                // Render failure reads the View, a String at slot 1 and an int at slot 2, so
                // senders must keep that order.
                a.onRenderFail(valueSet.objectValue(0, View.class), valueSet.objectValue(1, String.class), valueSet.intValue(2));
                break;
            case 151104:
                // Render success reads two floats from slots 1 and 2 after the View.
                a.onRenderSuccess(valueSet.objectValue(0, View.class), valueSet.floatValue(1), valueSet.floatValue(2));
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
