/*
 * Comment base view plus one hook that receives a game together with a comment to show.
 */
package app.ui.game.comment;

import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;

public interface GameCommentCallback extends GameCommentBaseCallback {

    void showComment(GameInfo gameInfo, CommentItemBean bean);
}
