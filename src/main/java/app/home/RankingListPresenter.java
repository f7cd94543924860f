/*
 * Binds PagerFragment to HomeGameRankingModel and adds no behaviour of its own.
 */
package app.home;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.home.HomeGameRankingModel;

public class RankingListPresenter extends PagerFragment<HomeGameRankingModel> {

}
