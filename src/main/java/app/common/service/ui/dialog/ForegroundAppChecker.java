/*
 * Static helpers query ActivityManager's task lists. One reports whether the first recent task's
 * base intent mentions this app's package name. The other reports whether the first running task's
 * top activity has a given class name. The singleton and both init methods hold no state and do
 * nothing.
 */
package app.common.service.ui.dialog;

import android.app.ActivityManager;
import android.content.Context;

import app.util.PrefsBase;

import java.util.List;

public class ForegroundAppChecker extends PrefsBase {

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RecentTaskInfo> appTasks = activityManager.getRecentTasks(Integer.MAX_VALUE, 1);
        // A null or empty list means no task to check.
        if (appTasks == null || appTasks.isEmpty()) {
            return false;
        }
        // This matches by substring on the intent's string form, so any intent whose text contains
        // the package name counts as this app.
        if (appTasks.get(0).baseIntent.toString().contains(packageName)) {
            return true;
        }
        return false;
    }

    // 获取当前activity
    public static boolean isTopActivity(String activityName, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningTaskInfo> taskInfo = manager.getRunningTasks(Integer.MAX_VALUE);
        String current = null;
        if (taskInfo != null && !taskInfo.isEmpty())
            current = taskInfo.get(0).topActivity.getClassName();
        // With a null or empty running-task list, current stays null and the answer is false.
        if (current == null) return false;
        return current.equals(activityName);
    }

    public static volatile ForegroundAppChecker instance;

    public static ForegroundAppChecker getInstance() {
        if (instance == null) {
            synchronized (ForegroundAppChecker.class) {
                if (instance == null) {
                    instance = new ForegroundAppChecker();
                }
            }
        }
        return instance;
    }

    public static void init(Context context) {
    }

    @Override
    public void init() {
    }

}
