/*
 * Binds one comment into its header, content text, picture container, device info, and reply
 * preview, then calls setClickListener with the same bean. Reply previews are shown only when
 * replyList has items. setDividerBackground lets the caller restyle the divider separately from
 * bind. EditorDetailCommentImageHolder inherits all of this unchanged.
 */
package com.zenneto.app.adapter.holder.game.editor;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.app.R;
import com.zenneto.app.adapter.holder.ReplyHolder;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendCommentReplyLayout;
import com.zenneto.app.widget.recycler.BaseHolder;
import com.zenneto.app.widget.text.ReplyContentTextView;

import ken.android.view.FindView;

public class EditorDetailCommentContentHolder extends BaseHolder<CommentItemBean> {

    public @FindView(R.id.Xa)
    GameEditorRecommendCommentHeaderLayout headerLayout;
    public @FindView(R.id.Sa)
    ReplyContentTextView contentText;
    public @FindView(R.id.bf)
    ViewGroup replyContainer;
    public @FindView(R.id.Yv)
    CommentDeviceInfoItemLayout deviceInfoLayout;
    public @FindView(R.id.Ta)
    GameEditorRecommendCommentReplyLayout replyLayout;
    public @FindView(R.id.Ra)
    View divider;

    public EditorDetailCommentContentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    public void setDividerBackground(int resId) {
        divider.setBackgroundResource(resId);
    }

    @Override
    public void bind(CommentItemBean data, int position) {
        super.bind(data, position);

        // The header gets true as its second argument, while the content text gets false.
        headerLayout.bind(data, true);
        contentText.bindComment(data.comment, false);
        ReplyHolder.bindPictures(replyContainer, data);

        deviceInfoLayout.bindSimple(data);

        // A null or empty replyList hides the reply layout. Otherwise the replies are bound
        // together with comment.replyCount.
        if (data.replyList == null || data.replyList.isEmpty()) {
            replyLayout.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because rows are recycled, and a layout hidden
            // for an earlier item must be shown again.
            replyLayout.setVisibility(View.VISIBLE);
            replyLayout.bindReplies(data.replyList, data.comment.replyCount);
        }

        // The click listener is attached last, once every part of the row has been bound.
        setClickListener(data);
    }
}
