/*
 * Wires the game detail page's user comment block. The constructor stores the comment content
 * layout in the holder, then attaches two listeners that forward taps to the holder: one on the
 * comment button and one on the "more" view. bindData does nothing.
 */
package app.binder.game.detail.updatelog;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.detail.GameDetailInfoCommentHolder;

/**
 * 游戏详情-用户评论
 */

public class GameDetailCommentBinder {

    public GameDetailCommentBinder(GameDetailInfoCommentHolder holder, View view){

        bindViews(holder, view);

        bindListeners(holder, view);

        bindData(holder, view);
    }

    private void bindListeners(GameDetailInfoCommentHolder holder, View view) {
        // Both ids must exist under view, or findViewById returns null and setOnClickListener
        // throws a NullPointerException.
        View gameInfoView = view.findViewById(R.id.fragment_game_detail_info_comment_btn);
        gameInfoView.setOnClickListener(new GameDetailCommentButtonClickListener(this, holder));

        View moreView = view.findViewById(R.id.fragment_game_detail_info_comment_content_more);
        moreView.setOnClickListener(new CommentMoreClickListener(this, holder));
    }

    private void bindData(GameDetailInfoCommentHolder holder, View view) {
    }

    private void bindViews(GameDetailInfoCommentHolder holder, View view) {
        holder.commentLayout = view.findViewById(R.id.fragment_game_detail_info_comment_content);
    }
}
