/*
 * Plain holder that pairs an Activity with a title string.
 */
package app.floatwindow.model;

import android.app.Activity;

/**
 * Activity持有类
 */
public class ActivityHolder {
    public Activity activity;
    public String title;
}
