package com.bykv.vk.openvk.api.proto;

/**
 * Stands in for the CSJ ad SDK's bridge type (com.bykv.vk.openvk.api.proto.Bridge): one call entry
 * with an int method id, its arguments and the wanted result class.
 */
public interface Bridge {
    <T> T call(int method, ValueSet args, Class<T> returnClass);

    ValueSet values();
}
