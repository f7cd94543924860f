/*
 * Pager view model that also listens for SharedPreferences changes and declares no members of its
 * own.
 */
package com.zenneto.app.model.manager.msg;

import android.content.SharedPreferences;

import com.zenneto.app.model.pager.IViewPagerModel;

public interface MsgPagerModel extends IViewPagerModel, SharedPreferences.OnSharedPreferenceChangeListener {

}
