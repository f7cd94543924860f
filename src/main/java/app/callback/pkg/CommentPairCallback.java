/*
 * Delivers a pair of comment item beans in one call.
 */
package app.callback.pkg;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public interface CommentPairCallback {
    void onCommentCompared(CommentItemBean comment1, CommentItemBean comment2);
}
