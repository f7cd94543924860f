package com.youdao.sdk.app;

/**
 * Stands in for the Youdao SDK's transport errors: no answer, or an answer that is not HTTP 200.
 */
public enum HttpErrorCode {
    NETWORK_ERROR,
    HTTP_STATUS_ERROR
}
