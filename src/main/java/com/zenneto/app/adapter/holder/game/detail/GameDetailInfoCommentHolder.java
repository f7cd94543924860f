/*
 * Shows up to three comments from the game detail in fixed slots inside one row. It also opens the
 * game score page when the game info area is tapped, and tells the parent listener when the close
 * button is pressed. bind fills slot one whenever the comment list is non-empty. It then shows or
 * hides slots two and three, together with their top spacers, according to the list size. Each
 * slot's click opens the comment it shows.
 */
package com.zenneto.app.adapter.holder.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ActionDispatcher;
import app.core.ui.contract.game.detail.GameDetailListener;
import app.common.service.ui.nav.GameNavigator;
import app.mvp.BasePresenter;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.detail.GameDetailItemBean;
import com.zenneto.app.widget.comment.CommentUserInfoItemView;
import com.zenneto.app.widget.text.ReplyContentTextView;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameDetailInfoCommentHolder extends GameDetailBaseItemHolder {

    @FindView(R.id.I9)
    public View commentLayout;

    /**
     * Optional listener, set through setParent; onCloseClick skips it while it is null.
     */
    public GameDetailListener parent;

    public GameDetailInfoCommentHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bind(GameDetailItemBean bean, int position) {
        super.bind(bean, position);
        GameDetailBean detailBean = bean.gameDetailBean;
        // Everything below runs only for a non-empty list, so index 0 always exists when it is
        // read next.
        if (BasePresenter.isListNotEmpty(detailBean.commentDtos)) {
            int commentSize = detailBean.commentDtos.size();
            View firstLayout = commentLayout.findViewById(R.id.J9);
            bindComment(firstLayout, 0, detailBean);

            View secondLayout = commentLayout.findViewById(R.id.K9);
            View secondTopMargin = commentLayout.findViewById(R.id.L9);
            View thirdLayout = commentLayout.findViewById(R.id.M9);
            View thirdTopMargin = commentLayout.findViewById(R.id.N9);

            // Slot visibility follows the comment count. For example, two comments show slots one
            // and two, while slot three and its spacer become GONE.
            if (commentSize > 1) {
                bindComment(secondLayout, 1, detailBean);
                secondLayout.setVisibility(View.VISIBLE);
                secondTopMargin.setVisibility(View.VISIBLE);
            } else {
                secondLayout.setVisibility(View.GONE);
                secondTopMargin.setVisibility(View.GONE);
            }
            if (commentSize > 2) {
                bindComment(thirdLayout, 2, detailBean);
                thirdLayout.setVisibility(View.VISIBLE);
                thirdTopMargin.setVisibility(View.VISIBLE);
            } else {
                thirdLayout.setVisibility(View.GONE);
                thirdTopMargin.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the comment at index from commentDtos; callers pass only indexes below the list size.
     * It binds the user header and the comment text, then puts one listener on both the text and
     * the whole slot, so a tap on either opens the same comment.
     */
    private void bindComment(View layout, int index, GameDetailBean detailBean) {
        CommentItemBean commentItem = detailBean.commentDtos.get(index);
        CommentUserInfoItemView userInfoView = layout.findViewById(R.id.R9);
        userInfoView.bind(commentItem);

        ReplyContentTextView commentTextView = layout.findViewById(R.id.Q9);
        commentTextView.bindComment(commentItem.comment, true);

        CommentClickListener clickListener = new CommentClickListener(commentItem, detailBean);
        commentTextView.setOnClickListener(clickListener);
        layout.setOnClickListener(clickListener);
    }

    @ViewClick(R.id.game_info_root)
    public void onGameInfoClick() {
        // Navigation runs inside an ActionDispatcher started by the application, using the game
        // info from the inherited data field's detail bean.
        BoxApplication.instance.start(new ActionDispatcher() {
            @Override
            public void onStart() {
                GameNavigator.openGameScoreWithInfo(
                        getContext(),
                        data.gameDetailBean.getGameInfo()
                );
            }
        });
    }

    @ViewClick(R.id.close_btn)
    public void onCloseClick() {
        if (parent != null) {
            parent.onDetailLoaded();
        }
    }

    /**
     * Holds the comment and the game detail captured when its slot was bound, so a click opens
     * that slot's comment even after other slots are rebound.
     */
    private class CommentClickListener implements View.OnClickListener {

        private final CommentItemBean comment;
        private final GameDetailBean gameDetail;

        CommentClickListener(CommentItemBean comment, GameDetailBean gameDetail) {

            this.comment = comment;
            this.gameDetail = gameDetail;
        }

        @Override
        public void onClick(View v) {
            GameNavigator.openCommentInfo(getContext(), comment, gameDetail.getGameInfo(), false, 1);
        }
    }

    /**
     * Returns the holder itself so the call can be chained right after construction.
     */
    public GameDetailInfoCommentHolder setParent(GameDetailListener parent) {
        this.parent = parent;
        return this;
    }
}
