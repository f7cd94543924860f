/*
 * Groups the three server responses behind a game's comment section: two wrapped lists of comment
 * items and one wrapped star summary, held as public fields with no behaviour of their own.
 */
package com.zenneto.app.bean.game.detail;

import com.zenneto.app.bean.data.BaseDataBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.comment.CommentStarBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameDetailCommentDataBean extends BaseDataBean {


    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mGameDetailCommentResponseBean;
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mGameDetailUserCommentResponseBean;
    public EntityResponseBean<CommentStarBean> mCommentStarBeanEntityResponseBean;

}
