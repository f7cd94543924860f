package com.huawei.hmf.tasks;

/**
 * Stands in for the Huawei HMS task library's failure callback.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
