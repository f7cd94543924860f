/*
 * Base for preference stores: a subclass names the file and supplies a context, and every helper
 * reads or writes through one lazily opened SharedPreferences.
 */
package app.common.service.data;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class BasePreferences {

	public SharedPreferences prefs;

	public abstract Context getContext();

	public abstract String getPreferencesName();

	public SharedPreferences getPrefs() {
		// Opened on first use and cached, so later calls reuse the same instance.
		if (this.prefs == null) {
			this.prefs = getContext().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE);
		}
		return this.prefs;
	}

	public SharedPreferences.Editor getEditor() {
		return getPrefs().edit();
	}

	public void putString2(String key, String value) {
		getEditor().putString(key, value).apply();
	}

	public void putInt2(String key, int value) {
		getEditor().putInt(key, value).apply();
	}

	/**
	 * commit writes to disk before returning, while apply only queues the write.
	 */
	public void putIntSync(String key, int value) {
		getEditor().putInt(key, value).commit();
	}

	public void clearAll() {
		getEditor().clear().apply();
	}

	public void clearSync() {
		getEditor().clear().commit();
	}
}
