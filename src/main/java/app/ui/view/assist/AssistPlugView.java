/*
 * Callbacks a presenter uses to drive a category screen: it sets a loading state, passes the
 * category response on success or on failure, and sets the current and total page.
 */
package app.ui.view.assist;

import app.ui.view.BaseView;

import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public interface AssistPlugView extends BaseView
{
    void setLoading(int loading);

    void onCategoriesLoaded(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response);

    void onCategoriesFailed(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> response);

    void setPageRange(int currentPage, int totalPages);
}
