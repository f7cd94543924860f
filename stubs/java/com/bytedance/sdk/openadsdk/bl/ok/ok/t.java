/*
 * Builds the express view locally when render() runs rather than loading a creative: placeholder
 * text with a "×" close mark that reports a dislike, sized from the slot's express size in dp, or
 * match-parent by wrap-content when a size is zero or less. render() needs setDislikeCallback and
 * setExpressInteractionListener called first, as the dislike activity is its only context.
 */
package com.bytedance.sdk.openadsdk.bl.ok.ok;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import stubs.ads.PlaceholderAd;
import value.bundle.ValueSetBuilder;

/**
 * Stands in for the CSJ ad SDK's express ad wrapper. render() builds the placeholder view (with a
 * close mark that acts as "dislike"); render, show and click reach the app's listener through the
 * SDK's interaction bridge (com.bytedance.sdk.openadsdk.j.ok.ok.ok.a).
 */
public class t implements TTNativeExpressAd {
    public final Bridge bridge;
    public final AdSlot slot;
    public Bridge interaction;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    public Context context;
    public FrameLayout expressView;

    public t(Bridge bridge) {
        this.bridge = bridge;
        this.slot = TTAdSdk.slotOf(bridge);
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interaction = new com.bytedance.sdk.openadsdk.j.ok.ok.ok.a(listener);
    }

    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.context = activity;
        this.dislikeCallback = callback;
    }

    @Override
    public View getExpressAdView() {
        return expressView;
    }

    @Override
    public void render() {
        // With either missing, render() returns with no callback at all, whereas the SDK reports
        // every render through onRenderSuccess or onRenderFail.
        if (context == null || interaction == null) {
            return;
        }
        final float density = context.getResources().getDisplayMetrics().density;
        int width = slot.expressWidth > 0 ? (int) (slot.expressWidth * density) : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = slot.expressHeight > 0 ? (int) (slot.expressHeight * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
        expressView = new FrameLayout(context);
        expressView.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        TextView creative = PlaceholderAd.createView(context, slot.codeId);
        expressView.addView(creative, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        expressView.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        creative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                interaction.call(151101, ValueSetBuilder.withCapacity(2).putObject(0, expressView).putInt(1, 0).build(), Void.class);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                }
            }
        });
        expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                interaction.call(151102, ValueSetBuilder.withCapacity(2).putObject(0, expressView).putInt(1, 0).build(), Void.class);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        PlaceholderAd.post(new Runnable() {
            @Override
            public void run() {
                interaction.call(151104, ValueSetBuilder.withCapacity(3).putObject(0, expressView)
                        .putFloat(1, slot.expressWidth).putFloat(2, slot.expressHeight).build(), Void.class);
            }
        });
    }
}
