/*
 * Paged list of CommentItemBean that also receives CommentCallback events and declares no members
 * itself.
 */
package app.ui.game.recommend;

import app.callback.pkg.CommentCallback;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public interface CommentItemCallback extends PagedListView<CommentItemBean>, CommentCallback {
}
