/*
 * Pager view model for a detail screen. Success and failure callbacks receive the detail response.
 * The remaining methods let a caller drive the view: toggle loading, hide loading, dismiss
 * dialogs, show the download button, game info or an empty view, and handle detail errors.
 */
package com.zenneto.app.model.game.detail;

import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.game.GameBrowserGameInfoBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.pager.IViewPagerModel;

public interface GameDetailModel extends IViewPagerModel {

    /**
     * 获取详情成功
     */
    void onDetailSuccess(EntityResponseBean<GameDetailData> detailDataEntityResponseBean);

    /**
     * 获取详情失败
     */
    void onDetailFailure(EntityResponseBean<GameDetailData> detailDataEntityResponseBean);

    /**
     * 刷新详情布局
     */
    void refreshDetail();

    /**
     * 设置加载动画
     */
    void setLoading(boolean visible);

    /**
     * 隐藏加载信息
     */
    void hideLoading3();

    /**
     * 消失弹框
     */
    void dismissDialog3();

    /**
     * 显示下载按钮
     */
    void showDownloadButton();

    /**
     * 显示游戏信息
     */
    void showGameInfo(GameBrowserGameInfoBean gameInfoBean);

    /**
     * 当详情获取异常时的处理
     */
    void onDetailError();

    /**
     * 显示空界面
     */
    void showEmptyView();
}
