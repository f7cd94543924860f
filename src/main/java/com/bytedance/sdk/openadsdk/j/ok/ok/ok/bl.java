/*
 * Turns bridge calls into TTNativeExpressAd.ExpressVideoAdListener callbacks covering video load,
 * error, start, pause, resume, progress, completion and retry. Ids 152101 to 152108 each map to
 * one listener method, and the ok hook runs after dispatch.
 */
package com.bytedance.sdk.openadsdk.j.ok.ok.ok;

import value.bundle.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class bl implements Bridge {

    public final TTNativeExpressAd.ExpressVideoAdListener a;
    public ValueSet ok;

    public bl(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.a = listener;
        this.ok = ValueSetBuilder.EMPTY_VALUES;
    }

    @Override
    public <T> T call(int i, ValueSet valueSet, Class<T> cls) {
        if (a == null) {
            return null;
        }
        switch (i) {
            case 152101:
                // Most video events carry no arguments, so the ValueSet is only read for errors
                // and progress.
                this.a.onVideoLoad();
                break;
            case 152102:
                // Video errors read two ints, from slots 0 and 1.
                this.a.onVideoError(valueSet.intValue(0), valueSet.intValue(1));
                break;
            case 152103:
                this.a.onVideoAdStartPlay();
                break;
            case 152104:
                this.a.onVideoAdPaused();
                break;
            case 152105:
                this.a.onVideoAdContinuePlay();
                break;
            case 152106:
                // Progress reads two longs, from slots 0 and 1.
                this.a.onProgressUpdate(valueSet.longValue(0), valueSet.longValue(1));
                break;
            case 152107:
                this.a.onVideoAdComplete();
                break;
            case 152108:
                this.a.onClickRetry();
                break;
            default:
                break;
        }
        // Ids outside 152101 to 152108 reach this hook without any listener call.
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
