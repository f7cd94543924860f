/*
 * Delivers one comment item bean.
 */
package app.callback.pkg;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public interface CommentCallback {
    void onComment(CommentItemBean comment);
}
