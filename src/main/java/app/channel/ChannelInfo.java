package app.channel;

import android.content.Context;

import app.common.service.ui.AppUtils;

/**
 * Reads the channel and the per-channel settings that the build writes into the manifest's
 * meta-data.
 */
public class ChannelInfo {

    public static final String KEY_CHANNEL = "CHANNEL";

    /**
     * The "CHANNEL" meta-data value; null or "" when the manifest has none.
     */
    public static String getChannel(Context context) {
        return getConfigValue(context, KEY_CHANNEL);
    }

    public static String getConfigValue(Context context, String key) {
        return AppUtils.getMetaDataString(context, context.getPackageName(), key);
    }
}
