/*
 * Builds one scrolling list for an editor article: cover, title and author rows, the body blocks,
 * a QQ group row, then optional paged comments, each wrapped in an EditorItemTypeBean tagged with
 * a TYPE_ code. start fetches the article, group and first comment page in one request and fills
 * items with the article rows. requestPage fetches later comment pages. Every full list reaches
 * the adapter through firstPageCallback, and on a first page showComments puts items in front, so
 * items must be built before comments are shown.
 */
package app.game.editor;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.ToastUtil;
import app.data.request.GameEditorDataRequest;
import app.common.service.net.request.game.comment.AppTopicCommentListRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.mvp.BasePresenter;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.recommend.EditorRecommendListCallback;

import com.zenneto.R;
import com.zenneto.app.adapter.game.GameEditRecommendDetailAdapter;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.data.GameEditorDataBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemTypeBean;
import com.zenneto.app.bean.game.recommend.EditorUserInfo;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.QqGroup;

import java.util.ArrayList;
import java.util.List;

public class GameEditorRecommendPage extends PagedListFragment<EditorRecommendListCallback, BaseBean> {
    /**
     * Row type codes stored in each EditorItemTypeBean to choose how a row is shown; the values
     * have gaps and must match those used by the adapter.
     */
    public static final int TYPE_COVER = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_USER_INFO = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_PICTURE = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_GAME = 6;
    public static final int TYPE_ARTICLE = 7;
    public static final int TYPE_INNER_LINK_FLAG = 8;
    public static final int TYPE_QQ_GROUP = 11;
    public static final int TYPE_SPACER = 13;
    public static final int TYPE_SPACER_LARGE = 14;
    public static final int TYPE_INNER_LINK = 16;
    public static final int TYPE_LINK_CARD = 17;
    public static final int TYPE_APP_TOPIC = 18;
    public static final int TYPE_TOPIC_CARD = 19;
    public static final int TYPE_COMMENT_COUNT = 21;
    public static final int TYPE_COMMENT = 22;
    public static final int TYPE_COMMENT_EMPTY = 23;
    public static final int TYPE_NO_MORE = 24;
    public static final int TYPE_DIVIDER = 25;
    public GameEditRecommendDetailAdapter adapter;
    /**
     * Set by start from the response; it stays null until the first successful load.
     */
    public GameEditorRecommendBean recommendBean;
    public QqGroup qqGroup;
    public int gameId;
    public int sortType = 0;
    /**
     * Article rows built by start and placed at the head of each first-page list.
     */
    public List<BaseBean> items = new ArrayList<>();
    public List<BaseBean> loadedItems = new ArrayList<>();
    public List<BaseBean> extraItems = new ArrayList<>();


    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        // the id is read from the page arguments, not from the passed bundle
        String gameIdStr = arguments.getString("id");
        // isDigitsOnly keeps out signs and letters, so "-5" or "abc" give 0, while a digit string
        // beyond int range makes parseInt throw.
        if (!TextUtils.isEmpty(gameIdStr) && TextUtils.isDigitsOnly(gameIdStr)) {
            gameId = Integer.parseInt(gameIdStr);
        } else {
            gameId = 0;
        }
    }

    public void refresh() {
        // This calls the inherited start, not the override below.
        super.start();
    }

    @Override
    public void start() {
        GameEditorDataRequest request = new GameEditorDataRequest();
        request.setGameId(gameId);
        // The current sort type is passed through setArticleId.
        request.setArticleId(sortType);

        addPendingTask(request, new RequestCallback<GameEditorDataBean>() {
            @Override
            public void onSuccess(EntityResponseBean<GameEditorDataBean> result) {
                super.onSuccess(result);
                recommendBean = result.data.mEditorDetailResponse.data;
                qqGroup = result.data.mQQGroupBean;

                // A missing article shows a toast and closes the hosting activity instead of
                // showing an empty page.
                if (recommendBean == null) {
                    ToastUtil.getInstance().showResource(R.string.toast_game_editor_obtained);
                    activity.finish();
                } else {
                    model.showRecommend(recommendBean);
                    items.clear();

                    // The three header rows always come first and in this order, even when a field
                    // such as the title is null.
                    items.add(new EditorItemTypeBean(recommendBean.picUrl, TYPE_COVER));
                    items.add(new EditorItemTypeBean(recommendBean.title, TYPE_TITLE));
                    items.add(new EditorItemTypeBean(new EditorUserInfo(
                            recommendBean.appTopicUser, recommendBean.createTime, recommendBean.viewCount, recommendBean.tagName),
                            TYPE_USER_INFO));

                    // Each body block becomes one row chosen by objectType. Blocks with no item or
                    // no content, type 2 blocks with no game, and types not listed produce no row.
                    if (recommendBean.items != null && !recommendBean.items.isEmpty()) {
                        for (EditorItemBean itemBean : recommendBean.items) {
                            if (itemBean.appTopicItem == null || itemBean.appTopicItem.getContent() == null) {
                                continue;
                            }
                            switch (itemBean.appTopicItem.objectType) {
                                case 1:
                                    items.add(new EditorItemTypeBean(itemBean, TYPE_VIDEO));
                                    break;
                                case 3:
                                    items.add(new EditorItemTypeBean(itemBean, TYPE_PICTURE));
                                    break;
                                case 4:
                                    // Runs once for each type 4 block, so an article with two such
                                    // blocks calls it twice.
                                    model.refreshRecommend();
                                    items.add(new EditorItemTypeBean(itemBean, TYPE_ARTICLE));
                                    break;
                                case 2:
                                    if (itemBean.game != null) {
                                        items.add(new EditorItemTypeBean(itemBean, TYPE_GAME));
                                    }
                                    break;
                                case 10:
                                    items.add(new EditorItemTypeBean(itemBean, TYPE_APP_TOPIC));
                                    break;
                                case 8:
                                case 9:
                                    // Types 8 and 9 share one row type; the flag tells them apart,
                                    // for example 8 gives true and 9 gives false.
                                    itemBean.isInnerLink = itemBean.appTopicItem.objectType == 8;

                                    items.add(new EditorItemTypeBean(itemBean, TYPE_INNER_LINK));
                                    break;
                                case 11:
                                    items.add(new EditorItemTypeBean(itemBean, TYPE_TOPIC_CARD));
                                    break;
                            }
                        }
                    }

                    // The group row is always added, even when qqGroup is null.
                    items.add(new EditorItemTypeBean(qqGroup, TYPE_QQ_GROUP));

                    // With comments open, the first comment page from the same response is
                    // appended after the article rows. Otherwise only the article rows are
                    // delivered, with the current paging values.
                    if (recommendBean.isOpenComment()) {
                        showComments(result.data.mArticleCommentResponse, true);
                    } else {
                        firstPageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                                .setCurrentPage(getCurrentPage()).setTotalPage(getTotalPage())
                                .setList(items).build());
                    }
                }
            }

            @Override
            public void onFailure(EntityResponseBean<GameEditorDataBean> result) {
                super.onFailure(result);
                // The error list is shown only when isNone returns false for this result.
                if (!result.isNone(activity)) {
                    model.onDataError(EntityResponseBean.BaseBeanFailList);
                }
            }
        });
    }

    @Override
    public void requestPage(int page) {
        // The comments for this page are requested with the game id as the topic id and with the
        // current sort type.
        super.requestPage(page);
        AppTopicCommentListRequest request = new AppTopicCommentListRequest();
        request.setPage(page);
        request.setAppTopicId(String.valueOf(gameId));
        request.setOrderType(String.valueOf(sortType));

        addPendingTask(request, new RequestCallback<ArrayDataBean<CommentItemBean>>() {
            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<CommentItemBean>> result) {
                super.onFinish(result);
                // The finish event is forwarded with paging values only and no list.
                firstPageCallback.onFinish(new EntityResponseBean.Builder<BaseBean>()
                        .setCurrentPage(getCurrentPage()).setTotalPage(getTotalPage()).build());
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<CommentItemBean>> result) {
                super.onSuccess(result);
                // Page 1 rebuilds the whole list with the article rows in front; later pages carry
                // only comment rows.
                showComments(result, page == 1);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<CommentItemBean>> result) {
                super.onFinish(result);
                // The failure reaches the first-page callback with paging values and no list.
                firstPageCallback.onFailure(new EntityResponseBean.Builder<BaseBean>()
                        .setCurrentPage(getCurrentPage()).setTotalPage(getTotalPage()).build());
            }
        });
    }

    public QqGroup getQqGroup() {
        return qqGroup;
    }

    public GameEditorRecommendBean getRecommendBean() {
        return recommendBean;
    }

    public void showComments(EntityResponseBean<ArrayDataBean<CommentItemBean>> result, boolean isFirstPage) {
        // A new list is built on every call, so items itself is never changed here.
        List<BaseBean> commentList = new ArrayList<>();

        if (isFirstPage) {
            commentList.addAll(items);
        }

        int currentPage = 1;
        // These defaults apply when result or its data is null. A first page then holds only the
        // article rows, and other pages are empty.
        int totalPage = 0;

        if (result != null && result.data != null) {
            ArrayDataBean<CommentItemBean> data = result.data;
            currentPage = data.currentPage;
            totalPage = data.totalPage;

            if (isFirstPage) {
                // The count row sits between the article rows and the first comment, and only on
                // the first page.
                commentList.add(new EditorItemTypeBean(result.data.totalCount, TYPE_COMMENT_COUNT));
            }

            List<CommentItemBean> list = result.data.list;

            if (BasePresenter.isListNotEmpty(list)) {
                for (CommentItemBean itemBean : list) {
                    // A divider goes before every comment, so three comments give six rows.
                    commentList.add(new EditorItemTypeBean(new BaseBean(), TYPE_DIVIDER));
                    commentList.add(new EditorItemTypeBean(itemBean, TYPE_COMMENT));
                }
            }

            // The empty row carries the game id as a string.
            if (data.totalCount == 0) { //没有评论
                commentList.add(new EditorItemTypeBean(String.valueOf(gameId), TYPE_COMMENT_EMPTY));
            } else if (data.totalPage == data.currentPage && data.totalPage != 0) {//显示没有更多
                commentList.add(new EditorItemTypeBean(new BaseBean(), TYPE_DIVIDER));
                commentList.add(new EditorItemTypeBean(new BaseBean(), TYPE_NO_MORE));
            }
        }
        // Paging values come from the response, not from the fragment's own counters.
        firstPageCallback.onSuccess(new EntityResponseBean.Builder<BaseBean>()
                .setCurrentPage(currentPage).setTotalPage(totalPage).setList(commentList).build());
    }

    public void setSortType(int sortType) {
        // Setting the current value again does nothing. A new value restarts through the inherited
        // start, not the override above.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            super.start();
        }
    }
}
