/*
 * Logs the main thread's stack trace under tag BLOCK when stopMonitor is not called within
 * DELAY_MILLIS of startMonitor. The delayed dump runs on a dedicated HandlerThread, so it can
 * capture the main thread while that thread is busy.
 */
package app.util.monitor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

public class BlockMonitor {

    public static BlockMonitor INSTANCE = new BlockMonitor();

    public HandlerThread handlerThread = new HandlerThread("BLOCKINFO");
    public Handler handler;
    public static final long DELAY_MILLIS = 1000; // 1秒

    public static Runnable dumpStackRunnable =
            new Runnable() {
                @Override
                public void run() {
                    StringBuilder builder = new StringBuilder();
                    Looper looper = Looper.getMainLooper();
                    StackTraceElement[] stackTraceElements = looper.getThread().getStackTrace();

                    for (StackTraceElement stackTraceElement : stackTraceElements) {
                        builder.append(stackTraceElement.toString() + "\n");
                    }
                    Log.e("BLOCK", builder.toString());
                }
            };

    /**
     * start() must come before getLooper(), which returns null for a thread that is not alive.
     */
    public BlockMonitor() {
        // 启动子线程 用于监控主线程消息
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static BlockMonitor getInstance() {
        return INSTANCE;
    }

    /**
     * Each call posts another delayed dump; stopMonitor removes every pending one.
     */
    public void startMonitor() {
        // 发送延时消息到子线程
        handler.postDelayed(dumpStackRunnable, DELAY_MILLIS);
    }

    public void stopMonitor() {
        // 取消消息
        handler.removeCallbacks(dumpStackRunnable);
    }
}
