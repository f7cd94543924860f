/*
 * Game-list page that reuses GameListFragment with a GameDetailCommentByIdFragment presenter and
 * reports its own page name.
 */
package com.zenneto.app.fragment.game.detail;

import app.common.service.report.send.detail.GameDetailCommentByIdFragment;

import com.zenneto.app.fragment.game.GameListFragment;

/**
 * 应用详情-推荐-游戏列表
 */

public class GameDetailRecommendFragment extends GameListFragment<GameDetailCommentByIdFragment> {
    @Override
    public String getPageName() {
        return "GameDetailRecommendFragment";
    }
}
