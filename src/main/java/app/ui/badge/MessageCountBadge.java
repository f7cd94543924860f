/*
 * Dot-only badge that shows when games can be upgraded or a request is pending. It redraws on game
 * info events and on changes to the current user's message count preferences. It never changes
 * count, and its drawCount is empty, so the dot is the only mark.
 */
package app.ui.badge;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;

import app.cache.message.SystemMessageCache;
import app.cache.message.UserMessageCache;
import app.util.ViewUtils;
import app.callback.GameInfoListener;
import app.common.service.ui.dialog.GameUpdateManager;
import app.format.RequestTimeTracker;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class MessageCountBadge extends BadgeView implements GameInfoListener,
        SharedPreferences.OnSharedPreferenceChangeListener {
    public MessageCountBadge(View v) {
        super(v);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ViewUtils
                .getContext(getContext()));
        pref.registerOnSharedPreferenceChangeListener(this);

        GameUpdateManager.getInstance().addListener(this);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int index) {
        // No state is updated here; shouldDraw reads the managers at draw time.
        refresh();

    }

    @Override
    public void detach() {
        GameUpdateManager.getInstance().removeListener(this);
        // Unregistering needs the same preferences and listener instance that were registered in
        // the constructor.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        pref.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public boolean shouldDraw() {
        // Checked on every draw, so the dot follows the managers' current state without stored
        // fields.
        return GameUpdateManager.getInstance().countUpgradableGames() > 0
                || RequestTimeTracker.getInstance().hasPendingRequest();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // The counts are kept per user, so the current user's count keys are matched; a null key
        // simply fails the match. Any other key is ignored.
        if (SystemMessageCache.getInstance().buildKey().equalsIgnoreCase(key)
                || UserMessageCache.getInstance().buildKey().equalsIgnoreCase(key)) {
            refresh();
        }
    }

    @Override
    public void drawCount(Canvas canvas) {
    }
}
