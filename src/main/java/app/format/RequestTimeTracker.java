/*
 * For the home recommend page and the new game list, tracks the latest request time against the
 * last saved one. The saved values live in default SharedPreferences, so they survive restarts.
 * Setting or saving a time notifies the matching registered callback, and the Due checks compare
 * the two values. It also reports cached system and user message counts for a logged-in user. The
 * instance is a lazily created singleton.
 */
package app.format;

import android.preference.PreferenceManager;

import app.util.PrefsBase;
import app.cache.message.SystemMessageCache;
import app.cache.message.UserMessageCache;
import app.qqlogin.UserManager;
import app.ui.empty.EmptyCallback;
import app.ui.empty.RetryCallback;

import com.zenneto.lib.application.LibApplication;

public class RequestTimeTracker extends PrefsBase {
    /**
     * 主页推荐页 请求判断
     */
    public static final String HOME_RECOMMEND_TIME_KEY = "home_recommend_request_time ";
    public static final String NEW_GAME_TIME_KEY = "new_game_request_time ";

    public static volatile RequestTimeTracker instance;
    public EmptyCallback homeRecommendCallback = null;
    public RetryCallback newGameCallback = null;

    public static RequestTimeTracker getInstance() {
        if (instance == null) {
            synchronized (RequestTimeTracker.class) {
                if (instance == null) {
                    instance = new RequestTimeTracker();
                }
            }
        }
        return instance;
    }

    public long homeRecommendTime = 0;
    public long savedHomeRecommendTime = 0;
    public long newGameTime = 0;
    public long savedNewGameTime = 0;
    public boolean enabled = true;

    /**
     * Loads the saved times, or 0 when none are stored, so both Due checks start true after any
     * later set.
     */
    public RequestTimeTracker() {
        prefs = PreferenceManager.getDefaultSharedPreferences(LibApplication.instance);
        savedHomeRecommendTime = prefs.getLong(HOME_RECOMMEND_TIME_KEY, 0);
        savedNewGameTime = prefs.getLong(NEW_GAME_TIME_KEY, 0);
    }

    public void setHomeRecommendCallback(EmptyCallback homeRecommendCallback) {
        this.homeRecommendCallback = homeRecommendCallback;
    }

    public void setNewGameCallback(RetryCallback newGameCallback) {
        this.newGameCallback = newGameCallback;
    }

    public void checkEnabled() {
        if (!enabled) return;
    }

    /**
     * Records the time in memory only; saveNewGameRequestTime persists it.
     */
    public void setNewGameRequestTime(long currentTimeMillis) {
        this.newGameTime = currentTimeMillis;
        if (newGameCallback != null) {
            newGameCallback.onRetry();
        }
    }

    public void setHomeRecommendRequestTime(long currentTimeMillis) {
        this.homeRecommendTime = currentTimeMillis;
        if (homeRecommendCallback != null) {
            homeRecommendCallback.onEmpty();
        }
    }

    /**
     * Returns 0 for a logged-out user without reading either cache.
     */
    public int getPendingRequestCount() {
        if (UserManager.getInstance().isLoggedIn()) {
            int systemMessageCount = SystemMessageCache.getInstance().getCount();
            int userMessageCount = UserMessageCache.getInstance().getCount();
            return systemMessageCount + userMessageCount;
        }
        return 0;
    }

    public boolean isHomeRecommendRequestDue() {
        // True once a newer time has been set than the one last saved. With 2000 set and 1000
        // saved, it stays true until saveHomeRecommendTime runs.
        return homeRecommendTime > savedHomeRecommendTime;
    }

    public boolean hasPendingRequest() {
        if (UserManager.getInstance().isLoggedIn()) {
            return SystemMessageCache.getInstance().hasMessages()
                    || UserMessageCache.getInstance().hasMessages();
        }
        return false;
    }

    public boolean isNewGameRequestDue() {
        return newGameTime > savedNewGameTime;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void saveHomeRecommendTime() {
        savedHomeRecommendTime = homeRecommendTime;
        // The in-memory value changes first, and apply() writes it in the background.
        prefs.edit().putLong(HOME_RECOMMEND_TIME_KEY, homeRecommendTime).apply();
        if (homeRecommendCallback != null) {
            homeRecommendCallback.onEmpty();
        }
    }

    public void saveNewGameRequestTime() {
        // After this, isNewGameRequestDue is false until a later time is set.
        savedNewGameTime = newGameTime;
        prefs.edit().putLong(NEW_GAME_TIME_KEY, newGameTime).apply();
        if (newGameCallback != null) {
            newGameCallback.onRetry();
        }
    }

    public void release() {
    }
}
