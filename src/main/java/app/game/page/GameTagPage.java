/*
 * Paged list of GameTagAllBean items with a GameTagCallback model, adding nothing to its base.
 */
package app.game.page;

import app.ui.base.pager.PagedListFragment;
import app.ui.game.tag.GameTagCallback;

import com.zenneto.app.bean.game.tag.GameTagAllBean;

public class GameTagPage extends PagedListFragment<GameTagCallback, GameTagAllBean>{
}
