package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for TalkingData analytics. Events and page marks are kept in {@link #events}
 * ("event:id:value:params", "page_begin:name", ...) for a test to read; nothing is sent.
 */
public class TalkingDataSDK {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        events.add("event:" + eventId + ":" + value + ":" + params);
    }

    public static void onPageBegin(Context context, String page) {
        events.add("page_begin:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        events.add("page_end:" + page);
    }
}
