/*
 * Pairs any payload object with a list view type, stored in the inherited mViewType.
 */
package com.zenneto.app.bean.game.recommend;

import com.zenneto.app.bean.BaseBean;

public class EditorItemTypeBean<T> extends BaseBean {

    public T t;

    public EditorItemTypeBean(T t, int viewType) {
        this.t = t;
        mViewType = viewType;
    }
}
