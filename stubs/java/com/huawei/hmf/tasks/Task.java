package com.huawei.hmf.tasks;

/**
 * Stands in for the Huawei HMS task library's Task: the outcome of one asynchronous call. The
 * stand-in analyzers finish their work before they hand the task out, so a listener is called as
 * soon as it is added, on the adding thread, when the outcome is its kind.
 */
public class Task<TResult> {
    public final TResult result;
    public final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null && listener != null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null && listener != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
