package com.bytedance.sdk.openadsdk.bl.ok.ok;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Stands in for the CSJ ad SDK's full-screen video wrapper around a loaded-ad bridge.
 */
public class j implements TTFullScreenVideoAd {
    public final Bridge bridge;

    public j(Bridge bridge) {
        this.bridge = bridge;
    }
}
