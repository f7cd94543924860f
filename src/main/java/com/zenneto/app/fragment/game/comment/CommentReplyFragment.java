/*
 * Reply-input fragment. CommentInfoFragment sets its parent comment when the header comment is
 * bound and its reply target when it is shown, and a submitted reply goes to the presenter aimed
 * at that target.
 */
package com.zenneto.app.fragment.game.comment;

import comment.post.ReplyPostFragment;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.fragment.comment.CommentBaseFragment;

import java.util.List;

public class CommentReplyFragment extends CommentBaseFragment<ReplyPostFragment> {


    public CommentItemBean parentComment;
    public CommentItemBean replyComment;

    @Override
    public void onCommentSubmit(String content, List<String> images) {
        // Uses replyComment, so setReplyTarget must have run before any submit.
        presenter.prepareReply(replyComment, content, images);
    }

    public void setLoginRequired(boolean required) {
        presenter.setTopicReply(required);
    }

    /**
     * Needs setParentComment to have run first: it passes parentComment to the presenter and
     * compares authors to build the input hint.
     */
    public void setReplyTarget(CommentItemBean replyComment) {
        this.replyComment = replyComment;
        presenter.setCommentItem(parentComment);
        boolean isGm = false;
        // Any exception here, such as a null parentComment or user, leaves isGm false, so the hint
        // falls back to the target's nickname.
        try {
            isGm = parentComment.commentUser.id.equals(replyComment.commentUser.id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, parent author u1 with target author u1 gives the fixed string R.string.Ka,
        // while target author u2 gives u2's nickname.
        inputView.setHint(getResources().getString(R.string.x2, isGm? getString(R.string.Ka) : replyComment.commentUser.nickName));
    }

    public void setAnonymousAllowed(boolean anonymousAllowed) {
        presenter.setCommentReply(anonymousAllowed);
    }

    public void setFocusOnOpen(boolean focusOnOpen) {
        presenter.setSwitchGame(focusOnOpen);
    }

    public void setParentComment(CommentItemBean parentComment) {
        this.parentComment = parentComment;
    }

    @Override
    public String getPageName() {
        return "CommentReplyFragment";
    }
}
