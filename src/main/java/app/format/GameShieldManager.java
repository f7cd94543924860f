/*
 * Keeps a set of shielded identifiers as preference keys with empty values, and removes matching
 * games from lists shown to users who are not logged in. saveShieldList replaces the whole set on
 * a background thread, so removeShielded called right after it may still see the previous set.
 */
package app.format;

import android.content.SharedPreferences;

import app.mvp.BasePresenter;
import app.qqlogin.UserManager;
import app.util.PrefsBase;
import app.util.ThreadPools;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

import java.util.Iterator;
import java.util.List;

public class GameShieldManager extends PrefsBase {
    public volatile static GameShieldManager instance;

    public static GameShieldManager getInstance() {
        if (instance == null) {
            synchronized(GameShieldManager.class) {
                if (instance == null) {
                    instance = new GameShieldManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "game_shield";
    }

    /**
     * Edits the given list in place through its iterator, matching each game's id as a string key;
     * logged-in users get the list unchanged.
     */
    public void removeShielded(List<GameInfoAndTagBean> gameInfoAndTagBeans) {
        if (UserManager.getInstance().isLoggedIn()) return;
        Iterator<GameInfoAndTagBean> iterator = gameInfoAndTagBeans.iterator();
        while (iterator.hasNext()) {
            GameInfoAndTagBean gameInfoAndTagBean = iterator.next();
            if (prefs.contains(String.valueOf(gameInfoAndTagBean.game.id))) {
                iterator.remove();
            }
        }
    }

    public void saveShieldList(List<String> shieldList) {
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                // Clearing first means a null or empty list leaves no entries at all.
                prefs.edit().clear().apply();
                if (!BasePresenter.isListNotEmpty(shieldList)) return;
                SharedPreferences.Editor editor = prefs.edit();
                for (String packageName : shieldList) {
                    if (!prefs.getAll().containsKey(packageName)) {
                        editor.putString(packageName, "");
                    }

                }
                editor.apply();
            }
        });
    }
}
