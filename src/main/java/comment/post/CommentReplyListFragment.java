/*
 * Shows one comment and a paged list of its replies, reading the comment, its game, a type and a
 * flag from the fragment arguments. start picks how the first load is done: type 3 hands the
 * comment to the model and defers to the base start. Otherwise a flagged comment is fetched alone,
 * and an unflagged one is fetched together with its first reply page through CommentDetailLoader.
 * requestPage builds the request for each later page and sends its result to firstPageCallback.
 */
package comment.post;

import android.os.Bundle;

import app.ui.base.pager.PagedListFragment;
import app.data.request.CommentDetailLoader;
import app.common.service.net.request.game.comment.CommentDynamicUrlRequest;
import app.common.service.net.request.game.comment.CommentReplyRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.ui.game.comment.CommentActionCallback;

import com.zenneto.app.bean.data.CommentDetailDataBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class CommentReplyListFragment extends PagedListFragment<CommentActionCallback, CommentItemBean> {

    /**
     * Compared against 1, 2 and 3 by the isType methods; 3 switches both start and requestPage to
     * the topic flow.
     */
    public int commentType;
    public boolean flagged;
    public CommentItemBean commentItem;
    public GameInfo gameInfo;

    /**
     * A game whose mGameType is 1 gets the switchGame prefix; any other game, or a null gameInfo,
     * gets the game prefix.
     */
    private String commentUrl() {
        return isSwitchGame() ? "switchGame/comment/getComment" : "game/comment/getComment";
    }

    private String replyUrl() {
        return isSwitchGame() ? "switchGame/comment/replyList" : "game/comment/replyList";
    }

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        // The comment must carry a non-null comment, because start and requestPage read
        // commentItem.comment.id without a check.
        commentItem = arguments.getParcelable("data");
        gameInfo = arguments.getParcelable("game_data");
        flagged = arguments.getBoolean("flag");
        commentType = arguments.getInt("type");
    }

    public int getGameType() {
        return gameInfo != null ? gameInfo.mGameType : 0;
    }

    public boolean isTypeThree() {
        return 3 == commentType;
    }

    public boolean isTypeTwo() {
        return 2 == commentType;
    }

    public boolean isTypeOne() {
        return 1 == commentType;
    }

    public boolean isFlagged() {
        return flagged;
    }


    public boolean isSwitchGame() {
        return gameInfo != null && gameInfo.mGameType == 1;
    }

    @Override
    public void start() {

        if (isTypeThree()) {
            // The topic flow fetches nothing here; the model gets the comment exactly as it came
            // in the arguments.
            model.replyComment(commentItem, flagged);
            super.start();
        } else {
            if (flagged) {
                CommentDynamicUrlRequest request = new CommentDynamicUrlRequest();
                request.setPath(commentUrl());
                request.setCommentId(String.valueOf(commentItem.comment.id));
                addPendingTask(request, new RequestCallback<CommentItemBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<CommentItemBean> response) {
                        // Replaces the argument copy with the server's version before handing it
                        // to the model; only the comment is fetched on this path.
                        commentItem = response.data;
                        model.likeComment(commentItem, flagged);
                    }

                    @Override
                    public void onFailure(EntityResponseBean response) {
                        // firstPageCallback hears of the failure only when
                        // response.isNone(activity) is false.
                        if (!response.isNone(activity))
                            firstPageCallback.onFailure(CommentItemBean.CommentItemBeanListFail);
                    }
                });
            } else {
                // Loads the comment and the first page of its replies in one request.
                CommentDetailLoader loader = new CommentDetailLoader();
                // The comment path goes in through setGameId and the reply-list path through
                // setUserId, with the comment id as the key for both.
                loader.setGameId(commentUrl());
                loader.setUserId(replyUrl());
                loader.setCommentId(String.valueOf(commentItem.comment.id));
                addPendingTask(loader, new RequestCallback<CommentDetailDataBean>() {
                    @Override
                    public void onSuccess(EntityResponseBean<CommentDetailDataBean> response) {
                        // The combined response nests two responses: one for the comment, which
                        // refreshes commentItem, and one for the reply page, which feeds the list.
                        commentItem = response.data.mItemBeanEntityResponseBean.data;
                        model.likeComment(commentItem, flagged);
                        firstPageCallback.onSuccess(response.data.mDataBeanEntityResponseBean);
                    }

                    @Override
                    public void onFailure(EntityResponseBean<CommentDetailDataBean> response) {
                        if (!response.isNone(activity))
                            firstPageCallback.onFailure(CommentItemBean.CommentItemBeanListFail);
                    }
                });
            }
        }
    }

    @Override
    public void requestPage(int page) {

        String url = replyUrl();

        // Type 3 overrides the game prefix, so a switch game with commentType 3 still reads from
        // appTopic/comment/replyList.
        if (isTypeThree()) {
            url = "appTopic/comment/replyList";
        }

        CommentReplyRequest request = new CommentReplyRequest();
        request.setPath(url);
        request.setCommentId(String.valueOf(commentItem.comment.id));
        request.setPage(page);

        addPendingTask(request, firstPageCallback);
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
