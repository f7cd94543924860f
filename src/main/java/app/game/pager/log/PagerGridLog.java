/*
 * Holds process-wide static settings for a paging grid: a debug switch, a page size and a page
 * height. It writes error and info messages under one tag, and only while the debug switch is on.
 * The fields are public, so callers may also change them directly.
 */
package app.game.pager.log;

import android.util.Log;

public class PagerGridLog {

    public static final String TAG = "PagerGrid";

    /**
     * False by default, so nothing is logged until setDebugEnabled(true) is called.
     */
    public static boolean debugEnabled;

    public static int pageSize = 1000;

    public static float pageHeight = 60;

    public static float getPageHeight() {
        return pageHeight;
    }

    public static void setPageHeight(float pageHeight) {
        PagerGridLog.pageHeight = pageHeight;
    }

    public static void setPageSize(int pageSize) {
        PagerGridLog.pageSize = pageSize;
    }

    public static int getPageSize() {
        return pageSize;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean pDebugEnabled) {
        debugEnabled = pDebugEnabled;
    }

    public static void logError(String pError) {
        if (!isDebugEnabled()) {
            return;
        }
        Log.e(TAG, pError);
    }

    public static void logInfo(String pInfo) {
        if (!isDebugEnabled()) {
            return;
        }
        Log.i(TAG, pInfo);
    }
}
