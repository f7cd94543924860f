/*
 * Keeps a per-user message count and a last-message timestamp in the app's default
 * SharedPreferences, with each subclass supplying the two key prefixes. recordMessage adds one to
 * the count and stamps the current time, clearCount zeroes both, and setEnabled(false) clears them
 * and then makes recordMessage return early.
 */
package app.cache.message;

import android.preference.PreferenceManager;

import app.qqlogin.UserManager;
import app.util.LogUtils;
import app.util.PrefsBase;

import com.zenneto.lib.application.LibApplication;

// 消息计数缓存抽象
// 维护消息数量和时间戳
// UserMessageCache继承后修改key变量
public abstract class MessageCounter extends PrefsBase {

    public long lastTime;
    public boolean enabled = true;

    public MessageCounter() {
        prefs = PreferenceManager.getDefaultSharedPreferences(LibApplication.instance);
        // Only the timestamp is cached in a field, and the count is read from preferences on each
        // call. The time key has no user suffix, so every user shares one timestamp.
        lastTime = prefs.getLong(getTimeKey(), 0);
    }

    public abstract String getTimeKey();

    public abstract String getCountKey();

    // 计数按用户区分
    public String buildKey() {
        // For example, count key user_msg_count and user id 42 give user_msg_count42.
        return getCountKey() + UserManager.getInstance().getUserId();
    }

    public int getCount() {
        return prefs.getInt(buildKey(), 0);
    }

    public boolean hasMessages() {
        return prefs.getInt(buildKey(), 0) > 0;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void   setEnabled(boolean enabled){
        this.enabled = enabled;
        if(!enabled){
            clearCount();
        }
    }

    // 清理计数
    public void clearCount() {

        LogUtils.logInfo(this.getClass().getSimpleName(),"clearMsgCount", enabled);
        lastTime = 0;
        prefs.edit()
                .putInt(buildKey(), 0)
                .putLong(getTimeKey(), 0).apply();
    }

    // 写入消息计数
    public void recordMessage(String message) {
        LogUtils.logInfo(this.getClass().getSimpleName(), "writeMsgCount", enabled);
        if(!enabled){
            return;
        }
        int count = prefs.getInt(buildKey(), 0);

        lastTime = System.currentTimeMillis();
        // apply() writes to disk asynchronously, but SharedPreferences updates its in-memory
        // values at once, so a getCount right after this sees count + 1.
        prefs.edit()
                .putInt(buildKey(), count + 1)
                .putLong(getTimeKey(), lastTime).apply();
    }

}
