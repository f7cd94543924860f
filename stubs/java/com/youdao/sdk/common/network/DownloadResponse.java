package com.youdao.sdk.common.network;

/**
 * Stands in for the Youdao SDK's HTTP answer: status code and body text.
 */
public class DownloadResponse {
    public int statusCode;
    public String body;

    public DownloadResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
