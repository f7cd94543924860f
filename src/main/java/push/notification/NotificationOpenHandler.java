/*
 * Handles a user tap on a push notification. It parses the message as JSON, logs its fields with a
 * readable label for the rom type, and reports the open to JPush with the message id and rom type.
 * One lazily created shared instance serves all callers, using double-checked locking on the
 * volatile field.
 */
package push.notification;

import android.text.TextUtils;

import app.util.LogUtils;
import app.util.PrefsBase;

import cn.jpush.android.api.JPushInterface;

import com.zenneto.lib.application.LibApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理用户打开通知的事件
 */

public class NotificationOpenHandler extends PrefsBase {
    public static final String LOG_TAG = "OpenNotificationUtils";
    public static volatile NotificationOpenHandler instance;
    public static String messageExtraKey = "JMessageExtra";
    /**
     * Keys read from the message JSON in onNotificationOpened.
     */
    public static final String MSG_ID_KEY = "msg_id";
    public static final String ROM_TYPE_KEY = "rom_type";
    public static final String TITLE_KEY = "n_title";
    public static final String CONTENT_KEY = "n_content";
    public static final String EXTRAS_KEY = "n_extras";

    public static NotificationOpenHandler getInstance() {
        if (instance == null) {
            synchronized (NotificationOpenHandler.class) {
                if (instance == null) {
                    instance = new NotificationOpenHandler();
                }
            }
        }
        return instance;
    }

    public void onNotificationOpened(String message) {
        //用户点击打开了通知
        LogUtils.logError(LOG_TAG, "用户点击打开了通知");
        //打印消息的内容
        LogUtils.logError(LOG_TAG, "msg content is " + message);
        // A null or empty message returns after the two log lines; malformed JSON is logged and
        // nothing is reported.
        if (TextUtils.isEmpty(message)) return;
        try {
            JSONObject extras = new JSONObject(message);
            // Missing keys do not throw: optString gives an empty string and optInt gives 0, so a
            // message without rom_type reports 0 and logs as jpush.
            String msgId = extras.optString(MSG_ID_KEY);
            // Narrowed to byte, so values outside -128..127 wrap; for example 257 becomes 1.
            byte romType = (byte)extras.optInt(ROM_TYPE_KEY);
            String title = extras.optString(TITLE_KEY);
            String content = extras.optString(CONTENT_KEY);
            String extra = extras.optString(EXTRAS_KEY);

            String msgIdTips = String.valueOf(msgId);
            String titleTips = String.valueOf(title);
            String contentTips = String.valueOf(content);
            String extrasTips = String.valueOf(extra);
            String platformTips = getPlatformName(romType);
            String msgTips = "msgId:" + msgIdTips + "\ntitle:" + titleTips + "\ncontent:" + contentTips + "\nextras:" + extrasTips + "\nplatform:" + platformTips;

            LogUtils.logError(LOG_TAG, "open notification message =" + msgTips);

            JPushInterface.reportNotificationOpened(LibApplication.instance, msgId, romType);//上报通知打开事件
        } catch (JSONException ignored) {
            LogUtils.logError(LOG_TAG, "parse notification error");
        }

    }
    /**
     * Only the listed codes get another label; any other code, including 0 and 7, keeps the jpush
     * default. The label is used only for logging.
     */
    private String getPlatformName(byte romType) {
        String platform = "jpush";
        switch (romType){
            case 1:
                platform = "xiaomi";
                break;
            case 2:
                platform = "huawei";
                break;
            case 3:
                platform = "meizu";
                break;
            case 4:
                platform = "oppo";
                break;
            case 5:
                platform = "vivo";
                break;
            case 6:
                platform = "asus";
                break;
            case 8:
                platform = "fcm";
                break;
        }
        return platform;
    }

}
