/*
 * Wraps a named SharedPreferences file with batched writes, string-array encoding and change
 * listeners. put and remove calls queue changes on one shared editor, which commit writes out and
 * then discards, and the commit variants do both in one call. Change events reach added listeners
 * only after registerListener has attached this object to the preferences.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 持久化存储
 */
public class PrefsStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SharedPreferences prefs;
    /**
     * Created on the first put or remove after a commit and shared by later ones, so several
     * changes land together at the next commit.
     */
    public SharedPreferences.Editor editor;

    public final List<ChangeListener> listeners = new ArrayList<>();

    public static final String ARRAY_TAG_PREFIX = "WCS-ARRAY-TAG:";

    public static synchronized PrefsStore getDefault(Context context) {
        // Each call builds a new instance, so editors and listener lists are not shared between
        // callers.
        return new PrefsStore(context, "wcs-default");
    }

    public static synchronized PrefsStore open(Context context, String name) {
        return new PrefsStore(context, name);
    }

    public PrefsStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void unregisterListener() {
        // Detaches this object. Listeners added with addListener stay in the list but receive
        // nothing until registerListener is called again.
        prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    public void registerListener() {
        prefs.registerOnSharedPreferenceChangeListener(this);
    }

    public void addListener(ChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void putInt(String key, int value) {
        if (editor == null) {
            editor = prefs.edit();
        }

        editor.putInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public void putLong(String key, long value) {
        if (editor == null) {
            editor = prefs.edit();
        }

        editor.putLong(key, value);
    }

    public void putBoolean(String key, boolean value) {
        if (editor == null) {
            editor = prefs.edit();
        }

        editor.putBoolean(key, value);
    }

    public void commit() {
        if (editor != null) {
            editor.commit();
            // Clearing the editor makes the next put start a fresh batch. commit writes
            // synchronously, and its boolean result is ignored.
            editor = null;
        }
    }

    public void commitInt(String key, int value) {
        putInt(key, value);
        commit();
    }

    public void commitLong(String key, long value) {
        putLong(key, value);
        commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = prefs.edit();
        }

        editor.putString(key, value);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void commitString(String key, String value) {
        putString(key, value);
        commit();
    }

    public void commitStringArray(String key, String[] value) {
        // Example: {"a","b"} is stored as "WCS-ARRAY-TAG:a,b", and an element that contains a
        // comma comes back split into several.
        String newValue = ARRAY_TAG_PREFIX + joinArray(value);
        commitString(key, newValue);
    }

    public String[] getStringArray(String key, String[] defaultValue) {
        String str = getString(key, "");
        // A value without the tag prefix yields defaultValue.
        if (TextUtils.isEmpty(str) || !str.startsWith(ARRAY_TAG_PREFIX)) {
            return defaultValue;
        }

        // Splitting drops trailing empty strings, and an empty array reads back as one empty
        // string because "".split(",") yields [""].
        return str.substring(ARRAY_TAG_PREFIX.length()).split(",");
    }

    // 将字符串数组合并成一个逗号隔开的字符串
    private String joinArray(String[] ary) {
        StringBuffer sb = new StringBuffer();
        // Adds a comma after every element but the last, so a one-element array has no separator.
        for (int i = 0; i < ary.length; i++) {
            sb.append(ary[i]);
            if ((i + 1) < ary.length) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    public void commitBoolean(String key, boolean value) {
        putBoolean(key, value);
        commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        if (editor == null) {
            editor = prefs.edit();
        }

        editor.remove(key);
    }

    public void removeAndCommit(String key) {
        remove(key);
        commit();
    }

    /**
     * 获取全部
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (listeners == null) {
            return;
        }

        // Walks the list from the end, so listeners run newest first.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).onPreferenceChange(sharedPreferences, key);
        }
    }

    public interface ChangeListener {
        void onPreferenceChange(SharedPreferences preferences, String key);
    }
}
