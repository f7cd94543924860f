package com.bytedance.sdk.openadsdk.bl.ok.ok;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Stands in for the CSJ ad SDK's self-rendered native ad wrapper; same placeholder as the feed ad.
 */
public class rh extends r {
    public rh(Bridge bridge) {
        super(bridge);
    }
}
