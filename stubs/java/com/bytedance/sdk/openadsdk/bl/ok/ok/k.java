package com.bytedance.sdk.openadsdk.bl.ok.ok;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/**
 * Stands in for the CSJ ad SDK's draw feed ad wrapper; same placeholder as the feed ad.
 */
public class k extends r implements TTDrawFeedAd {
    public k(Bridge bridge) {
        super(bridge);
    }
}
