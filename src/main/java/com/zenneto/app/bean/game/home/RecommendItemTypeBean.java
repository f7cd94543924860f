package com.zenneto.app.bean.game.home;

import com.zenneto.app.bean.BaseBean;

/**
 * Wraps any payload with a view type stored in the inherited mViewType.
 */
public class RecommendItemTypeBean<T> extends BaseBean {

    public T t;

    public RecommendItemTypeBean(T t, int viewType) {
        this.t = t;
        mViewType = viewType;
    }
}
