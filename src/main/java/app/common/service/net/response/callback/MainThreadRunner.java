package app.common.service.net.response.callback;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread: at once when already there, else posted to the main looper.
 */
public class MainThreadRunner {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
