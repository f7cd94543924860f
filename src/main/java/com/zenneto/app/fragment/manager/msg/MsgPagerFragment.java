/*
 * Hosts two message tabs in a pager, each a SystemMsgFragment that differs only in its "type"
 * argument, and keeps the tab widget's two red-dot counts and the two message caches in step with
 * what is on screen. The chosen tab index drives updateMsgSwitches, which disables the cache of
 * the tab being viewed and enables the other, and onDestroy re-enables both. initPresenterData may
 * open the user tab first, then registers for default SharedPreferences changes so
 * onSharedPreferenceChanged can refresh a badge. That listener stays registered until onDestroy
 * removes it.
 */
package com.zenneto.app.fragment.manager.msg;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.ui.msg.MsgPagerPage;
import app.cache.message.SystemMessageCache;
import app.cache.message.UserMessageCache;

import com.zenneto.app.R;
import com.zenneto.app.application.AmApplication;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.model.manager.msg.MsgPagerModel;
import com.zenneto.app.widget.tabwidget.MsgPagerHasRedTabWidget;

import ken.android.view.FindView;

/**
 * 消息栏目分页Fragment
 * ViewPager+Fragment结构，指示器为自定义有红点提醒的TabWidget
 */
public class MsgPagerFragment extends ViewPagerFragment<MsgPagerPage> implements MsgPagerModel {
    @FindView(R.id.bE)
    public MsgPagerHasRedTabWidget tabWidget2;

    public static final int TAB_SYSTEM = 0;
    public static final int TAB_USER = 1;
    /**
     * Set only between initPresenterData and onDestroy so the listener registered on it can be
     * removed; null means nothing is registered.
     */
    public SharedPreferences preferences;

    /**
     * For index 0 the system cache is disabled and the user cache enabled, and for index 1 the
     * reverse; any other index leaves both enabled.
     */
    private void updateMsgSwitches(int index) {
        SystemMessageCache.getInstance().setEnabled(index != TAB_SYSTEM);
        UserMessageCache.getInstance().setEnabled(TAB_USER != index);
    }

    @Override
    public void setupPages() {
        titleArrayRes = R.array.const__3;

        SystemMsgFragment systemFragment = new SystemMsgFragment();
        Bundle systemArgs = new Bundle();
        // Both children get has_title false; only the "type" string tells the two tabs apart.
        systemArgs.putBoolean("has_title", false);
        systemArgs.putString("type", "notice");
        systemFragment.setArguments(systemArgs);
        presenter.addFragment(systemFragment);

        SystemMsgFragment memoFragment = new SystemMsgFragment();
        Bundle memoArgs = new Bundle();
        memoArgs.putBoolean("has_title", false);
        memoArgs.putString("type", "reply");
        memoFragment.setArguments(memoArgs);
        presenter.addFragment(memoFragment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.Y2;
    }

    @Override
    public void onPageChosen(int index) {
        super.onPageChosen(index);
        // Runs after the superclass switch, so the caches follow every page change, including the
        // one forced in initPresenterData.
        updateMsgSwitches(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving the screen sets both caches back to enabled, undoing whichever one the last
        // chosen tab had disabled.
        SystemMessageCache.getInstance().setEnabled(true);
        UserMessageCache.getInstance().setEnabled(true);

        if (null != preferences) {
            preferences.unregisterOnSharedPreferenceChangeListener(this);
            preferences = null;
        }
    }

    @Override
    public void initPresenterData() {
        // The pager opens on the user tab only when the user cache's last time is strictly later
        // than the system cache's; a tie stays on tab 0.
        if (UserMessageCache.getInstance().getLastTime() > SystemMessageCache.getInstance().getLastTime()) {
            onPositionChanged(1);
            onPageChosen(1);
        }

        this.preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.registerOnSharedPreferenceChangeListener(this);

        // Badges are seeded from the caches once here, and after that only preference changes
        // update them.
        tabWidget2.setSecondCount(UserMessageCache.getInstance().getCount());
        tabWidget2.setFirstCount(SystemMessageCache.getInstance().getCount());
    }

    @Override
    public String getPageName() {
        return "MsgPagerFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AmApplication.instance.setCurrentFragment(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the switches for the page currently shown, so returning to this screen
        // disables that tab's cache again.
        int index = presenter.getCurrentIndex();
        updateMsgSwitches(index);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Only the current user's two count keys update a badge. The count comes from the cache,
        // not from the changed preference value.
        if (SystemMessageCache.getInstance().buildKey().equals(key)) {
            tabWidget2.setFirstCount(SystemMessageCache.getInstance().getCount());
        } else if (UserMessageCache.getInstance().buildKey().equals(key)) {
            tabWidget2.setSecondCount(UserMessageCache.getInstance().getCount());
        }
    }
}
