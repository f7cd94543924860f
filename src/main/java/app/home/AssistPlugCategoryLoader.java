/*
 * Loads the plug category list once start runs and hands the outcome to the inherited model. A
 * success goes to onCategoriesLoaded and a failure to onCategoriesFailed. The onStart and onFinish
 * overrides only call up to the base callback.
 */
package app.home;

import app.common.service.net.response.callback.RequestCallback;
import app.gamehome.GpmCategoryListRequest;
import app.ui.view.assist.AssistPlugView;
import app.media.picker.MediaPickerFragment;

import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

public class AssistPlugCategoryLoader extends MediaPickerFragment<AssistPlugView> {

    @Override
    public void start() {
        // The request is queued through addPendingTask with this inline callback, so the base
        // class decides when it is sent.
        addPendingTask(new GpmCategoryListRequest(), new RequestCallback<ArrayDataBean<AssistPlugCategoryItemBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> data) {
                super.onFinish(data);
            }

            @Override
            public void onSuccess(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> list) {
                super.onSuccess(list);
                // The base onSuccess runs first, then the model receives the whole response
                // wrapper rather than just its list.
                model.onCategoriesLoaded(list);
            }

            @Override
            public void onFailure(EntityResponseBean<ArrayDataBean<AssistPlugCategoryItemBean>> data) {
                super.onFailure(data);
                model.onCategoriesFailed(data);
            }
        });
    }
}
