/*
 * Paged GameTagAllBean list view that adds no methods.
 */
package app.ui.game.tag;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.tag.GameTagAllBean;

public interface GameTagListCallback extends PagedListView<GameTagAllBean> {
}
