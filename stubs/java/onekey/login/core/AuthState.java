package onekey.login.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands in for the one-key login SDK's (Shanyan) shared login state: whether no token request is
 * running, the auth page times, and the app's event listeners.
 */
public class AuthState {
    public static final AtomicBoolean isFinished = new AtomicBoolean(true);
    public static long openAuthUptime;
    public static long openAuthTime;
    public static long startUptime;
    public static boolean authPageFlag;
    public static EventListener eventListener;
    public static StatListener statListener;

    public interface EventListener {
        void onEvent(int type, String name, String eventType);
    }

    public interface StatListener {
        void onStat(int type, int index, String detail);
    }
}
