/*
 * A GameListFragment typed with TypeReserveFragment that only adds its page name;
 * GameReservePagerFragment creates one per tab.
 */
package com.zenneto.app.fragment.game.reserve;

import app.ui.reserve.TypeReserveFragment;

import com.zenneto.app.fragment.game.GameListFragment;

public class GameReserveItemFragment extends GameListFragment<TypeReserveFragment> {
    @Override
    public String getPageName() {
        return "GameReserveItemFragment";
    }
}
