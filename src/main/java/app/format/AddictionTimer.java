/*
 * Counts down the remaining anti-addiction play time once per second on the main thread and
 * reports each new value to a registered TimeCallback. start() reads the remaining milliseconds
 * from RealNameAuthUtils, converts them to seconds, adds 60 and posts tickTask at once. Each tick
 * decrements the count, reports it and reposts itself 1000 ms later until the count reaches zero
 * or stop() sets the flag. The active flag is reset by start() and otherwise only changes through
 * setActive().
 */
package app.format;

import android.os.Handler;
import android.os.Looper;

import app.callback.typed.TimeCallback;
import app.util.HandlerUtils;
import app.util.PrefsBase;

public class AddictionTimer extends PrefsBase {
    public static final String TAG = "AddictionRemainTimeUtil";

    /**
     * 单例对象实例
     */
    public static volatile AddictionTimer instance = null;

    /**
     * 单例
     */
    public static AddictionTimer getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check skip the
        // lock once the instance exists.
        if (instance == null) {
            synchronized (AddictionTimer.class) {
                if (instance == null) {
                    instance = new AddictionTimer();
                }
            }
        }
        return instance;
    }

    public void start() {
        // Integer division truncates, e.g. 125999 ms gives 125 s. When the result is zero or less,
        // nothing is scheduled, and a chain still running ends at its next tick because the count
        // was overwritten.
        remainingSeconds = RealNameAuthUtils.getInstance().getAntiAddictionRemainMillis() / 1000;
        if (remainingSeconds > 0) {
            // Adds a fixed 60 seconds, so 125 becomes 185.
            remainingSeconds += 60;
            stopped = false;
            active = false;
            // Drops any pending tick so a restart never leaves two chains each decrementing the
            // same counter.
            handler.removeCallbacks(tickTask);
            // The first tick runs without delay, so the callback receives 184 right away in the
            // example above.
            postTick(0);
        }
    }

    public void stop() {
        // Only sets the flag: an already posted tick still runs but returns without reposting, and
        // start() clears the flag again.
        stopped = true;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public Handler handler = new Handler(Looper.getMainLooper());
    public boolean active;
    public boolean stopped;
    public long remainingSeconds;
    public TimeCallback callback;

    // 每秒倒计时一次，并回调剩余秒数
    public Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            // At zero the last callback has reported 0 and no further tick is posted.
            if (remainingSeconds > 0) {
                remainingSeconds--;
                if (callback != null) {
                    callback.onTime(remainingSeconds);
                }
                postTick(1000);
            }
        }
    };

    public void setCallback(TimeCallback callback) {
        this.callback = callback;
    }

    private void postTick(long delayMillis) {
        HandlerUtils.postDelayed(handler, tickTask, delayMillis);
    }
}
