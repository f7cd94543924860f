/*
 * Pager view model with paired success and failure callbacks for the publisher request. Both
 * callbacks receive a response wrapping an ArrayDataBean of AdItemBean.
 */
package com.zenneto.app.model.game.category;

import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.pager.IViewPagerModel;

public interface GamePublisherPagerModel extends IViewPagerModel {

    /**
     * 获取发行商成功
     */
    void onPublisherSuccess(EntityResponseBean<ArrayDataBean<AdItemBean>> bean);

    /**
     * 获取发行商失败
     */
    void onPublisherFailure(EntityResponseBean<ArrayDataBean<AdItemBean>> bean);

}
