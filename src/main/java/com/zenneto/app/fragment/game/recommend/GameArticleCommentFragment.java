/*
 * Shows a paged list of comments for one topic, with a header holding an order control and an
 * empty-state view, and a footer end tip. loadTopic stores the topic id and sets it as the
 * presenter's filter, and the order control feeds the presenter's sort type. Each loaded page
 * updates the comment count and toggles the empty view and end tip. While registered with
 * CommentStatusDispatcher, between onViewReady and onDestroy, a comment on this topic makes the
 * presenter call submitUpload.
 */
package com.zenneto.app.fragment.game.recommend;

import android.view.View;
import android.widget.TextView;

import app.util.ViewUtils;
import app.game.editor.GameEditorCommentPage;
import break_.static_.else_.public_.switch_.comment.CommentStatusDispatcher;
import app.ui.game.recommend.CommentItemCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.comment.GameArticleCommentAdapter;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.comment.CommentNoneLayout;
import com.zenneto.app.widget.game.recommend.GameArticleCommentOrderLayout;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class GameArticleCommentFragment extends RecycleFragment<GameEditorCommentPage, CommentItemBean>
        implements CommentItemCallback {

    public View headerView;
    public TextView endTipView;

    public String topicId;
    public GameArticleCommentOrderLayout orderLayout;
    public CommentNoneLayout noneLayout;

    public GameArticleCommentFragment() {
        headerView = null;
        endTipView = null;
        orderLayout = null;
        noneLayout = null;
    }

    /**
     * Static accessor used by CommentOpenClickListener; it returns null until loadTopic has run.
     */
    public static String getTopicId(GameArticleCommentFragment fragment) {
        return fragment.topicId;
    }

    @Override
    public String getPageName() {
        return "GameArticleCommentFragment";
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);

        // Header and footer views are built here because the recycler exists only from this
        // callback; onDataLoaded and onComment use the views created in this method.
        headerView = ViewUtils.inflateView(activity, R.layout.X0);
        this.recyclerView.addHeader(headerView);
        this.recyclerView.setShowFirstDivider(false);
        this.recyclerView.applyDividerSize(1);

        orderLayout = headerView.findViewById(R.id.y8);
        orderLayout.setListener(new GameArticleCommentOrderLayout.OrderSelectedListener() {
            @Override
            public void onOrderSelected(int type) {
                // The chosen order type goes straight to the presenter.
                presenter.setSortType(type);
            }
        });

        noneLayout = headerView.findViewById(R.id.jw);
        noneLayout.setTexts(R.string.a8, R.string.b8);
        // Tapping the empty view goes through the login-checked CommentOpenClickListener.
        noneLayout.setOnClickListener(new CommentOpenClickListener(this));

        endTipView = (TextView) ViewUtils.inflateView(activity, R.layout.p7);
        // Starts hidden; onDataLoaded shows it only on the last page.
        endTipView.setVisibility(View.GONE);
        recyclerView.addFooter(endTipView);
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        return new GameArticleCommentAdapter();
    }

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);
        // Registration is undone in onDestroy, so comment events reach this fragment only between
        // these two calls.
        CommentStatusDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> response, boolean isLoadMore) {
        super.onDataLoaded(response, isLoadMore);

        //设置评论数量
        int totalCount = response.data.totalCount;
        // The count is shown even when it is zero.
        orderLayout.setCount(totalCount);

        //列表为空
        if (response.data.totalCount == 0) {
            // Only the empty view changes here; the end tip keeps whatever state the previous load
            // left it in.
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            noneLayout.setVisibility(View.GONE);

            // The end tip shows only on the final page: totalPage 3 with currentPage 3 shows it,
            // and currentPage 2 hides it. The totalPage != 0 test stops a 0/0 response from
            // counting as the last page.
            if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
                endTipView.setVisibility(View.VISIBLE);
                recyclerView.setLastItemDivider(true);
            } else {
                endTipView.setVisibility(View.GONE);
                recyclerView.setLastItemDivider(false);
            }
        }
    }

    @Override
    public void onComment(CommentItemBean mCommentItemBean) {
        // topicId is parsed on every event; comments on other topics are ignored, and the end tip
        // and last divider are hidden before the reload starts.
        if (mCommentItemBean.comment.appTopicId == Integer.parseInt(topicId)) {
            endTipView.setVisibility(View.GONE);
            recyclerView.setLastItemDivider(false);
            presenter.submitUpload();
        }
    }


    public void loadTopic(String topicId) {
        this.topicId = topicId;
        // The same id is kept locally for onComment and getTopicId and given to the presenter as
        // its filter.
        presenter.setFilter(topicId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentStatusDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void showEmpty(CharSequence errorMsg) {
        super.showEmpty(errorMsg);
        // The base class shows its empty state, then the status view is hidden again, so the list
        // area shows no status view.
        setStatusViewVisibility(View.GONE);
    }

}
