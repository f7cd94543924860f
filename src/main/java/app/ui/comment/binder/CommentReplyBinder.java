/*
 * Wires three controls of the inflated reply layout to the fragment as soon as the binder is
 * constructed. Cancel and the background view both close the reply, and send submits the comment.
 */
package app.ui.comment.binder;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.comment.CommentBaseFragment;

public class CommentReplyBinder {

    public CommentReplyBinder(CommentBaseFragment target, View source) {
        bindViews(target, source);
        bindClickListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(CommentBaseFragment target, View source) {
    }

    private void bindClickListeners(CommentBaseFragment target, View source) {
        // findViewById returns null for an absent id, so a layout lacking any of these three ids
        // fails here with NullPointerException.
        source.findViewById(R.id.fragment_comment_reply_layout_cancel).setOnClickListener(new CancelClickListener(this, target));
        source.findViewById(R.id.view_bg).setOnClickListener(new CommentBgClickListener(this, target));
        source.findViewById(R.id.fragment_comment_reply_layout_send).setOnClickListener(new SubmitClickListener(this, target));
    }

    private void bindExtras(CommentBaseFragment target, View source) {
    }
}
