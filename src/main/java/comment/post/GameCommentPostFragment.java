/*
 * Posts a new or edited game comment, or a comment on a switch-game topic, with optional images.
 * submitComment decides whether images must be uploaded first. When they must, it saves the text
 * and rating in fields and calls uploadFiles, and onUploadResult later resumes with the uploaded
 * file list. isSwitchGame, true whenever a non-empty id argument was passed, routes between
 * AppTopicCommentSubmitRequest and CommentSubmitRequest. On success the new item is broadcast
 * through CommentStatusDispatcher and the activity finishes.
 */
package comment.post;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.media.picker.MediaPickerFragment;
import app.common.service.net.request.game.comment.AppTopicCommentSubmitRequest;
import app.common.service.net.request.game.comment.CommentSubmitRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.DialogManager;
import break_.static_.else_.public_.switch_.comment.CommentStatusDispatcher;
import app.qqlogin.UserManager;
import app.ui.game.comment.GameCommentCallback;
import app.json.JsonHelper;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GameCommentPostFragment extends MediaPickerFragment<GameCommentCallback> {

    public GameInfo gameInfo;
    /**
     * Stays empty when no game_data argument was given.
     */
    public String gameId = "";
    /**
     * Set in start only when an existing comment was passed, so a new comment is sent with a null
     * comment id.
     */
    public String commentId;
    public int star;
    public String content;
    public int gameType;

    /**
     * existingImages collects images already on the edited comment, and submitGameComment appends
     * uploaded entries to it before sending; newImages holds the local files still to upload.
     */
    public List<String> existingImages = new ArrayList<>();
    public List<String> newImages = new ArrayList<>();
    public CommentItemBean commentItem;
    public String switchGameId;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        gameInfo = arguments.getParcelable("game_data");
        if (gameInfo != null) {
            gameId = String.valueOf(gameInfo.id);
            gameType = gameInfo.mGameType;
        }
        commentItem = arguments.getParcelable("data");
        switchGameId = arguments.getString("id");
    }

    @Override
    public void onUploadResult(int tabIndex, ArrayList<String> files, Parcelable tag) {
        if (isSwitchGame()) {
            submitSwitchGameComment(content, files);
        } else {
            submitGameComment(star, content, files);
        }
    }

    @Override
    public void start() {
        super.start();

        model.showComment(gameInfo, commentItem);

        if (commentItem != null) {
            commentId = String.valueOf(commentItem.comment.id);
        }
    }

    public void submitComment(int rating, String comment, List<String> imgs) {

        // Runs before either path, so it happens before any upload or request starts.
        setTabIndex(R.string.dlg_loading_comment);

        if (isSwitchGame()) {
            // This branch accepts null imgs; the game branch below calls imgs.isEmpty() directly,
            // so imgs must not be null there.
            if (imgs == null || imgs.isEmpty()) {
                submitSwitchGameComment(comment, imgs);
            } else {
                this.content = comment;
                uploadFiles(imgs);
            }
        } else {
            if (imgs.isEmpty()) {
                // Cleared so that images from an earlier attempt are not sent with a comment that
                // now has none.
                existingImages.clear();
                submitGameComment(rating, comment, null);
            } else {
                // Saved for onUploadResult, which calls back without the rating and text.
                this.star = rating;
                this.content = comment;
                existingImages.clear();
                newImages.clear();

                // Images already on the edited comment are kept; only the others get uploaded.
                if (commentItem != null && commentItem.comment != null
                        && !commentItem.comment.imgs.isEmpty()) {
                    // Example: the edited comment holds a and b, and imgs is [a, c]; a goes to
                    // existingImages and c to newImages, c is uploaded, and the submit then sends
                    // a followed by the uploaded entry for c.
                    for (String img : imgs) {
                        if (commentItem.comment.imgs.contains(img)) {
                            existingImages.add(img);
                        } else {
                            newImages.add(img);
                        }
                    }
                } else {
                    newImages.addAll(imgs);
                }

                // When every selected image was already on the comment, nothing is uploaded and
                // existingImages alone is sent.
                if (newImages.isEmpty()) {
                    submitGameComment(rating, comment, null);
                } else {
                    uploadFiles(newImages);
                }
            }
        }
    }

    public boolean isSwitchGame() {
        return !TextUtils.isEmpty(switchGameId);
    }

    public void submitSwitchGameComment(String comment, List<String> imgs) {
        AppTopicCommentSubmitRequest request = new AppTopicCommentSubmitRequest();
        request.setAppTopicId(switchGameId);
        request.setContent(comment);
        if (imgs != null && !imgs.isEmpty())
            request.setImgs(JsonHelper.getInstance().toJsonWithType(imgs, String.class));

        addPendingTask(request, new RequestCallback<CommentBean>() {
            @Override
            public void onSuccess(EntityResponseBean<CommentBean> response) {
                super.onSuccess(response);

                CommentItemBean item = new CommentItemBean();
                item.comment = response.data;
                item.commentUser = UserManager.getInstance().getUserInfoBean();

                CommentStatusDispatcher.getInstance().onComment(item);

                ToastUtil.getInstance().showResource(R.string.toast_article_comment_success);

                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> response) {
                super.onFailure(response);

                ToastUtil.getInstance().showMessage(response.msg);
            }
        });
    }

    public void submitGameComment(final int star, String comment, List<String> imgs) {
        CommentSubmitRequest request = new CommentSubmitRequest();
        // gameType comes from gameInfo.mGameType and stays 0 without game_data.
        request.setSwitchGameFlag(gameType);
        request.setGameId(gameId);
        request.setCommentId(commentId);
        request.setContent(comment);
        request.setStar(String.valueOf(star));

        // Uploaded entries are appended after the kept images, so kept ones come first; no imgs
        // value is set when both lists are empty.
        if (imgs != null && !imgs.isEmpty()) {
            existingImages.addAll(imgs);
        }

        if (!existingImages.isEmpty()) {
            request.setImgs(JsonHelper.getInstance().toJsonWithType(existingImages, String.class));
        }

        addPendingTask(request, new RequestCallback<CommentBean>() {
            @Override
            public void onFinish(EntityResponseBean<CommentBean> response) {
                super.onFinish(response);

                // Closes every dialog of the activity once the request finishes.
                DialogManager.getInstance().dismissAll(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> response) {
                super.onSuccess(response);

                CommentItemBean item = new CommentItemBean();
                // The rating travels on the broadcast item, not on the returned CommentBean.
                item.star = star;
                item.comment = response.data;
                item.commentUser = UserManager.getInstance().getUserInfoBean();

                CommentStatusDispatcher.getInstance().onComment(item);

                ToastUtil.getInstance().showResource(R.string.toast_comment_success);

                activity.finish();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> response) {
                super.onFailure(response);

                ToastUtil.getInstance().showMessage(response.msg);
            }
        });
    }
}
