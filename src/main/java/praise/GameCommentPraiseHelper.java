/*
 * Sends praise or cancel-praise requests for game comments through a lazily created singleton. The
 * current state picks the request: an item already praised gets CancelPraiseRequest, otherwise
 * CommentPraiseRequest. Both carry the game-type flag last given to setType. On success the
 * flipped state goes to onPraise and a toast is shown; on failure the server's message is shown.
 */
package praise;

import app.common.service.net.request.game.comment.CancelPraiseRequest;
import app.common.service.net.request.game.comment.CommentPraiseRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.util.ToastUtil;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 游戏评论的点赞
 */
public class GameCommentPraiseHelper extends PraiseHelper {

    public static volatile GameCommentPraiseHelper instance;

    /**
     * Holds the game type copied in setType and sent as the switch-game flag. It stays 0 until
     * setType is called, and the singleton shares it across all callers.
     */
    public int type;

    public static GameCommentPraiseHelper getInstance() {
        if (instance == null) {
            synchronized (GameCommentPraiseHelper.class) {
                if (instance == null) {
                    instance = new GameCommentPraiseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "GameCommentPraiseHelper";
    }

    @Override
    public void setType(int type) {
        super.setType(type);
        this.type = type;
    }

    @Override
    public void sendPraise(final String id, final boolean isPraise) {
        // For example, isPraise true (already praised) builds a CancelPraiseRequest, and onSuccess
        // then reports false.
        CommentPraiseRequest mRequest = isPraise ? new CancelPraiseRequest() : new CommentPraiseRequest();
        mRequest.setSwitchGameFlag(type);
        mRequest.setCommentId(id);
        mRequest.setContext(application);
        mRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> result) {
                super.onSuccess(result);
                onPraise(id, !isPraise);
                ToastUtil.getInstance().show2(application.getString(R.string.text_praise_success));
            }

            @Override
            public void onFailure(EntityResponseBean<String> error) {
                super.onFailure(error);
                ToastUtil.getInstance().show2(error.msg);
            }
        });
        mRequest.execute();

    }
}
