/*
 * Loads a comment's detail and the first page of its replies as one chained load. onPrepare builds
 * two child requests from gameId, commentId and userId, adds them to the inherited requests list
 * and keeps a reference to each. As each child's response arrives, onChildResult matches the
 * finished request against those references and stores the response in the matching slot of
 * CommentDetailDataBean. The three id setters must run before onPrepare, which reads the fields.
 */
package app.data.request;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import app.common.service.net.request.game.comment.CommentDynamicUrlRequest;
import app.common.service.net.request.game.comment.CommentReplyRequest;

import com.zenneto.app.bean.data.CommentDetailDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class CommentDetailLoader extends ChainRequest<CommentDetailDataBean> {

    public String gameId;
    public String commentId;
    public String userId;

    public CommentDynamicUrlRequest commentDetailRequest;
    public CommentReplyRequest commentListRequest;

    @Override
    public void onPrepare() {
        CommentDynamicUrlRequest commentDetailRequest = new CommentDynamicUrlRequest();
        commentDetailRequest.setPath(gameId);
        commentDetailRequest.setCommentId(commentId);
        requests.add(commentDetailRequest);
        this.commentDetailRequest = commentDetailRequest;

        // The reply list takes userId, not gameId, as its path, and it always starts from page 1.
        CommentReplyRequest commentReplyRequest = new CommentReplyRequest();
        commentReplyRequest.setPath(userId);
        commentReplyRequest.setCommentId(commentId);
        commentReplyRequest.setPage(1);
        requests.add(commentReplyRequest);
        this.commentListRequest = commentReplyRequest;
    }

    @Override
    public void onChildResultAsync(EntityResponseBean<CommentDetailDataBean> result, BaseRequest request, EntityResponseBean responseBean, int sourceType) {

    }

    @Override
    public void onChildResult(EntityResponseBean<CommentDetailDataBean> result, BaseRequest request, EntityResponseBean responseBean, int sourceType) {
        // result.data is dereferenced without a check, so it must already exist when a child
        // result is delivered.
        if (request.equals(commentDetailRequest)) {
            result.data.mItemBeanEntityResponseBean = responseBean;
        } else if (request.equals(commentListRequest)) {
            result.data.mDataBeanEntityResponseBean = responseBean;
        }
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
