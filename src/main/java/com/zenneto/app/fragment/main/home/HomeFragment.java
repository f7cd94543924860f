/*
 * Single-column game list used for each page of the game ranking pager. Two public flags shape the
 * adapter, and the setters also switch the presenter between single and multi mode.
 */
package com.zenneto.app.fragment.main.home;

import app.home.AssistPlugTypeLoader;

import com.zenneto.app.R;
import com.zenneto.app.adapter.home.HomeRankingAdapter;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class HomeFragment extends GameListFragment<AssistPlugTypeLoader> {


    public boolean showNumber = true;
    public boolean showBadge = false;

    /**
     * Reads both flags when the adapter is built, so setShowNumber and setShowBadge only change
     * the adapter if they are called before it is created.
     */
    @Override
    public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
        return new HomeRankingAdapter().setShowRankNumber(showNumber).setBespeakMode(showBadge);
    }

    public HomeFragment setRankingFlag(boolean rankingFlag) {
        presenter.setSingleMode(rankingFlag);
        return this;
    }


    public HomeFragment setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
        return this;
    }

    /**
     * Besides setting the adapter flag, this puts the presenter into multi mode; setRankingFlag,
     * by contrast, touches only the presenter.
     */
    public HomeFragment setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        presenter.setMultiMode(this.showBadge);
        return this;
    }


    @Override
    public int getSpanCount() {
        return 1;
    }

    @Override
    public String getPageName() {
        return "HomeFragment";
    }

    @Override
    public int getContentViewId() {
        return R.id.rx;
    }

}
