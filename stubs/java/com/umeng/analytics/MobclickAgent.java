package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Umeng analytics. Events and page/session marks are kept in {@link #events}
 * ("event:id:value", "page_start:name", ...) for a test to read; nothing is sent.
 */
public class MobclickAgent {
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId, String label) {
        events.add("event:" + eventId + ":" + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        events.add("event:" + eventId + ":" + map);
    }

    public static void onPageStart(String page) {
        events.add("page_start:" + page);
    }

    public static void onPageEnd(String page) {
        events.add("page_end:" + page);
    }

    public static void onResume(Context context) {
        events.add("resume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        events.add("pause:" + context.getClass().getSimpleName());
    }
}
