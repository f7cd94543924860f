/*
 * Binds PagerFragment to HomePagerModel and adds no behaviour of its own.
 */
package app.home;

import app.ui.base.pager.PagerFragment;

import com.zenneto.app.model.home.HomePagerModel;

public class HomePagerPresenter extends PagerFragment<HomePagerModel> {

}
