/*
 * Works like the system cache but with the user_msg keys, so both counts sit side by side in the
 * same preferences. It uses the same double-checked lock for one shared instance.
 */
package app.cache.message;

public class UserMessageCache extends MessageCounter{
    public static final String TIME_KEY="user_msg_time";
    public static final String COUNT_KEY="user_msg_count";
    public static volatile UserMessageCache instance;

    public static UserMessageCache getInstance() {
        if (instance == null) {
            synchronized (UserMessageCache.class) {
                if (instance == null) {
                    instance = new UserMessageCache();
                }
            }
        }
        return instance;
    }

    @Override
    public String getTimeKey() {
        return TIME_KEY;
    }

    @Override
    public String getCountKey() {
        return COUNT_KEY;
    }
}
