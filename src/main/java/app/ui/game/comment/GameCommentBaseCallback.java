/*
 * Bundles BaseView with the face-select, reload, refresh and action callbacks into one empty base
 * type, which both CommentRefreshCallback and GameCommentCallback extend.
 */
package app.ui.game.comment;

import app.ui.view.BaseView;
import app.ui.callbacks.ActionCallback;
import app.ui.listeners.FaceSelectCallback;
import app.ui.listeners.RefreshCallback;
import app.ui.listeners.ReloadCallback;

public interface GameCommentBaseCallback extends BaseView, FaceSelectCallback, ReloadCallback, RefreshCallback, ActionCallback {

}
