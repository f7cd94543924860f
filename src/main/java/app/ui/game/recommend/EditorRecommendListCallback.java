/*
 * Paged list typed to BaseBean, so any BaseBean subtype can be a row; it also takes
 * CommentCallback events and adds hooks to refresh and to show one recommendation.
 */
package app.ui.game.recommend;

import app.callback.pkg.CommentCallback;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public interface EditorRecommendListCallback extends PagedListView<BaseBean>, CommentCallback {
    void refreshRecommend();

    void showRecommend(GameEditorRecommendBean bean);
}
