/*
 * Loads one page of plug items and picks the request by categoryId. Zero selects the recommend
 * list, and any other value selects the general list filtered by that category. Both paths ask for
 * 24 items per page and report through firstPageCallback.
 */
package app.home;

import android.os.Bundle;

import app.common.service.net.response.PagedRequest;
import app.gamehome.GpmListRequest;
import app.gamehome.GpmRecommendListRequest;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;

public class AssistPlugPresenter extends app.speed.support.AssistPlugPresenter {

    /**
     * Set through setCategoryId before paging; the default 0 means the recommend list.
     */
    public int categoryId;

    @Override
    public void restoreHolder(Bundle saveInstanceState) {
        super.restoreHolder(saveInstanceState);
    }

    @Override
    public void requestPage(int page) {
        super.requestPage(page);
        PagedRequest<AssistPlugItemBean> request ;
        // Example: categoryId 0 with page 2 asks for recommend page 2, while categoryId 7 asks for
        // list page 2 filtered by category 7.
        if (categoryId == 0) {
            request = new GpmRecommendListRequest();
            request.setPage(page);
            request.setPageSize(24);
            addPendingTask(request, firstPageCallback);
        }else {
            request = new GpmListRequest();
            request.setPage(page);
            request.setPageSize(24);
            ((GpmListRequest)request).setCategoryId(categoryId);
            addPendingTask(request, firstPageCallback);
        }


    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
