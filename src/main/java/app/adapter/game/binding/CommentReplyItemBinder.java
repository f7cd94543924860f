/*
 * Wires a comment reply row to its CommentReplyItemHolder by looking up each child view by id once
 * and storing it in a holder field. Construction runs bindViews, then bindListeners, then
 * bindExtras on the same holder and view, so the holder is filled as soon as the binder exists.
 */
package app.adapter.game.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.CommentReplyItemHolder;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.text.ReplyContentTextView;

public class CommentReplyItemBinder {

    public CommentReplyItemBinder(CommentReplyItemHolder commentReplyItemHolder, View view) {
        bindViews(commentReplyItemHolder,view);
        bindListeners(commentReplyItemHolder,view);
        bindExtras(commentReplyItemHolder,view);
    }

    private void bindViews(CommentReplyItemHolder holder, View view) {
        holder.avatarView = (ImageView) view.findViewById(R.id.fragment_comment_item_title_icon);

        holder.nickNameView = (TextView) view.findViewById(R.id.fragment_comment_item_title_name);

        holder.provinceView = (TextView) view.findViewById(R.id.fragment_comment_item_title_ip_address);

        holder.timeView = (TextView) view.findViewById(R.id.fragment_comment_item_title_time);

        // contentView and deviceInfoLayout are cast to app widget classes, so the layout must
        // declare those types or subclasses at these ids, or construction throws
        // ClassCastException; a missing id only leaves the field null.
        holder.contentView = (ReplyContentTextView) view.findViewById(R.id.fragment_comment_item_content);

        holder.pictureContainer = (ViewGroup) view.findViewById(R.id.fragment_reply_picture);

        holder.replyButton = (TextView) view.findViewById(R.id.layout_comment_info_reply);

        holder.deviceInfoLayout = (CommentDeviceInfoItemLayout) view.findViewById(R.id.layout_comment_info);
    }

    private void bindListeners(CommentReplyItemHolder holder, View view) {

    }

    private void bindExtras(CommentReplyItemHolder holder, View view) {

    }
}
