package com.huawei.hmf.tasks;

/**
 * Stands in for the Huawei HMS task library's success callback.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
