package com.cmic.gen.sdk.auth;

import org.json.JSONObject;

/**
 * Stands in for the China Mobile one-key login SDK's token callback.
 */
public interface GenTokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
