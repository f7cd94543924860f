/*
 * Loads search recommendations for a page type and pushes each part into the model. restoreHolder
 * reads "id" and "type" from the arguments. start sends a SearchRecommendLoader carrying that
 * type. On success it shows the recommended results, then the hot keywords, then the hot tags
 * (through showAds), and finally hides the loading state.
 */
package app.search;

import android.os.Bundle;

import app.common.service.net.response.callback.RequestCallback;
import app.data.request.SearchRecommendLoader;
import app.mvp.BasePresenter;
import app.media.picker.MediaPickerFragment;
import app.ui.game.search.GameSearchCallback;

import com.zenneto.app.bean.data.GameSearchRecommendData;
import com.zenneto.app.bean.request.EntityResponseBean;

public class GameRecommendPage extends MediaPickerFragment<GameSearchCallback> {

    public int pageId = 0;
    public int pageType = 0;

    @Override
    public void restoreHolder(Bundle args){

        super.restoreHolder(args);
        pageId = args.getInt("id");
        pageType = args.getInt("type");
    }

    @Override
    public void start(){
        super.start();
        SearchRecommendLoader request = new SearchRecommendLoader();
        request.setType(pageType);
        addPendingTask(request, new RequestCallback<GameSearchRecommendData>() {
            @Override
            public void onSuccess(EntityResponseBean<GameSearchRecommendData> resp) {

                super.onSuccess(resp);

                model.showSearchResult(resp.data.mSearchRecommendResponseBean);
                // hasEntityArrayData guards the nested data.list access. When the check fails, the
                // model receives null instead of a list.
                if (BasePresenter.hasEntityArrayData(resp.data.mHotKeyResponseBean)) {
                    model.showHotKeywords(resp.data.mHotKeyResponseBean.data.list);
                } else {
                    model.showHotKeywords(null);
                }
                // Hot tags follow the same guard and null fallback as the keywords above.
                if (BasePresenter.hasEntityArrayData(resp.data.mHotTagResponseBean)) {
                    model.showAds(resp.data.mHotTagResponseBean.data.list);
                } else {
                    model.showAds(null);
                }
                // In this page, hideLoading is called only on success, after all three sections
                // have been handed to the model.
                GameRecommendPage.this.hideLoading();
            }

            @Override
            public void onFailure(EntityResponseBean<GameSearchRecommendData> resp) {

                super.onFailure(resp);
            }
        });
    }
}
