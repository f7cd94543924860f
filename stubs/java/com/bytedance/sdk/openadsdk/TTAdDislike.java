package com.bytedance.sdk.openadsdk;

/**
 * Stands in for the CSJ ad SDK's dislike (close) callbacks.
 */
public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
