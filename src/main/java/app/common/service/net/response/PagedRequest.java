/*
 * Paged request whose reply data is an ArrayDataBean of T. The constructor sets pageSize to 10 in
 * params, and setPage and setPageSize write into params, where getParamsMap picks them up for
 * signing and sending.
 */
package app.common.service.net.response;

import com.zenneto.app.bean.request.ArrayDataBean;

import java.lang.reflect.Type;

public abstract class PagedRequest<T> extends BeanRequest<ArrayDataBean<T>> {
    public static final int DEFAULT_PAGE_SIZE = 10;

    public PagedRequest() {
        this.params.pageSize = DEFAULT_PAGE_SIZE;
    }

    public PagedRequest setPage(int page) {
        this.params.page = page;
        return this;
    }

    public void setPageSize(int pageSize) {
        this.params.pageSize = pageSize;
    }

    @Override
    public Type getResponseType() {
        Type genericSuperclass = this.getClass().getGenericSuperclass();
        return AppInstaller.getInstance().arrayResponseType(genericSuperclass);
    }
}
