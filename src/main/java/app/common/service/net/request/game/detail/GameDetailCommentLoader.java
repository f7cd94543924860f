/*
 * Combines up to three child requests for a game's comment section into one
 * GameDetailCommentDataBean. Callers set gameDetail, gameId and commentType first; onPrepare then
 * builds a star-range request, a comment list and, for a signed-in user, that user's own comments,
 * adding each to the inherited requests list. As each child returns, onChildResult compares it
 * with the stored request fields and puts its response into the matching field of the combined
 * data.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import app.qqlogin.UserManager;

import app.common.service.net.request.game.comment.CommentListRequest;
import app.common.service.net.request.game.comment.CommentStarRangeRequest;

import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.detail.GameDetailCommentDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameDetailCommentLoader extends ChainRequest<GameDetailCommentDataBean> {

    /**
     * Kept so that onChildResult can tell which child a response belongs to.
     */
    public CommentStarRangeRequest starRangeRequest;
    public CommentListRequest commentRequest;
    /**
     * Stays null when onPrepare skips the user's own comment request.
     */
    public CommentListRequest userCommentRequest;

    public GameDetailBean gameDetail;
    public String gameId;
    public int commentType;

    public GameDetailCommentLoader() {
    }

    @Override
    public void onPrepare() {
        {
            CommentStarRangeRequest f = new CommentStarRangeRequest();
            // gameDetail must be set before onPrepare runs, since its mGameType is read here; a
            // null gameDetail throws NullPointerException.
            f.setSwitchGameFlag(gameDetail.mGameType);
            f.setGameId(gameId);
            requests.add(f);
            criticalRequests.add(f);
            this.starRangeRequest = f;
        }
        {
            CommentListRequest f = new CommentListRequest();
            f.setSwitchGameFlag(gameDetail.mGameType);
            f.setGameId(gameId);
            // commentType becomes a string by concatenation; for example, 2 becomes "2".
            f.setOrderType(commentType + "");
            requests.add(f);
            criticalRequests.add(f);
            this.commentRequest = f;
        }

        // the signed-in user's own comments; not a critical request
        if(UserManager.getInstance().isLoggedIn() && !gameDetail.mUserCommentRequest){
            CommentListRequest f = new CommentListRequest();
            f.setSwitchGameFlag(gameDetail.mGameType);
            f.setGameId(gameId);
            f.setOrderType(commentType + "");
            // Same game and order as the main list, but narrowed to the current user id.
            f.setUserId(UserManager.getInstance().getUserId());
            requests.add(f);
            this.userCommentRequest = f;
        }
    }

    /**
     * Left empty, so no work is done for a child result at this stage.
     */
    @Override
    public void onChildResultAsync(
            EntityResponseBean<GameDetailCommentDataBean> response, BaseRequest request, EntityResponseBean entityBeanData, int respCode) {

    }

    // puts each child response into the matching field of the combined result
    @Override
    public void onChildResult(EntityResponseBean<GameDetailCommentDataBean> response, BaseRequest request, EntityResponseBean entityBeanData, int respCode) {
        // When the user request was not built, userCommentRequest is null and equals(null) returns
        // false, so a response that matches none of the three fields is dropped.
        if(request.equals(starRangeRequest)){
            response.data.mCommentStarBeanEntityResponseBean = entityBeanData;
        }else if(request.equals(commentRequest)){
            response.data.mGameDetailCommentResponseBean = entityBeanData;
        }else if(request.equals(userCommentRequest)){
            response.data.mGameDetailUserCommentResponseBean = entityBeanData;
        }
    }

    public void setGameDetail(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }
}
