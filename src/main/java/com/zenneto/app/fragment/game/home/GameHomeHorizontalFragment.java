/*
 * Horizontal game list that reuses GameListFragment. It gives the list an adapter set up with the
 * presenter's event id, account name and token, hides the status view, and returns a span count of
 * 0.
 */
package com.zenneto.app.fragment.game.home;

import app.speed.support.BaseSpeedFragment;

import com.zenneto.app.adapter.game.GameHomeHorizontalAdapter;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.fragment.game.GameListFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;

public class GameHomeHorizontalFragment extends GameListFragment<BaseSpeedFragment> {

  @Override
  public BaseViewAdapter<GameInfoAndTagBean> createAdapter() {
    return new GameHomeHorizontalAdapter().setup(presenter.getEventId(), presenter.getAccountName(), presenter.getAccountToken());
  }


  // 是否有标题栏
  @Override
  public boolean hasStatusView() {
    return false;
  }

  @Override
  public int getSpanCount() {
    return 0;
  }

  @Override
  public String getPageName() {
    return "GameHomeHorizontalFragment";
  }

}
