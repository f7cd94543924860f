/*
 * Fills GameDetailCommentItemHolder with the views of one comment in a game detail list, each
 * looked up once by id in the item view. The constructor runs bindViews, bindListeners and
 * bindExtras in that order. The binder keeps no fields of its own, so every result lives in the
 * holder.
 */
package app.adapter.game.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameDetailCommentItemHolder;
import com.zenneto.app.widget.comment.CommentDeviceInfoItemLayout;
import com.zenneto.app.widget.comment.CommentUserInfoItemView;
import com.zenneto.app.widget.game.recommend.GameEditorRecommendCommentHeaderLayout;
import com.zenneto.app.widget.text.ReplyContentTextView;

public class GameDetailCommentItemBinder {

    public GameDetailCommentItemBinder(GameDetailCommentItemHolder gameDetailCommentItemHolder, View view) {
        bindViews(gameDetailCommentItemHolder,view);
        bindListeners(gameDetailCommentItemHolder,view);
        bindExtras(gameDetailCommentItemHolder,view);
    }

    private void bindViews(GameDetailCommentItemHolder holder, View view) {
        // recommendHeader, contentView, userInfoView and deviceInfoView are cast to app widget
        // types, so the layout must declare those types or subclasses at these ids, or
        // construction throws ClassCastException.
        holder.recommendHeader = (GameEditorRecommendCommentHeaderLayout) view.findViewById(R.id.fragment_game_editor_detail_item_comment_content_top);

        holder.contentView = (ReplyContentTextView) view.findViewById(R.id.layout_comment_item_content);

        holder.officialText = (TextView) view.findViewById(R.id.layout_comment_official);

        holder.auditView = (TextView) view.findViewById(R.id.layout_comment_item_audit_checking);

        // contentContainer reads the same fragment_reply_picture id that the reply binders store
        // as pictureContainer.
        holder.contentContainer = (ViewGroup) view.findViewById(R.id.fragment_reply_picture);

        holder.userInfoView = (CommentUserInfoItemView) view.findViewById(R.id.layout_comment_item_title);

        holder.deviceInfoView = (CommentDeviceInfoItemLayout) view.findViewById(R.id.layout_comment_info);
    }

    private void bindListeners(GameDetailCommentItemHolder holder, View view) {

    }

    private void bindExtras(GameDetailCommentItemHolder holder, View view) {

    }
}
