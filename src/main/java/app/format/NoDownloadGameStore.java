/*
 * Keeps a set of package names as keys with empty values in the "no_download_game" preferences.
 * saveGameList replaces the whole set on a cached thread-pool thread, and hasKey tests membership.
 * The write runs asynchronously, so a hasKey call made right after saveGameList may still see the
 * old set.
 */
package app.format;

import android.content.SharedPreferences;

import app.mvp.BasePresenter;
import app.util.PrefsBase;
import app.util.ThreadPools;

import java.util.List;

public class NoDownloadGameStore extends PrefsBase {

    /**
     * 单例对象实例
     */
    public static volatile NoDownloadGameStore instance = null;

    /**
     * 单例
     */
    public static NoDownloadGameStore getInstance() {
        if (instance == null) {
            synchronized (NoDownloadGameStore.class) {
                if (instance == null) {
                    instance = new NoDownloadGameStore();
                }
            }
        }
        return instance;
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public void saveGameList(final List<String> gameList) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Clears first, so a null or empty list leaves the store empty.
                prefs.edit().clear().apply();
                if (!BasePresenter.isListNotEmpty(gameList)) {
                    return;
                }
                SharedPreferences.Editor edit = prefs.edit();
                for (String pkg : gameList) {
                    // apply() updates the in-memory map at once, so this check sees the cleared
                    // state rather than the previous list.
                    if (!prefs.getAll().containsKey(pkg)) {
                        edit.putString(pkg, "");
                    }
                }
                edit.apply();
            }
        });
    }

    @Override
    public String getPrefsName() {
        return "no_download_game";
    }
}
