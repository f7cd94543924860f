/*
 * Pages the ad items listed under the fixed code "game-feature-category", twenty per request,
 * through firstPageCallback.
 */
package app.game.page;

import app.ad.AdPageByCodeRequest;
import app.ui.base.pager.PagedListFragment;
import app.ui.game.tag.AdItemCallback;

import com.zenneto.app.bean.game.ad.AdItemBean;

public class GameFeaturePage extends PagedListFragment<AdItemCallback, AdItemBean>{
    
    @Override
    public void requestPage(int page) {
        AdPageByCodeRequest request = new AdPageByCodeRequest();
        // The code is constant, so every page of this list queries the same code.
        request.setCode("game-feature-category");
        request.setPage(page);
        request.setPageSize(20);
        addPendingTask(request, firstPageCallback);
    }
}
