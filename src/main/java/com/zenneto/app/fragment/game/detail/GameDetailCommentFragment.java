/*
 * Shows the comment list on a game's detail page. A header holds the average score, a five-row
 * star breakdown, the user's own comment and an order selector, and a footer marks the last page.
 * The presenter loads pages and reports them through onDataLoaded and onDataSuccess, which update
 * the count, the empty layout and the end tip. Comment events arrive from CommentStatusDispatcher
 * between onViewReady and onDestroy. setGameDetail must come before onViewReady, and
 * setCountListener before the first completed load, because those paths use the fields without a
 * null check.
 */
package com.zenneto.app.fragment.game.detail;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.mvp.BasePresenter;
import app.ui.span.DrawableSpan;
import app.common.view.drawable.PlaceholderDrawable;
import app.util.DisplayHelper;
import app.util.LogUtils;
import app.util.ViewUtils;
import app.callback.pkg.ErrorCallback;
import break_.static_.else_.public_.switch_.comment.CommentStatusDispatcher;
import break_.static_.else_.public_.switch_.comment.HighPraiseHelper;
import app.core.ui.contract.game.detail.CommentListener;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameDetailCommentAdapter;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.comment.CommentStarBean;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.widget.comment.CommentNoneLayout;
import com.zenneto.app.widget.game.detail.GameDetailCommentOrderLayout;
import com.zenneto.app.widget.game.detail.GameDetailCommentStar;
import com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentLayout;
import com.zenneto.app.widget.game.detail.GameDetailCommentUserCommentNoneLayout;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class GameDetailCommentFragment extends RecycleFragment<app.common.service.report.send.detail.GameDetailCommentFragment, CommentItemBean> implements CommentListener {

    /**
     * Detail of the game on screen; read for its id, score and game info, and given the user's own
     * comment by onCommentUpdated.
     */
    public GameDetailBean gameDetail = null;
    public int gameId = 0;
    /**
     * Carries two signals: onErrorCode receives the total comment count after each load, and
     * onDismiss is called by the write button and write entry listeners.
     */
    public ErrorCallback countListener = null;
    public View rootView = null;
    public View scoreLayout;
    public View noScoreLayout;
    public View writeEntry;
    public TextView endTipView = null;
    public CommentNoneLayout commentNoneLayout = null;
    public GameDetailCommentUserCommentNoneLayout userCommentNoneLayout = null;
    public GameDetailCommentUserCommentLayout userCommentLayout = null;
    public GameDetailCommentOrderLayout orderLayout = null;
    public boolean viewInitialized = false;
    public TextView writeButton = null;
    /**
     * Told whether the user has written a comment each time onCommentUpdated runs.
     */
    public CommentStateListener stateListener;
    public GameDetailModel gameModel = null;

    /**
     * Static accessors let the click listeners and the order callback reach these fields from
     * outside the instance.
     */
    public static GameDetailBean getGameDetail(GameDetailCommentFragment fragment) {
        return fragment.gameDetail;
    }

    public static BasePresenter getPresenter(GameDetailCommentFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        // Reads game info from the presenter, so the presenter must exist before the adapter is
        // created.
        return new GameDetailCommentAdapter().setGameInfo(presenter.getGameInfo());
    }

    @Override
    public void onRecyclerReady(final CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        // Inflates the header that holds the score, star rows, the user's comment area, the empty
        // layout and the order selector; every later lookup here searches this view.
        rootView = ViewUtils.inflateView(activity, R.layout.k1);
        scoreLayout = rootView.findViewById(R.id.W8);
        noScoreLayout = rootView.findViewById(R.id.X8);
        writeEntry = rootView.findViewById(R.id.s1);
        writeButton = rootView.findViewById(R.id.d9);

        this.recyclerView.addHeader(rootView);
        this.recyclerView.setShowFirstDivider(false);
        this.recyclerView.applyDividerSize(1);

        commentNoneLayout = (CommentNoneLayout) rootView.findViewById(R.id.jw);
        commentNoneLayout.setTexts(R.string.a8, R.string.b8);
        // Tapping the empty layout opens the score screen through CommentNoneClickListener.
        commentNoneLayout.setOnClickListener(new CommentNoneClickListener(this));

        // The footer end tip starts hidden; the load callbacks show it only once the last page has
        // arrived.
        endTipView = (TextView) ViewUtils.inflateView(activity, R.layout.p7);
        endTipView.setVisibility(View.GONE);
        recyclerView.addFooter(endTipView);

        userCommentNoneLayout = (GameDetailCommentUserCommentNoneLayout) rootView.findViewById(R.id.s9);
        userCommentNoneLayout.bind(gameModel);

        userCommentLayout = (GameDetailCommentUserCommentLayout) rootView.findViewById(R.id.m9);

        // A new order is handed to the presenter, which is asked to set the comment type and
        // reload.
        orderLayout = (GameDetailCommentOrderLayout) rootView.findViewById(R.id.e9);
        orderLayout.setListener(new GameDetailCommentOrderLayout.OrderChangeListener() {
            @Override
            public void onOrderChanged(int type) {
                ((app.common.service.report.send.detail.GameDetailCommentFragment) GameDetailCommentFragment.getPresenter(GameDetailCommentFragment.this))
                        .setCommentTypeAndReload(type);
            }
        });
    }

    @Override
    public String getPageName() {
        return "GameDetailCommentFragment";
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        LogUtils.logDebugMessage("initData:" + this);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        viewInitialized = true;
        LogUtils.logDebugMessage("initView:" + this);
        // The filter is the game id as a string, so id 42 filters by "42"; gameDetail must already
        // be set here.
        presenter.setFilter(String.valueOf(gameDetail.game.id));
        onTopicClicked(gameDetail.evaluationArticle);
        // Registers for comment events; onDestroy removes the same listener.
        CommentStatusDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<CommentItemBean>> data) {
        super.onDataSuccess(data);
        // The end tip appears only on the last page of a non-empty result: totalPage 3 with
        // currentPage 3 shows it, while totalPage 0 with currentPage 0 does not.
        if (data.data.totalPage == data.data.currentPage && data.data.totalPage != 0) {
            endTipView.setVisibility(View.VISIBLE);
            recyclerView.setLastItemDivider(true);
        }
        if (countListener != null) countListener.onErrorCode(data.data.totalCount);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> data, final boolean refresh) {
        super.onDataLoaded(data, refresh);
        int count = data.data.totalCount;
        // The total goes to the order selector and to countListener, which must be set by now
        // because it is used here unguarded.
        orderLayout.setCount(count);
        countListener.onErrorCode(count);
        // With no comments the empty layout shows and the end tip is left as it was. Otherwise the
        // empty layout hides and the tip is recomputed, so a load that lands on page 1 of 3 hides
        // a tip left over from an earlier last page.
        if (data.data.totalCount == 0) {
            commentNoneLayout.setVisibility(View.VISIBLE);
        } else {
            commentNoneLayout.setVisibility(View.GONE);
            if (data.data.totalPage == data.data.currentPage && data.data.totalPage != 0) {
                endTipView.setVisibility(View.VISIBLE);
                recyclerView.setLastItemDivider(true);
            } else {
                endTipView.setVisibility(View.GONE);
                recyclerView.setLastItemDivider(false);
            }
        }
    }

    @Override
    public void onCommentStar(CommentStarBean commentStar) {
        gameId = gameDetail.game.id;
        // The score text is the icon at 20 dp square, an 8.0 placeholder gap, then the score to
        // one decimal place, so 8.46 shows as 8.5.
        final TextView scoreTextView = (TextView) rootView.findViewById(R.id.V8);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Drawable icon = getResources().getDrawable(R.drawable.F6);
        icon.setBounds(0, 0, DisplayHelper.getInstance().dpToPxCached(20.0F), DisplayHelper.getInstance().dpToPxCached(20.0F));
        DrawableSpan.appendSpan(builder, new DrawableSpan(icon));
        PlaceholderDrawable.appendPlaceholder(builder, 8.0F);
        builder.append(String.format("%.1f", gameDetail.game.getDetailScore()));
        scoreTextView.setText(builder);
        // Star bars are scaled against the total number of ratings, at least 1
        int sum = commentStar.star1 + commentStar.star2 + commentStar.star3 + commentStar.star4 + commentStar.star5;
        final int total = sum != 0 ? sum : 1;
        // A positive score shows the star breakdown and wires the write button. A score of zero or
        // below shows the no-score layout and wires the write entry instead, so each branch
        // attaches only one of the two listeners.
        if (gameDetail.game.getDetailScore() > 0) {
            scoreLayout.setVisibility(View.VISIBLE);
            noScoreLayout.setVisibility(View.GONE);
            writeButton.setOnClickListener(new WriteButtonClickListener(this));
            GameDetailCommentStar star;
            // Rows run from five stars down to one, each scaled against total. Counts of 2, 0, 1,
            // 3 and 4 for one to five stars give a total of 10, so the five-star row shows 4 of
            // 10.
            star = rootView.findViewById(R.id.c9);
            star.setMaxScore(total).setScore(commentStar.star5);
            star = rootView.findViewById(R.id.b9);
            star.setMaxScore(total).setScore(commentStar.star4);
            star = rootView.findViewById(R.id.a9);
            star.setMaxScore(total).setScore(commentStar.star3);
            star = rootView.findViewById(R.id.Z8);
            star.setMaxScore(total).setScore(commentStar.star2);
            star = rootView.findViewById(R.id.Y8);
            star.setMaxScore(total).setScore(commentStar.star1);
        } else {
            scoreLayout.setVisibility(View.GONE);
            noScoreLayout.setVisibility(View.VISIBLE);
            writeEntry.setOnClickListener(new WriteEntryClickListener(this));
        }
    }

    @Override
    public void onTopicClicked(GameDetailTopic topic) {

    }

    @Override
    public void onComment(CommentItemBean commentBean) {
        // Only comments for the game on screen are handled; all others are ignored.
        if (commentBean.comment.gameId == gameDetail.game.id) {
            // The end tip and last-item divider are cleared before the reload so they do not
            // linger; onDataLoaded sets them again from the new page.
            endTipView.setVisibility(View.GONE);
            recyclerView.setLastItemDivider(false);
            presenter.reloadWithProgress();
            gameDetail.mUserCommentBean = commentBean;
            onCommentUpdated(commentBean, true);
            // A comment whose star value equals 10 triggers the high-praise prompt.
            int highLimit = 10;
            if (commentBean.star == highLimit) {
                HighPraiseHelper.getInstance().show(getContext());
            }
        }
    }

    @Override
    public void onCommentUpdated(CommentItemBean comment, boolean refresh) {
        // The comment is stored on gameDetail even when the header views are not ready yet.
        gameDetail.mUserCommentBean = comment;
        gameDetail.mUserCommentRequest = refresh;
        // The header views exist only after onRecyclerReady; before then the state listener is
        // told false whatever the comment.
        if (userCommentLayout != null && userCommentNoneLayout != null && writeButton != null) {
            if (stateListener != null) {
                stateListener.onStateChanged(comment != null);
            }
            if (comment == null) {
                writeEntry.setVisibility(View.VISIBLE);
                userCommentLayout.setVisibility(View.GONE);
                userCommentNoneLayout.setVisibility(View.VISIBLE);
                writeButton.setText(R.string.Z7);
            } else {
                // Reporting tags are attached to the bean before it is bound to the layout.
                comment.eventId = "game_detail";
                comment.eventName = "游戏详情_评价_点赞";
                userCommentNoneLayout.setVisibility(View.GONE);
                writeEntry.setVisibility(View.GONE);
                userCommentLayout.setVisibility(View.VISIBLE);
                userCommentLayout.bind(comment, gameDetail.getGameInfo(), gameModel);
                writeButton.setText(R.string.Y7);
            }
            // The button is selected and clickable only while the user has no comment.
            writeButton.setSelected(comment == null);
            writeButton.setClickable(comment == null);
        } else if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
    }

    @Override
    public void onCommentError(String ranks) {
        userCommentNoneLayout.loadIcon(ranks);
    }

    @Override
    public void onCommentRefresh() {
        // Dismisses the model's dialog only when a model has been set.
        if (gameModel != null) {
            gameModel.dismissDialog3();
        }
    }

    @Override
    public void showEmpty(CharSequence errorText) {
        super.showEmpty(errorText);
        // Hides the status view right after the base class prepares the empty state.
        setStatusViewVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onViewReady, so dispatched events stop reaching a
        // destroyed fragment.
        CommentStatusDispatcher.getInstance().removeListener(this);
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
        // Also hands the detail to the presenter, so the presenter must exist before this call.
        presenter.setGameDetail(gameDetail);
    }

    public void setCountListener(ErrorCallback countListener) {
        this.countListener = countListener;
    }

    public void setStateListener(CommentStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setModel(GameDetailModel gameModel) {
        this.gameModel = gameModel;
    }

    @Override
    public app.common.service.report.send.detail.GameDetailCommentFragment createPresenter() {
        // The presenter type shares this class's simple name, so it is written fully qualified.
        return new app.common.service.report.send.detail.GameDetailCommentFragment();
    }

    /**
     * Receives true when the user has a comment for this game, false otherwise.
     */
    public interface CommentStateListener {
        void onStateChanged(boolean written);
    }
}
