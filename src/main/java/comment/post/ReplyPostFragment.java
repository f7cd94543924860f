/*
 * Posts a reply, with optional images, to a comment or to another reply. The caller sets the flags
 * and the parent commentItem, and resetLayout turns the flags into replyUrl, so that must happen
 * before any submit. prepareReply either submits at once or saves the text and uploads the images,
 * after which onUploadResult submits with the uploaded files. On success the reply goes to one of
 * two dispatchers chosen by flag, and the model is told to sync.
 */
package comment.post;

import android.os.Parcelable;

import app.media.picker.MediaPickerFragment;
import app.common.service.net.request.game.comment.CommentEditRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.common.service.ui.dialog.DialogManager;
import break_.static_.else_.public_.switch_.comment.CommentChangeDispatcher;
import break_.static_.else_.public_.switch_.comment.CommentReplyDispatcher;
import app.qqlogin.UserManager;
import app.ui.game.comment.CommentRefreshCallback;
import app.json.JsonHelper;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.game.comment.CommentBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

public class ReplyPostFragment extends MediaPickerFragment<CommentRefreshCallback> {

    public CommentItemBean commentItem;
    public String replyContent;

    /**
     * isTopicReply is checked before isCommentReply when dispatching, so with both set only the
     * reply dispatcher is called, and with neither set no dispatcher is called.
     */
    public boolean isTopicReply;
    public boolean isCommentReply;
    public boolean isSwitchGame;

    /**
     * Null until resetLayout runs.
     */
    public String replyUrl;

    @Override
    public void onUploadResult(int tabIndex, ArrayList<String> files, Parcelable tag) {

        // Submits against the commentItem field, not the item given to prepareReply, so
        // setCommentItem must be called first. replyContent holds the reply text saved by
        // prepareReply.
        model.refreshComments();

        submitReply(commentItem, replyContent, files);
    }

    public void prepareReply(CommentItemBean item, String content, List<String> imgs) {

        setTabIndex(R.string.dlg_loading_comment);

        // imgs must not be null. Only the text is saved for the upload path; the item passed here
        // is not kept.
        if (imgs.isEmpty()) {
            submitReply(item, content, null);
        } else {
            this.replyContent = content;
            uploadFiles(imgs);
        }
    }

    public void submitReply(final CommentItemBean item, String content, List<String> imgs) {

        CommentEditRequest request = new CommentEditRequest();
        request.setPath(replyUrl);
        // The reply targets the given item's comment id, while the dispatch below pairs the result
        // with the commentItem field.
        request.setCommentId(String.valueOf(item.comment.id));
        request.setContent(content);

        if (imgs != null && !imgs.isEmpty()) {
            request.setImgs(JsonHelper.getInstance().toJsonWithType(imgs, String.class));
        }

        addPendingTask(request, new RequestCallback<CommentBean>() {
            @Override
            public void onFinish(EntityResponseBean<CommentBean> response) {
                super.onFinish(response);

                DialogManager.getInstance().dismissAll(activity);
            }

            @Override
            public void onSuccess(EntityResponseBean<CommentBean> response) {
                super.onSuccess(response);

                CommentItemBean replyItem = new CommentItemBean();
                replyItem.comment = response.data;
                replyItem.commentUser = UserManager.getInstance().getUserInfoBean();
                // Records whose comment was answered, taken from the item being replied to.
                replyItem.beRepliedUser = item.commentUser;

                if (isTopicReply) {
                    CommentReplyDispatcher.getInstance().onCommentCompared(commentItem, replyItem);
                } else if (isCommentReply) {
                    CommentChangeDispatcher.getInstance().onCommentCompared(commentItem, replyItem);
                }

                ToastUtil.getInstance().showResource(R.string.toast_reply_success);

                model.syncComments();
            }

            @Override
            public void onFailure(EntityResponseBean<CommentBean> response) {
                super.onFailure(response);

                ToastUtil.getInstance().showMessage(response.msg);
            }
        });
    }

    public void setTopicReply(boolean isTopicReply) {
        this.isTopicReply = isTopicReply;
    }

    public void setCommentReply(boolean isCommentReply) {
        this.isCommentReply = isCommentReply;
    }

    public void setSwitchGame(boolean isSwitchGame) {
        this.isSwitchGame = isSwitchGame;
    }

    public void setCommentItem(CommentItemBean commentItem) {
        this.commentItem = commentItem;
    }

    @Override
    public void resetLayout() {
        super.resetLayout();

        // Picks the reply endpoint by where the comment belongs.
        replyUrl = "game/comment/reply";

        if (isTopicReply) {
            replyUrl = "appTopic/comment/reply";
        }

        // isSwitchGame overrides the topic choice: both flags true give switchGame/comment/reply,
        // only isTopicReply gives appTopic/comment/reply, and neither gives game/comment/reply.
        replyUrl = isSwitchGame ? "switchGame/comment/reply" : replyUrl;
    }
}
