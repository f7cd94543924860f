/*
 * Follows the same flow as the comment-id article helper, but its request carries a numeric id
 * parsed from the string id. On success the state is flipped through onPraise and a success toast
 * is shown. On failure the server's message is shown.
 */
package praise;

import app.common.service.net.response.callback.RequestCallback;
import app.util.ToastUtil;

import break_.static_.else_.throw_.else_.goto_.editor.AppTopicPraiseRequest;

import com.zenneto.R;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * 攻略的点赞
 */
public class ArticleCommentPraiseHelperById extends PraiseHelper {

    public static volatile ArticleCommentPraiseHelperById instance;

    public static ArticleCommentPraiseHelperById getInstance() {
        if (instance == null) {
            synchronized (ArticleCommentPraiseHelperById.class) {
                if (instance == null) {
                    instance = new ArticleCommentPraiseHelperById();
                }
            }
        }
        return instance;
    }

    @Override
    public String getPrefsName() {
        // This is the same preferences name as ArticleCommentPraiseHelper, so both helpers read
        // and write one file and see the same stored praise flags.
        return "ArticleCommentPraiseHelper";
    }

    @Override
    public void sendPraise(final String id, final boolean isPraise) {
        AppTopicPraiseRequest mRequest = new AppTopicPraiseRequest();
        // Integer.parseInt throws NumberFormatException for a non-numeric or null id, before any
        // request is built or sent.
        mRequest.setId(Integer.parseInt(id));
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
