/*
 * Opened when a push notification is tapped: it finds the JSON message in the intent's data URI or
 * else in the JMessageExtra extra, reports the open to JPush, rebuilds a PushBean and rebroadcasts
 * it with PUSH_MSG_ACTION for NoticeReceiver to route, then finishes. Its only view is a bare
 * TextView.
 */
package com.zenneto.app.receiver;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import push.notification.NoticeIntents;
import app.util.LogUtils;
import app.json.JsonHelper;

import cn.jpush.android.api.JPushInterface;

import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.common.PushBean;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends BaseActivity {

    public static final String TAG3 = "OpenClickActivity";
    public static final String KEY_ROM_TYPE = "rom_type";
    public static final String KEY_MSG_ID = "msg_id";
    public static final String KEY_N_TITLE = "n_title";
    public static final String KEY_N_CONTENT = "n_content";
    public static final String KEY_N_EXTRAS = "n_extras";
    public TextView textView;

    /**
     * Codes 1 to 6 and 8 map to their own channel names; 0, 7 and every other value fall back to
     * jpush.
     */
    private String getVendorName(byte type) {
        String name;
        switch (type) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 6:
                name = "asus";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
        }
        return name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        setContentView(textView);
        handleNotification();
    }

    private void handleNotification() {
        Log.d(TAG3, "用户点击打开了通知");
        String content = null;
        if (getIntent().getData() != null) {
            content = getIntent().getData().toString();
        }

        // The extras are read only when the data URI gave nothing.
        if (TextUtils.isEmpty(content) && getIntent().getExtras() != null) {
            content = getIntent().getExtras().getString("JMessageExtra");
        }

        LogUtils.logError(TAG3, "msg content is " + content);
        // With no content the activity returns here without calling finish.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(content);

            // Missing keys read as an empty string or 0 instead of throwing.
            String msg_id = json.optString(KEY_MSG_ID);
            byte rom_type = (byte) json.optInt(KEY_ROM_TYPE);
            String n_title = json.optString(KEY_N_TITLE);
            String n_content = json.optString(KEY_N_CONTENT);
            String n_extras = json.optString(KEY_N_EXTRAS);

            // 极光上报图标点的点击数，参数（极光msg_id, rom类型）
            JPushInterface.reportNotificationOpened(this, msg_id, rom_type);

            // Only objectId, objectTitle and contentType come from n_extras, and they keep a new
            // bean's defaults if it doesn't parse; message id, title and content always come from
            // the top-level keys.
            final PushBean pushBeanCache = (PushBean) JsonHelper.getInstance().parseObjectNullable(n_extras, PushBean.class);
            PushBean pushBean = new PushBean();
            pushBean.pushMsgId = msg_id;
            pushBean.msgTitle = n_title;
            pushBean.msgContent = n_content;
            if (pushBeanCache != null) {
                pushBean.objectId = pushBeanCache.objectId;
                pushBean.objectTitle = pushBeanCache.objectTitle;
                pushBean.contentType = pushBeanCache.contentType;
            }
            sendBroadcast(NoticeIntents.createNoticeIntent(NoticeReceiver.PUSH_MSG_ACTION, pushBean));
            finish();
        } catch (JSONException e) {
            Log.w(TAG3, "parse notification error");
        }
    }

}
