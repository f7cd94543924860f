package com.bykv.vk.openvk.api.proto;

/**
 * Stands in for the CSJ ad SDK's call result type; value.bundle.ResultBuilder builds it.
 */
public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
