/*
 * Holds one game's five star-level integer fields and a shared failure response whose data is an
 * empty instance.
 */
package com.zenneto.app.bean.game.comment;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.request.EntityResponseBean;

/**
 * @描述: 游戏评论星级数据
 *
 */
public class CommentStarBean extends BaseBean {
    public static final EntityResponseBean<CommentStarBean> CommentStarBeanFailBean = new EntityResponseBean<CommentStarBean>();

    public int gameId = 0;
    public int star1 = 0;
    public int star2 = 0;
    public int star3 = 0;
    public int star4 = 0;
    public int star5 = 0;

    static {
        // Gives the failure response zeroed star data rather than null data.
        CommentStarBeanFailBean.data = new CommentStarBean();
    }
}
