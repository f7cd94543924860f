/*
 * Adds two comment reload hooks, refresh and sync, to GameCommentBaseCallback.
 */
package app.ui.game.comment;

public interface CommentRefreshCallback extends GameCommentBaseCallback {

    void refreshComments();

    void syncComments();
}
