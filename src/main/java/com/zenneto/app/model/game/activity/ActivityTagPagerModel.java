/*
 * Pager view model that receives the outcome of the tag request. Success and failure each get a
 * callback, and both callbacks take the response wrapping a GameTagInfo list.
 */
package com.zenneto.app.model.game.activity;

import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.pager.IViewPagerModel;

import java.util.List;

public interface ActivityTagPagerModel extends IViewPagerModel {

    /**
     * 获取标签详情成功
     */
    void onTagsSuccess(EntityResponseBean<List<GameTagInfo>> entityResponseBean);

    /**
     * 获取标签详情失败
     */
    void onTagsFailure(EntityResponseBean<List<GameTagInfo>> entityResponseBean);

}
