/*
 * Base for paged lists that passes list events to its model and keeps the paging counters
 * currentPage, totalPage and totalCount. Two callbacks feed it: firstPageCallback for responses
 * already wrapped in ArrayDataBean, and listCallback for plain lists, which it wraps as a single
 * page. Both send start to onRequestStart, success to onDataLoaded and failure to onDataError.
 * Loading goes through requestPage, which here only calls loadIfNeeded and so onLoad while
 * autoLoad is true; TypeReserveFragment overrides requestPage to send a real request.
 */
package app.ui.base.pager;

import app.common.service.net.response.callback.RequestCallback;
import app.ui.view.paged.PagedListView;
import app.media.picker.MediaPickerFragment;

import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class PagedListFragment<IModelImp extends PagedListView, T>
        extends MediaPickerFragment<IModelImp> implements PagedListView<T> {

    public int currentPage = 1;
    public int totalPage = 1;
    public int totalCount = 0;
    /**
     * When false, requestPage and loadIfNeeded do nothing in this class.
     */
    public boolean autoLoad = true;

    public RequestCallback<ArrayDataBean<T>> firstPageCallback = new RequestCallback<ArrayDataBean<T>>() {

        @Override
        public void onFinish(EntityResponseBean<ArrayDataBean<T>> bean) {
            super.onFinish(bean);
            // Besides clearing submitRequested, the finished bean is also passed to onDataSuccess.
            submitRequested = false;
            onDataSuccess(bean);
        }

        @Override
        public void onSuccess(EntityResponseBean<ArrayDataBean<T>> bean) {
            super.onSuccess(bean);
            // A missing body is replaced by an empty ArrayDataBean, so the counters below take its
            // defaults instead of throwing.
            if (bean.data == null) {
                bean.data = new ArrayDataBean<>();
            }
            currentPage = bean.data.currentPage;
            totalPage = bean.data.totalPage;
            totalCount = bean.data.totalCount;
            // The current submitRequested value is passed on as the refresh flag.
            onDataLoaded(bean, submitRequested);
        }

        @Override
        public void onStart() {
            super.onStart();
            onRequestStart();
        }

        @Override
        public void onFailure(EntityResponseBean<ArrayDataBean<T>> bean) {
            bean.data = new ArrayDataBean<T>();
            bean.data.currentPage = currentPage;
            bean.data.totalPage = totalPage;
            bean.data.totalCount = totalCount;
            onDataError(bean);
        }

    };

    public RequestCallback<List<T>> listCallback = new RequestCallback<List<T>>() {

        @Override
        public void onFinish(EntityResponseBean<List<T>> bean) {
            super.onFinish(bean);
            submitRequested = false;
        }

        @Override
        public void onSuccess(EntityResponseBean<List<T>> bean) {
            super.onSuccess(bean);
            // A plain list is treated as one complete page: for example, 7 items give currentPage
            // 1, totalPage 1 and totalCount 7.
            currentPage = 1;
            totalPage = 1;
            totalCount = bean.data.size();
            onDataLoaded(
                new EntityResponseBean.Builder<ArrayDataBean<T>>().
                    setList(bean.data).
                    setCurrentPage(currentPage).
                    setTotalCount(totalCount).
                    setTotalPage(totalPage).build(), submitRequested);
        }

        @Override
        public void onStart() {
            super.onStart();
            onRequestStart();
        }

        @Override
        public void onFailure(EntityResponseBean<List<T>> bean) {
            currentPage = 1;
            totalPage = 1;
            currentPage = 0;
            onDataError(
                    new EntityResponseBean.Builder<ArrayDataBean<T>>().
                            setList(bean.data).
                            setCurrentPage(currentPage).
                            setTotalCount(totalCount).
                            setTotalCount(totalPage).build());
        }

    };

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> itemsBean, boolean refresh) {
        model.onDataLoaded(itemsBean, refresh);
        if (shouldAutoRefresh()){
            onDataSuccess(itemsBean);
        }
    }

    @Override
    public void setPageSize(int pageSize) {
        model.setPageSize(pageSize);
    }

    @Override
    public void onDataError(EntityResponseBean<ArrayDataBean<T>> bean) {
        // Whatever body the bean had is replaced by an empty one that carries only currentPage, so
        // that is the only paging value the model sees here.
        bean.data = new ArrayDataBean<T>();
        bean.data.currentPage = currentPage;
        model.onDataError(bean);
    }

    @Override
    public List<T> getItems() {
        return model.getItems();
    }
    @Override
    public void start() {
        requestPage(1);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void onResume() {
        // Passes the next page number, such as 3 after page 2, which matters only to subclasses
        // that override requestPage.
        requestPage(currentPage + 1);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalCount(){
        return totalCount;
    }

    public int getTotalPage() {
        // A totalPage of 0 is stored as 1, so an empty result still reports one page.
        if (totalPage == 0) {
            totalPage = 1;
        }
        return totalPage;
    }

    @Override
    public void setTotalPages(int totalPages) {
        model.setTotalPages(totalPages);
    }

    public boolean hasMorePages() {
        // For example, page 2 of 3 has more pages and page 3 of 3 does not.
        return currentPage < totalPage;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    public void requestPage(int page) {
        // The page number is ignored here; loading runs only when isAutoLoad allows it.
        loadIfNeeded();
    }

    public void loadIfNeeded() {
        if (isAutoLoad()) {
            onLoad();
        }
    }

    @Override
    public void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> bean) {
        model.onDataSuccess(bean);
        submitRequested = false;
    }

    @Override
    public void setCurrentPage2(int page) {
        model.setCurrentPage2(page);
    }

    @Override
    public void onRequestStart() {
        model.onRequestStart();
    }

    @Override
    public void setColumnCount(int count) {
        model.setColumnCount(count);
    }

    public boolean shouldAutoRefresh() {
        return false;
    }
}
