/*
 * Sends the article-comment praise request for one comment id, through a lazily created singleton.
 * On success it passes the flipped state to onPraise, which notifies the callbacks registered for
 * that id, and shows a success toast. On failure it shows the server's message. Praise flags are
 * stored in the preferences file named by getPrefsName.
 */
package praise;

import app.common.service.net.response.callback.RequestCallback;
import app.util.ToastUtil;

import app.common.service.net.request.game.comment.AppTopicPraiseRequest;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 攻略的点赞
 */
public class ArticleCommentPraiseHelper extends PraiseHelper {

    public static volatile ArticleCommentPraiseHelper instance;

    /**
     * Uses double-checked locking over the volatile field. The first call builds the helper, and
     * its base constructor needs BoxApplication.instance to be set.
     */
    public static ArticleCommentPraiseHelper getInstance() {
        if (instance == null) {
            synchronized (ArticleCommentPraiseHelper.class) {
                if (instance == null) {
                    instance = new ArticleCommentPraiseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        return "ArticleCommentPraiseHelper";
    }

    @Override
    public void sendPraise(final String id, final boolean isPraise) {
        AppTopicPraiseRequest mRequest = new AppTopicPraiseRequest();
        mRequest.setCommentId(id);
        mRequest.setContext(application);
        mRequest.setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(EntityResponseBean<String> result) {
                super.onSuccess(result);
                // isPraise is the state before the request, so the new state is its negation.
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
