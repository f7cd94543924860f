/*
 * Base for settings holders: each instance opens, in its constructor, the private
 * SharedPreferences file named by getPrefsName and lets callers watch it for changes.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenneto.lib.application.LibApplication;

/**
 * 基于本地持久化类的基类
 */
public abstract class PrefsBase {
    public SharedPreferences prefs = null;

    public PrefsBase() {
        // Runs in the base constructor, so LibApplication.instance must already be set, and any
        // override of getPrefsName runs before the subclass's fields are initialized.
        prefs = LibApplication.instance.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public void init() {
    }

    /**
     * 注册监听本地持久化数据发生变化的监听器
     */
    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 反注册监听本地持久化数据发生变化的监听器
     */
    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * 持久化类的文件名
     */
    public String getPrefsName() {
        return "BaseUtils";
    }
}
