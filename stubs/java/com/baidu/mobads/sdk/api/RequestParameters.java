package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the Baidu ad SDK's request parameters (extra key/value pairs).
 */
public class RequestParameters {
    public final Map<String, String> extras = new HashMap<>();

    public static class Builder {
        public final RequestParameters parameters = new RequestParameters();

        public Builder addExtra(String key, String value) {
            parameters.extras.put(key, value);
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}
