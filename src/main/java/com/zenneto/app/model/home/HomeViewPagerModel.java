/*
 * Pager view model that also receives a list of hot search keywords to show.
 */
package com.zenneto.app.model.home;

import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.model.pager.IViewPagerModel;

import java.util.List;

public interface HomeViewPagerModel extends IViewPagerModel {

    void showHotKeywords(List<GameSearchHotKeywordBean> hotKeywordBeans);

}
