/*
 * Paged list view of GameEditorRecommendBean items that adds no members of its own.
 */
package app.ui.game.recommend;

import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public interface EditorRecommendCallback extends PagedListView<GameEditorRecommendBean> {

}
