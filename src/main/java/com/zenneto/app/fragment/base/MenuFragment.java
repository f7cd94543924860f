/*
 * Adds a shared options menu to TitleFragment and maps its item IDs to navigation actions. The
 * menu is inflated only when a subclass returns true from isMenuEnabled; otherwise getMenuRes
 * returns 0 and TitleFragment turns the options menu off. The empty onFirstMenuAction,
 * onSecondMenuAction and onThirdMenuAction hooks let subclasses run extra work just before the
 * matching navigation.
 */
package com.zenneto.app.fragment.base;

import android.view.MenuItem;

import app.callback.ActionDispatcher;
import app.common.service.data.SpeedPreferences;
import app.media.picker.MediaPickerFragment;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.stats.SpeedListEvents;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;

public abstract class MenuFragment<Presenter extends MediaPickerFragment> extends TitleFragment<Presenter> {

    @Override
    public int getMenuRes() {
        return isMenuEnabled() ? R.menu.static__2 : 0;
    }

    public boolean isMenuEnabled() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Several IDs share a branch. Each handled branch returns true to consume the event, and
        // any other ID falls through to super.
        switch (item.getItemId()) {
            case R.id.ny:
            case R.id.wy:
            case R.id.xy:
                onFirstMenuAction();
                PageNavigator.openGameManagerDefault(activity);
                return true;
            case R.id.py:
                onSecondMenuAction();
                // The message center is opened from the ActionDispatcher's onStart callback rather
                // than directly, so when it opens depends on when BoxApplication.start calls that
                // callback.
                BoxApplication.instance.start(new ActionDispatcher() {
                    @Override
                    public void onStart() {
                        PageNavigator.openMsgCenter(activity);
                    }
                });
                return true;
            case R.id.ty:
                SpeedListEvents.reportSpeedListSearch();
                GameNavigator.openSearch(activity);
                return true;
            case R.id.vy:
                SpeedPreferences.INSTANCE.markSpeedMenuPopupShown();
                GameNavigator.openSwitchSpeedList(activity);
                return true;
            case R.id.yy:
            case R.id.zy:
                onThirdMenuAction();
                GameNavigator.openSearch(activity);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onThirdMenuAction() {
    }

    public void onFirstMenuAction() {
    }

    public void onSecondMenuAction() {
    }
}
