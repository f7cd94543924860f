/*
 * Callbacks for one list request: a start notice, loaded data with a flag for ignoring the cache,
 * and separate success and error calls that carry the remote response.
 */
package app.ui.view.request;

import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public interface RequestView<T>
{
    /**
     * 请求开始
     */
    void onRequestStart();

    /**
     * 可用数据已加载
     */
    void onDataLoaded(EntityResponseBean<ArrayDataBean<T>> response, boolean isIgnoreCache);

    /**
     * 远端请求成功
     */
    void onDataSuccess(EntityResponseBean<ArrayDataBean<T>> response);

    /**
     * 远端请求错误
     */
    void onDataError(EntityResponseBean<ArrayDataBean<T>> response);
}
