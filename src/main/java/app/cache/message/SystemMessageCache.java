/*
 * Gives MessageCounter the system-notification keys and exposes one lazily built shared instance.
 * The volatile field and the second null check inside the lock make concurrent first callers get
 * the same object.
 */
package app.cache.message;

// 系统通知消息计数
public class SystemMessageCache extends MessageCounter {

    public static final String SYSTEM_TIME_KEY="system_msg_time";
    public static final String SYSTEM_COUNT_KEY="system_msg_count";
    public static volatile SystemMessageCache instance;

    public static SystemMessageCache getInstance() {
        if (instance == null) {
            synchronized (SystemMessageCache.class) {
                if (instance == null) {
                    instance = new SystemMessageCache();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTimeKey() {
        return SYSTEM_TIME_KEY;
    }

    @Override
    public String getCountKey() {
        return SYSTEM_COUNT_KEY;
    }
}
