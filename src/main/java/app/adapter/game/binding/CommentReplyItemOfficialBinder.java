/*
 * Fills a CommentReplyItemOfficialHolder with the views of an official comment reply row, each
 * found once by id in the given view. The constructor runs bindViews, bindListeners and bindExtras
 * in that order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.CommentReplyItemOfficialHolder;
import com.zenneto.app.widget.text.ReplyContentTextView;

public class CommentReplyItemOfficialBinder {

    public CommentReplyItemOfficialBinder(CommentReplyItemOfficialHolder commentReplyItemOfficialHolder, View view) {
        bindViews(commentReplyItemOfficialHolder,view);
        bindListeners(commentReplyItemOfficialHolder,view);
        bindExtras(commentReplyItemOfficialHolder,view);
    }

    private void bindViews(CommentReplyItemOfficialHolder holder, View view) {
        holder.avatarView = (ImageView) view.findViewById(R.id.fragment_comment_item_title_icon);

        holder.nickNameView = (TextView) view.findViewById(R.id.fragment_comment_item_title_name);

        holder.provinceView = (TextView) view.findViewById(R.id.fragment_comment_item_title_ip_address);

        holder.timeView = (TextView) view.findViewById(R.id.fragment_comment_item_title_time);

        // The content comes from an official-specific id, while the header and picture ids are
        // shared with CommentReplyItemBinder, so renaming one of those shared ids in resources
        // affects both reply rows.
        holder.contentView = (ReplyContentTextView) view.findViewById(R.id.fragment_comment_item_official_content);

        holder.pictureContainer = (ViewGroup) view.findViewById(R.id.fragment_reply_picture);
    }

    private void bindListeners(CommentReplyItemOfficialHolder holder, View view) {

    }

    private void bindExtras(CommentReplyItemOfficialHolder holder, View view) {

    }
}
