/*
 * Game list page ordered through GameOrderPage; all listing behaviour is inherited, and only the
 * page name is set here.
 */
package com.zenneto.app.fragment.game.publisher;

import app.common.service.report.send.GameOrderPage;

import com.zenneto.app.fragment.game.GameListFragment;

public class GamePublisherFragment extends GameListFragment<GameOrderPage> {
    @Override
    public String getPageName() {
        return "GamePublisherFragment";
    }
}
