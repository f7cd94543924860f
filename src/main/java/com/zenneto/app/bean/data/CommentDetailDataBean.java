/*
 * Groups two comment responses: one wrapping a list container of comment items, and one wrapping a
 * single comment item.
 */
package com.zenneto.app.bean.data;

import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class CommentDetailDataBean extends BaseDataBean {
    public EntityResponseBean<ArrayDataBean<CommentItemBean>> mDataBeanEntityResponseBean;
    public EntityResponseBean<CommentItemBean> mItemBeanEntityResponseBean;

}
