/*
 * Loads the publisher entries once in start from the "game-publishers" ad code and passes the
 * result to the model. The single request asks for page 1 with up to 100 items, and nothing here
 * requests later pages. Success goes to onPublisherSuccess and failure to onPublisherFailure, each
 * after the base callback handling.
 */
package app.game.page;

import app.ad.AdPageByCodeRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.ui.base.pager.PagerFragment;

import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.game.category.GamePublisherPagerModel;

public class GamePublisherPage extends PagerFragment<GamePublisherPagerModel>{

    @Override
    public void start() {
        AdPageByCodeRequest request = new AdPageByCodeRequest();
        request.setCode("game-publishers");
        request.setPage(1);
        request.setPageSize(100);
        addPendingTask(request, new RequestCallback<ArrayDataBean<AdItemBean>>() {
            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<AdItemBean> > bean) {
                super.onSuccess(bean);
                model.onPublisherSuccess(bean);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<AdItemBean> > bean) {
                super.onFailure(bean);
                model.onPublisherFailure(bean);
            }
        });
    }
}
