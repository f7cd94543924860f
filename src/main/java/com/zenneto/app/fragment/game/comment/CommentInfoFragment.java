/*
 * Shows one comment as a list header, with its replies listed beneath and a hidden reply-input
 * fragment laid over the activity content. Setup runs through two methods: onViewReady creates and
 * hides CommentReplyFragment, and onRecyclerReady inflates a header chosen by the presenter's type
 * and adds a hidden footer. The CommentActionCallback methods likeComment and replyComment bind
 * the main comment into that header, and onDataLoaded updates the footer and count for each page
 * of replies. Click listeners write selectedComment through the static accessors and then call
 * showReplyFragment, which hands that comment to the reply fragment and shows it.
 */
package com.zenneto.app.fragment.game.comment;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.util.DisplayHelper;
import app.util.ToastUtil;
import app.util.ViewUtils;
import app.ui.game.comment.CommentActionCallback;
import app.mvp.BasePresenter;
import comment.post.CommentReplyListFragment;
import app.common.service.text.StyleSpan2;
import app.format.RealNameAuthUtils;
import break_.static_.else_.public_.switch_.comment.CommentChangeDispatcher;
import break_.static_.else_.public_.switch_.comment.CommentReplyDispatcher;
import break_.static_.else_.public_.switch_.comment.CommentUpdateDispatcher;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.CommentReplyAdapter;
import com.zenneto.app.adapter.game.GameEditRecommendReplyAdapter;
import com.zenneto.app.adapter.game.comment.GameArticleCommentAdapter;
import com.zenneto.app.adapter.holder.game.GameDetailCommentItemHolder;
import com.zenneto.app.adapter.holder.game.comment.GameArticleCommentItemHolder;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.comment.CommentBottomLayout;
import com.zenneto.app.widget.comment.CommentGameInfoLayout;
import com.zenneto.app.widget.comment.CommentNoneLayout;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

import ken.android.view.FindView;

public class CommentInfoFragment extends RecycleFragment<CommentReplyListFragment, CommentItemBean> implements CommentActionCallback {

    /**
     * onRecyclerReady creates exactly one of these two holders: the article holder when the
     * presenter reports type three, and the detail holder otherwise. The other one stays null.
     */
    public GameArticleCommentItemHolder articleCommentHolder;
    public GameDetailCommentItemHolder detailCommentHolder;
    public View headerDivider;
    public TextView commentCountView;
    public CommentNoneLayout noneLayout;
    public CommentGameInfoLayout gameInfoLayout;
    public View gameInfoView;
    @FindView(R.id.Sv)
    public CommentBottomLayout bottomLayout;

    /**
     * Only created when the type is neither three nor two. likeComment reads it on every
     * non-type-two path.
     */
    public CommentReplyAdapter replyAdapter;
    /**
     * Created and hidden in onViewReady and null before that, which is why callers check it.
     */
    public CommentReplyFragment replyFragment;


    /**
     * 当前底部回复评论
     */
    public CommentItemBean pendingReplyTarget;
    /**
     * 当前回复评论
     */
    public CommentItemBean selectedComment;

    /**
     * 当前评论id
     */
    public int commentId;

    /**
     * Null until onRecyclerReady adds it as the list footer. onDataLoaded dereferences it, so data
     * must not arrive any earlier.
     */
    public TextView footerView = null;

    // 供点击监听访问
    public static CommentItemBean getSelectedComment(CommentInfoFragment fragment) {
        return fragment.selectedComment;
    }

    /**
     * Returns the comment it was given, so the call can be chained.
     */
    public static CommentItemBean setSelectedComment(CommentInfoFragment fragment, CommentItemBean comment) {
        fragment.selectedComment = comment;
        return comment;
    }

    public static CommentItemBean getReplyTarget(CommentInfoFragment fragment) {
        return fragment.pendingReplyTarget;
    }

    public static CommentReplyFragment getReplyFragment(CommentInfoFragment fragment) {
        return fragment.replyFragment;
    }

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<CommentItemBean>> response, boolean clear) {
        super.onDataLoaded(response, clear);
        // The footer appears only on the last page of a non-empty list. For example, totalPage 3
        // with currentPage 3 shows it, while totalPage 0 with currentPage 0 does not. Nothing here
        // hides it again.
        if (response.data.totalPage == response.data.currentPage && response.data.totalPage != 0) {
            footerView.setVisibility(View.VISIBLE);
            recyclerView.setLastItemDivider(true);
        }
        hideLoading();
        // Builds the header title as a label string followed by the total count in a smaller
        // coloured span. For example, totalCount 42 gives the label followed by (42) at 12dp.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.i8));
        builder.append(new StyleSpan2.StyleBuilder()
                .setTextSize(DisplayHelper.getInstance().dpToPxCached(12.0F))
                .setColor(getResources().getColor(R.color.Y0))
                .setText(String.format("(%s)", response.data.totalCount))
                .build());

        commentCountView.setText(builder);
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        View header = null;
        // The header layout depends on the type. The game info views exist only in the detail
        // header, so gameInfoLayout and gameInfoView stay null on the article path.
        if (presenter.isTypeThree()) {
            header = ViewUtils.inflateView(activity, R.layout.F0);
            articleCommentHolder = new GameArticleCommentItemHolder(header, null);
            articleCommentHolder.setIndented(true);
        } else {
            header = ViewUtils.inflateView(activity, R.layout.I0);
            detailCommentHolder = new GameDetailCommentItemHolder(header, null);
            gameInfoLayout = header.findViewById(R.id.C7);
            gameInfoView = header.findViewById(R.id.G7);
        }

        recyclerView.addHeader(header);
        recyclerView.setShowFirstDivider(false);
        recyclerView.applyDividerSize(1);
        headerDivider = header.findViewById(R.id.fw);
        // Background resource 0 clears the divider's background.
        headerDivider.setBackgroundResource(0);

        commentCountView = header.findViewById(R.id.L7);
        // A flagged presenter hides two header sections, the count and the bottom reply bar.
        if (presenter.isFlagged()) {
            header.findViewById(R.id.I7).setVisibility(View.GONE);
            commentCountView.setVisibility(View.GONE);
            header.findViewById(R.id.jw).setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        // The empty layout starts hidden, and refresh toggles it from the list size.
        noneLayout = header.findViewById(R.id.jw);
        noneLayout.setOnClickListener(new EmptyClickListener(this));
        noneLayout.setTexts(R.string.g8, R.string.h8);
        noneLayout.setVisibility(View.GONE);

        // The footer starts hidden and is shown by onDataLoaded once the last page has loaded.
        footerView = (TextView) ViewUtils.inflateView(activity, R.layout.p7);
        footerView.setVisibility(View.GONE);
        recyclerView.addFooter(footerView);
    }

    @Override
    public BaseViewAdapter<CommentItemBean> createAdapter() {
        // Type three gets a deletable article adapter and type two its own adapter. Every other
        // type gets the reply adapter, which is kept in replyAdapter. Each adapter uses this
        // fragment as its item listener.
        if (presenter.isTypeThree()) {
            return new GameArticleCommentAdapter().setDeletable(true).setItemListener(this);
        } else if (presenter.isTypeTwo()) {
            return new GameEditRecommendReplyAdapter().setItemListener(this);
        } else {
            replyAdapter = new CommentReplyAdapter();
            replyAdapter.setShowDivider(presenter.isTypeOne()).setIndentLevel(presenter.getGameType()).setItemListener(this);
            return replyAdapter;
        }
    }

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);
        if (presenter.isTypeTwo()) {
            recyclerView.applyDividerSizeDp(0.0F);
        }
        // The reply fragment shares this fragment's arguments and is added over the activity
        // content. It is hidden in the same transaction, so it exists from the start but only
        // appears through showReplyFragment.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        replyFragment = new CommentReplyFragment();
        replyFragment.setArguments(getArguments());
        replyFragment.setLoginRequired(presenter.isTypeThree());
        replyFragment.setAnonymousAllowed(presenter.isTypeOne());
        replyFragment.setFocusOnOpen(presenter.isSwitchGame());
        replyFragment.setPageLoadingFlag(false);
        replyFragment.ensureLoaded();
        fragmentTransaction.add(android.R.id.content, replyFragment);
        fragmentTransaction.hide(replyFragment);
        BaseFragment.commitSafely(fragmentTransaction);
    }

    /**
     * Binds a game comment into the detail header. An incomplete bean, or one that already carries
     * replies, shows an error toast and closes the activity. This relies on onRecyclerReady having
     * built the detail header, since the detail holder and the game info views are used without
     * null checks.
     */
    @Override
    public void likeComment(CommentItemBean bean, boolean clear) {
        //error check
        if (bean == null || bean.commentUser == null || bean.comment == null || bean.game == null
                || BasePresenter.isListNotEmpty(bean.replyList)) {
            ToastUtil.getInstance().showResource(R.string.Bd);
            activity.finish();
            return;
        }

        // Detail mode is enabled unless the type is one and the presenter is not flagged.
        if (!presenter.isTypeOne() || presenter.isFlagged()) {
            detailCommentHolder.enableDetailMode();
        }

        if (replyFragment != null) {
            replyFragment.setParentComment(bean);
        }
        if (!presenter.isTypeTwo()) { //不是编辑推荐游戏 展示该评论回复以及游戏
            replyAdapter.setUserName(bean.commentUser.id);
            gameInfoLayout.bind(bean.game, bean.switchGameInfo); //游戏信息
            gameInfoView.setVisibility(bean.game != null ? View.VISIBLE : View.GONE);
        } else { //编辑推荐游戏不展示该评论回复以及游戏
            gameInfoView.setVisibility(View.GONE);
            gameInfoLayout.setVisibility(View.GONE);
            detailCommentHolder.setDetailMode(false);
        }
        selectedComment = bean;
        commentId = bean.comment.id;
        // Registers this fragment as a listener for this comment id. Type one and type two use
        // different dispatchers, and other types register none.
        if (presenter.isTypeOne()) {
            CommentChangeDispatcher.getInstance().addListener(activity, bean.comment.id, this);
        } else if (presenter.isTypeTwo()) {
            CommentUpdateDispatcher.getInstance().addListener(activity, bean.comment.id, this);
        }

        detailCommentHolder.setGameInfo(presenter.getGameInfo());
        detailCommentHolder.bind(bean, 0);
        detailCommentHolder.itemView.setOnClickListener(new HolderClickListener(this, bean));

        // Loading is hidden only when clear is set.
        if (clear) {
            hideLoading();
        }
        // The bottom bar opens replies without changing the selection, so its target is whichever
        // comment was selected last.
        bottomLayout.bindGameComment(bean.buildNewCommentItemBean(), presenter.getGameType(),
                new BottomClickListener(this));
    }

    @Override
    public int getStatusTopMargin() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.K0;
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }


    /**
     * Reports empty whenever the reply fragment is empty; otherwise it defers to the list state.
     */
    @Override
    public boolean isEmptyView() {
        if (replyFragment != null && replyFragment.isEmptyView()) {
            return true;
        }
        return super.isEmptyView();
    }

    /**
     * Any reported change reloads the whole page through the presenter instead of patching a
     * single item.
     */
    @Override
    public void onCommentCompared(CommentItemBean original, CommentItemBean updater) {
        presenter.start();
    }

    /**
     * Article-path counterpart of likeComment, with the same guard. It also stores the comment as
     * pendingReplyTarget so the bottom bar can restore it as the target later. It uses
     * articleCommentHolder, which exists only for type three.
     */
    @Override
    public void replyComment(CommentItemBean bean, boolean clear) {
        if (bean == null || bean.commentUser == null || bean.comment == null || bean.game == null
                || BasePresenter.isListNotEmpty(bean.replyList)) {
            ToastUtil.getInstance().showResource(R.string.Bd);
            activity.finish();
            return;
        }
        if (replyFragment != null) {
            replyFragment.setParentComment(bean);
        }
        pendingReplyTarget = bean;
        selectedComment = bean;
        commentId = bean.comment.id;
        CommentReplyDispatcher.getInstance().addListener(activity, bean.comment.id, this);

        articleCommentHolder.bind(bean, 0);
        articleCommentHolder.itemView.setOnClickListener(new ArticleItemClickListener(this, bean));

        bottomLayout.bindComment(bean.buildNewCommentItemBean(), new BottomReplyClickListener(this));
    }

    @Override
    public void refresh() {
        super.refresh();

        // The empty placeholder follows the list size after each refresh.
        if (dataList.isEmpty()) {
            noneLayout.setVisibility(View.VISIBLE);
        } else {
            noneLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Does nothing before onViewReady has created the reply fragment. The selected comment is read
     * inside the runnable at the time it runs, not when it is built.
     */
    public void showReplyFragment() {
        if (replyFragment != null) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    replyFragment.setReplyTarget(selectedComment);
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.show(replyFragment);
                    BaseFragment.commitSafely(fragmentTransaction);
                }
            };
            // When checkVpnAgreement returns true it has taken over, and the reply fragment is not
            // shown here; whether r runs later is up to that call. Otherwise r runs at once.
            if (BoxApplication.instance.checkVpnAgreement(RealNameAuthUtils.getInstance().isRealNameAndCommentReply(), 0, 6, r)) {
                return;
            }
            r.run();
        }
    }

    @Override
    public void onItemClick(View v, int position, CommentItemBean itemBean) {
        super.onItemClick(v, position, itemBean);
        // A tapped reply becomes the target of the next reply.
        selectedComment = itemBean;
        showReplyFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded so the reply fragment also receives them.
        super.onActivityResult(requestCode, resultCode, data);
        if (replyFragment != null) {
            replyFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public String getPageName() {
        return "CommentInfoFragment";
    }
}
