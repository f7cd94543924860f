/*
 * Shows toast messages through one shared singleton, running the display directly on the main
 * thread and passing calls from other threads to LibApplication.postTask.
 */
package app.util;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenneto.lib.application.LibApplication;

public class ToastUtil {

    public static volatile ToastUtil instance;
    public Toast toast = null;

    public ToastUtil() {

    }

    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void showToast(final String message, final int duration) {
        // Null or empty messages are ignored, so no toast appears.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Cancels the previous toast before making a new one, so rapid calls replace the
                // message on screen instead of queueing behind it.
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                toast = Toast.makeText(LibApplication.instance, message, duration);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            LibApplication.instance.postTask(runnable);
        }
    }

    public void showResource(int resId) {
        showResourceText(resId);
    }

    public void showResourceText(int resId) {
        showToast(LibApplication.instance.getResources().getString(resId), Toast.LENGTH_SHORT);
    }

    public void show2(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showMessage(String message) {
        show2(message);
    }
}
