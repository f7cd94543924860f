/*
 * Paged list view of GameTagAllBean that declares nothing further.
 */
package app.ui.game.tag;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.tag.GameTagAllBean;

public interface GameTagCallback extends PagedListView<GameTagAllBean> {

}
