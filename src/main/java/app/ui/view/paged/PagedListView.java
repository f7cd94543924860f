/*
 * Generic list contract that joins request callbacks with paging controls. It covers page size,
 * total and current page, column count, the current page's items and a refresh call.
 */
package app.ui.view.paged;

import app.ui.view.BaseView;
import app.ui.view.request.RequestView;

import java.util.List;

public interface PagedListView<T> extends RequestView<T>, BaseView
{
    /**
     * 设置每页数量
     */
    void setPageSize(int pageSize);

    /**
     * 获取当前页的列表数据
     */
    List<T> getItems();

    /**
     * 刷新
     */
    void refresh();

    /**
     * 设置总页数
     */
    void setTotalPages(int totalPages);

    /**
     * 设置当前页
     */
    void setCurrentPage2(int currentPage);

    /**
     * 设置列数
     */
    void setColumnCount(int columnCount);
}
