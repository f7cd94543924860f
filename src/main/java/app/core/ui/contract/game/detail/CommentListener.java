/*
 * Callback contract for a paged list of comment items that also receives comment updates, star
 * results, topic clicks, refresh requests and error messages, on top of CommentCallback's own
 * methods.
 */
package app.core.ui.contract.game.detail;

import app.callback.pkg.CommentCallback;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.comment.CommentStarBean;
import com.zenneto.app.bean.game.detail.GameDetailTopic;

public interface CommentListener extends PagedListView<CommentItemBean>, CommentCallback {

    void onCommentUpdated(CommentItemBean itemBean, boolean isAdd);

    void onCommentStar(CommentStarBean starBean);

    void onTopicClicked(GameDetailTopic topicTag);

    void onCommentRefresh();

    void onCommentError(String errorMsg);
}
