/*
 * Bottom action bar for a comment or an editor recommendation, with reply and praise count badges,
 * a comment button and a "more" view, all looked up in onFinishInflate. Each bind method fills the
 * two badges, wires click listeners and hands the praise icon to a praise helper singleton, whose
 * callback redraws the praise badge. Game and article comments hide the more view. Recommendations
 * instead give it a listener and hide the reply controls when comments are closed. Every bind
 * relies on onFinishInflate having run, since all view fields are null until then.
 */
package com.zenneto.app.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.PraiseCallback;
import praise.ArticleCommentPraiseHelper;
import praise.ArticleCommentPraiseHelperById;
import praise.GameCommentPraiseHelper;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class CommentBottomLayout extends LinearLayout {
    public View bottomView;
    public View commentButton;
    public View moreView;
    public CommentItemIconView replyIcon;
    public CommentItemIconView praiseIcon;

    public CommentBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindGameComment(CommentItemBean bean, int gameType, OnClickListener onClickListener) {
        // The same click listener serves both the reply icon and the comment button.
        replyIcon.setCount(bean.comment.replyCount);
        praiseIcon.setCount(bean.comment.praiseCount);
        moreView.setVisibility(View.GONE);
        replyIcon.setOnClickListener(onClickListener);
        commentButton.setOnClickListener(onClickListener);
        // The game type is written onto the comment before binding so the game praise helper can
        // read it from the bean.
        bean.comment.mGameType = gameType;
        GameCommentPraiseHelper.getInstance().bindPraiseFull(praiseIcon, bean.comment, false, true, new PraiseCallback() {
            @Override
            public void onPraise(String commentCode, boolean shouldAddToList) {
                // The badge is refreshed from the bean's praiseCount, so it shows whatever count
                // the helper has written back. onPraiseResult is empty here, so a later result
                // count does not replace it.
                praiseIcon.setCount(bean.comment.praiseCount);
            }

            @Override
            public void onPraiseResult(String commentCode, boolean success, int praiseCount) {

            }
        });
    }

    public void bindComment(CommentItemBean bean, OnClickListener onClickListener) {
        replyIcon.setCount(bean.comment.replyCount);
        praiseIcon.setCount(bean.comment.praiseCount);
        moreView.setVisibility(View.GONE);
        replyIcon.setOnClickListener(onClickListener);
        commentButton.setOnClickListener(onClickListener);
        ArticleCommentPraiseHelper.getInstance().bindPraiseFull(praiseIcon, bean.comment, false, true, new PraiseCallback() {
            @Override
            public void onPraise(String commentCode, boolean shouldAddToList) {
                praiseIcon.setCount(bean.comment.praiseCount);
            }

            @Override
            public void onPraiseResult(String commentCode, boolean success, int realPraiseCount) {
                // Unlike the game variant, the article variant overwrites the badge with the count
                // passed to onPraiseResult.
                praiseIcon.setCount(realPraiseCount);
            }
        });
    }

    public void bindRecommend(final GameEditorRecommendBean recommend, OnClickListener onClickListener, OnClickListener moreListener) {
        // These views are hidden for a closed recommendation and shown again for an open one,
        // so a recycled layout reflects the recommendation currently bound.
        if (!recommend.isOpenComment()) {
            // INVISIBLE rather than GONE keeps their space in the layout, so the praise icon does
            // not shift.
            replyIcon.setVisibility(INVISIBLE);
            commentButton.setVisibility(INVISIBLE);
        } else {
            replyIcon.setVisibility(VISIBLE);
            commentButton.setVisibility(VISIBLE);
        }
        replyIcon.setCount(recommend.commentCount);
        praiseIcon.setCount(recommend.praiseCount);
        commentButton.setOnClickListener(onClickListener);
        moreView.setOnClickListener(moreListener);
        // The recommendation bean itself is passed as the praise target.
        ArticleCommentPraiseHelperById.getInstance().bindPraiseFull(praiseIcon, recommend, false, true, new PraiseCallback() {
            @Override
            public void onPraise(String recommendId, boolean shouldAddToList) {
                praiseIcon.setCount(recommend.praiseCount);
            }

            @Override
            public void onPraiseResult(String recommendId, boolean success, int realPraiseCount) {

            }
        });
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        commentButton = findViewById(R.id.Xv);
        replyIcon = findViewById(R.id.Vv);
        // Icons are assigned once here; setCount later changes only the badge, not the icon.
        replyIcon.setIcon(getResources().getDrawable(R.drawable.i4));
        praiseIcon = findViewById(R.id.Uv);
        praiseIcon.setIcon(getResources().getDrawable(R.drawable.l1));
        moreView = findViewById(R.id.Wv);
        bottomView = findViewById(R.id.Tv);
    }

}
