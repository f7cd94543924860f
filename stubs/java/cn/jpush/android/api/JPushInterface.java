package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for JPush's API. Reported notification opens are kept ("msgId:romType") for a test to
 * read instead of going to JPush's server.
 */
public class JPushInterface {
    public static final List<String> openedReports = new ArrayList<>();

    public static void reportNotificationOpened(Context context, String msgId) {
        reportNotificationOpened(context, msgId, (byte) 0);
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        openedReports.add(msgId + ":" + romType);
    }
}
