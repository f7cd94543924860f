/*
 * Holds an editor recommendation response and a response with a list container of article
 * comments. It also holds a QQ group object, which is stored directly rather than wrapped in a
 * response.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.settings.QqGroup;

public class GameEditorDataBean extends BaseDataBean {

    public EntityResponseBean<GameEditorRecommendBean> mEditorDetailResponse;
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mArticleCommentResponse;
    public QqGroup mQQGroupBean;

}
