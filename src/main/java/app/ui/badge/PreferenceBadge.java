/*
 * Count pill showing the pending request count. It is refreshed on any default preference change
 * and on any user manager action. detach must undo both registrations.
 */
package app.ui.badge;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.util.LogUtils;
import app.util.ViewUtils;
import app.callback.ActionListener;
import app.format.RequestTimeTracker;
import app.qqlogin.UserManager;

public class PreferenceBadge extends BadgeView implements SharedPreferences.OnSharedPreferenceChangeListener,
        ActionListener {

    public PreferenceBadge(View v) {
        super(v);
        count = RequestTimeTracker.getInstance().getPendingRequestCount();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ViewUtils
                .getContext(v.getContext()));

        pref.registerOnSharedPreferenceChangeListener(this);
        UserManager.getInstance().addListener(this);

    }

    @Override
    public void dispatchAction(int action) {
        count = RequestTimeTracker.getInstance().getPendingRequestCount();
        refresh();
    }

    @Override
    public void detach() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());

        pref.unregisterOnSharedPreferenceChangeListener(this);
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Every key is logged and causes a recount, whichever preference changed.
        LogUtils.logInfoMessage(key);
        count = RequestTimeTracker.getInstance().getPendingRequestCount();
        refresh();
    }

}
