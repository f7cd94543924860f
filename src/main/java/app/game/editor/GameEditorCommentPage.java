/*
 * Pages through topic comments from the server, sending the filter as the topic id and the sort
 * type as the order type, and passes each page to the inherited first-page callback.
 */
package app.game.editor;

import app.common.service.net.request.game.comment.AppTopicCommentListRequest;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.recommend.CommentItemCallback;

import com.zenneto.app.bean.game.comment.CommentItemBean;

public class GameEditorCommentPage extends PagedListFragment<CommentItemCallback, CommentItemBean> {
    public String filter;
    public int sortType = 0;

    @Override
    public void requestPage(int page) {
        AppTopicCommentListRequest dataRequest = new AppTopicCommentListRequest();
        dataRequest.setPage(page);
        dataRequest.setAppTopicId(filter);
        // The sort type is sent as its decimal string, so the default 0 goes out as "0".
        dataRequest.setOrderType(String.valueOf(sortType));

        addPendingTask(dataRequest, firstPageCallback);
    }

    public void refresh() {
        super.start();
    }

    public void setSortType(int sortType) {
        // A call with the current value does nothing, so only a real change triggers a restart.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            super.start();
        }
    }

    public void setFilter(String filter) {
        // Only stores the value; it is used by the next page request and does not restart loading.
        this.filter = filter;
    }
}
