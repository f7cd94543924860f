/*
 * Paged list of CommentItemBean that also takes CommentPairCallback events and adds two actions on
 * one comment: reply, with a flag for the original comment, and like or unlike.
 */
package app.ui.game.comment;

import app.callback.pkg.CommentPairCallback;
import app.ui.view.paged.PagedListView;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public interface CommentActionCallback extends PagedListView<CommentItemBean>, CommentPairCallback {


    void replyComment(CommentItemBean bean, boolean originalComment);

    void likeComment(CommentItemBean bean, boolean like);
}
