/*
 * Starts empty with every count at 0; EntityResponseBean.Builder sets currentPage and totalPage to
 * 1 for local lists.
 */
package com.zenneto.app.bean.request;

import com.zenneto.app.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据: 当前页的列表和分页信息
 */
public class ArrayDataBean<T> extends BaseBean {

    public List<T> list = new ArrayList<>();

    public int currentPage = 0;

    public int totalPage = 0;

    public int totalCount = 0;
}
