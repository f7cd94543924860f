/*
 * Online-games tab of the home pager: a game list drawn with the vertical game item adapter and
 * loaded by GameInfoListLoader into the rx content view.
 */
package com.zenneto.app.fragment.main.home;

import app.home.GameInfoListLoader;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameItemVerticalAdapter;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeOnlineGameFragment extends GameListFragment<GameInfoListLoader> {

    @Override
    public String getPageName() {
        return "HomeOnlineGameFragment";
    }


    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new GameItemVerticalAdapter();
    }

    /**
     * Four items per row: RecycleFragment takes this as the grid's span count.
     */
    @Override
    public int getEmptyLayoutId() {
        return 4;
    }

    @Override
    public int getContentViewId() {
        return R.id.rx;
    }


}
