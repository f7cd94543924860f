/*
 * Sends one app event to TalkingData and then Umeng. trackEvent drops calls with an empty event
 * id; otherwise it passes the id and second key to both SDKs, using BoxApplication.instance as the
 * context.
 */
package app.common.service.ui.stats;

import android.text.TextUtils;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;
import com.zenneto.app.application.BoxApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟与TalkingData统计
 * */

public class AnalyticsReporter {

    public static void trackEventTalkingData(final String eventId, final String secondKey) {
        if (TextUtils.isEmpty(eventId)) return;

        Map<String, Object> event = new HashMap<>();

        // The parameter map holds one entry, keyed by the event id itself, with the second key as
        // its value; HashMap also accepts a null secondKey.
        event.put(eventId, secondKey);

        TalkingDataSDK.onEvent(BoxApplication.instance, eventId, 0.0, event);
    }

    public static void trackEvent(final String eventId, final String secondKey) {
        if (TextUtils.isEmpty(eventId)) return;

        trackEventTalkingData(eventId, secondKey);

        MobclickAgent.onEvent(BoxApplication.instance,
                eventId, secondKey);
    }

}
