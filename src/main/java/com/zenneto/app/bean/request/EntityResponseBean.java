package com.zenneto.app.bean.request;

import android.content.Context;

import app.util.ViewUtils;

import com.zenneto.app.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端返回结果: {code, msg, data}, code 100000 为成功
 */
public class EntityResponseBean<T> implements Serializable {

    /**
     * Shared failure result for lists of BaseBean rows.
     */
    public static final EntityResponseBean<ArrayDataBean<BaseBean>> BaseBeanFailList = new EntityResponseBean<>();

    public int code = 0;

    public String msg = "";

    public T data;

    /**
     * True when there is nobody to show this result to: no context, or its activity is finishing.
     */
    public boolean isNone(Context context) {
        return context == null || ViewUtils.isActivityFinishing(context);
    }

    /**
     * Builds a successful page result from a local list: page 1 of 1 unless the setters say
     * otherwise, so a rebuilt list replaces what the page shows.
     */
    public static class Builder<T> {
        public ArrayDataBean data = new ArrayDataBean();

        {
            data.currentPage = 1;
            data.totalPage = 1;
        }

        public Builder<T> setList(List list) {
            data.list = list;
            return this;
        }

        public Builder<T> setCurrentPage(int currentPage) {
            data.currentPage = currentPage;
            return this;
        }

        public Builder<T> setTotalPage(int totalPage) {
            data.totalPage = totalPage;
            return this;
        }

        public Builder<T> setTotalCount(int totalCount) {
            data.totalCount = totalCount;
            return this;
        }

        public EntityResponseBean build() {
            EntityResponseBean<ArrayDataBean> response = new EntityResponseBean<>();
            response.code = 100000;
            response.data = data;
            return response;
        }
    }
}
