/*
 * Logs to Android Log under a configurable tag, but only when a per-tag boolean in the default
 * SharedPreferences is true. The tag field does double duty: it is the default log tag and also
 * the preference key read by isLogEnabled and written by setLogEnabled. Because of this, setTag
 * also changes which on/off switch applies. Every gated call re-reads the preference, and any
 * failure there counts as disabled.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zenneto.lib.application.LibApplication;

public final class LogUtils {
    /**
     * Mutable and shared by all callers, so setTag affects every later log line and which
     * preference key is checked.
     */
    public static String tag = "LoggerUtils";

    public static final void logStackTrace() {
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            // Runs without the isLogEnabled check. The first frame logged is logStackTrace itself,
            // followed by its callers, each as method_class.
            Log.i(tag, stackTraceElement.getMethodName() + "_" + stackTraceElement.getClassName());
        }
    }

    public static void setTag(String s) {
        tag = s;
    }

    public static final void logInfo(final Object... obj) {
        if (!isLogEnabled()) return;
        final StringBuffer s = new StringBuffer();
        // Every argument, including the last, is followed by a comma, and null is written as
        // "null". Example: logInfo("a", null) logs "a,null,".
        for (final Object str : obj) {
            s.append(String.valueOf(str));
            s.append(",");
        }
        Log.i(tag, s.toString());
    }

    public static final void logInfoMessage(Object message) {
        // Passes tag as the first element, so logInfoMessage("hi") with the default tag logs
        // "LoggerUtils,hi,".
        if (isLogEnabled()) logInfo(tag, message);
    }


    public static final void logVerbose(final Object tag, final Object msg) {
        if (!isLogEnabled()) return;
        try {
            Log.v(String.valueOf(tag), String.valueOf(msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void logVerboseMessage(Object message) {
        if (isLogEnabled()) logVerbose(tag, message);
    }

    public static final void logDebug(final Object tag, final Object msg) {
        if (!isLogEnabled()) return;
        try {
            Log.d(String.valueOf(tag), String.valueOf(msg));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void logDebugMessage(Object message) {
        if (isLogEnabled()) logDebug(tag, message);
    }

    public static final void logWarn(final Object tag, final Object msg) {
        if (!isLogEnabled()) return;
        // A null throwable makes Log.w log the message alone.
        logWarnWithThrowable(tag, msg, null);
    }

    public static final void logWarnMessage(Object message) {
        if (isLogEnabled()) logWarn(tag, message);
    }

    public static final void logWarnWithThrowable(final Object tag, final Object msg, final Throwable throwable) {
        if (!isLogEnabled()) return;
        try {
            Log.w(String.valueOf(tag), String.valueOf(msg), throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void logError(final Object tag, final Object msg) {
        if (!isLogEnabled()) return;
        logErrorWithThrowable(tag, msg, null);
    }

    public static final void logErrorWithThrowable(final Object tag, final Object msg, final Throwable throwable) {
        if (!isLogEnabled()) return;
        try {
            Log.e(String.valueOf(tag), String.valueOf(msg), throwable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void logErrorMessage(Object message) {
        if (isLogEnabled()) logError(tag, message);
    }

    public static final String bundleToString(Bundle value) {
        if (value == null) {
            return "bundle == null";
        }
        StringBuilder stringBuilder = new StringBuilder();
        try {
            for (String key : value.keySet()) {
                stringBuilder.append(key).append(" >>>>> ").append(value.get(key)).append("\n");
            }
        } catch (Exception ignored) {
        }
        return stringBuilder.toString();
    }

    public static final boolean isLogEnabled() {
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LibApplication.instance);
            // Any throwable, such as LibApplication.instance not being set yet, makes logging
            // count as disabled. A missing key also gives false.
            return sp.getBoolean(tag, false);
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static final void setLogEnabled(boolean b) {
        // Writes under the current tag, and apply() saves it asynchronously.
        PreferenceManager.getDefaultSharedPreferences(LibApplication.instance).edit().putBoolean(tag, b).apply();
    }

    public static final boolean DEBUG = false;

    // 空实现
    public static final void setDebug(boolean enabled) {
    }
}
