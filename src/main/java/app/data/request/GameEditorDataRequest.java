/*
 * Bundles four child requests for a game topic page into one chained request whose combined result
 * is a GameEditorDataBean. setGameId and setArticleId must be called before onPrepare, because
 * onPrepare reads those ids to build the children. onPrepare also keeps each child in a key field.
 * onChildResult then matches each finished child against those keys by equality and copies its
 * response into the shared result bean.
 */
package app.data.request;

import app.common.service.net.response.BaseRequest;
import app.common.service.net.response.ChainRequest;
import app.common.service.net.request.game.comment.AppTopicCommentListRequest;
import break_.static_.else_.throw_.else_.goto_.editor.AppTopicByIdRequest;
import break_.static_.else_.throw_.else_.goto_.editor.AppTopicViewCountRequest;
import app.settings.request.QqGroupRequest;

import com.zenneto.app.bean.data.GameEditorDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.QqGroup;

import java.util.List;

public class GameEditorDataRequest extends ChainRequest<GameEditorDataBean> {
    /**
     * Read only in onPrepare. If it is never set it stays 0 and is sent as "0" to both the topic
     * request and the comment request.
     */
    public int gameIdKey;
    public int articleIdKey;

    public AppTopicViewCountRequest editorDetailKey;
    public AppTopicByIdRequest appTopicByIdKey;
    public QqGroupRequest qqGroupKey;
    public AppTopicCommentListRequest articleCommentKey;

    @Override
    public void onPrepare() {
        AppTopicViewCountRequest appTopicViewCountRequest = new AppTopicViewCountRequest();
        appTopicViewCountRequest.setId(gameIdKey);
        requests.add(appTopicViewCountRequest);
        editorDetailKey = appTopicViewCountRequest;

        AppTopicByIdRequest appTopicByIdRequest = new AppTopicByIdRequest();
        appTopicByIdRequest.setItemId(String.valueOf(gameIdKey));
        requests.add(appTopicByIdRequest);
        // The topic lookup is the only child also listed in criticalRequests. The other three are
        // only in requests.
        criticalRequests.add(appTopicByIdRequest);
        appTopicByIdKey = appTopicByIdRequest;

        QqGroupRequest qqGroupRequest = new QqGroupRequest();
        requests.add(qqGroupRequest);
        qqGroupKey = qqGroupRequest;

        AppTopicCommentListRequest articleCommentRequest = new AppTopicCommentListRequest();
        // Comments are always fetched from page 1.
        articleCommentRequest.setPage(1);
        articleCommentRequest.setAppTopicId(String.valueOf(gameIdKey));
        articleCommentRequest.setOrderType(String.valueOf(articleIdKey));
        requests.add(articleCommentRequest);
        articleCommentKey = articleCommentRequest;
    }

    @Override
    public void onChildResult(EntityResponseBean<GameEditorDataBean> data, BaseRequest request,
            EntityResponseBean response, int requestCount) {
        if (request.equals(editorDetailKey)) {
            // 浏览数请求的结果无需保存
        } else if (request.equals(appTopicByIdKey)) {
            data.data.mEditorDetailResponse = response;
        } else if (request.equals(qqGroupKey)) {
            try {
                // get(0) throws on an empty list or on null data. The catch then leaves
                // mQQGroupBean unset instead of failing the whole chain.
                data.data.mQQGroupBean = ((List<QqGroup>) response.data).get(0);
            } catch (Exception e) {
            }
        } else if (request.equals(articleCommentKey)) {
            data.data.mArticleCommentResponse = response;
        }
    }

    /**
     * Left empty; every result is stored synchronously in onChildResult.
     */
    @Override
    public void onChildResultAsync(EntityResponseBean<GameEditorDataBean> data, BaseRequest request, EntityResponseBean response, int requestCount) {

    }

    public void setGameId(int gameId) {
        gameIdKey = gameId;
    }

    public void setArticleId(int articleId) {
        articleIdKey = articleId;
    }

}
