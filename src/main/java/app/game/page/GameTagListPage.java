/*
 * Fetches every tag category once in start with a TagCategoryAllRequest and hands the whole
 * response bean to the model: showTags on success, showTagList on failure.
 */
package app.game.page;

import app.common.service.net.response.callback.RequestCallback;
import app.media.picker.MediaPickerFragment;
import break_.static_.else_.throw_.else_.goto_.gametag.TagCategoryAllRequest;
import app.ui.game.tag.GameTagPageCallback;

import com.zenneto.app.bean.game.tag.GameTagAllBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class GameTagListPage extends MediaPickerFragment<GameTagPageCallback>{
    @Override
    public void start() {
        TagCategoryAllRequest innerRequest = new TagCategoryAllRequest();
        addPendingTask(innerRequest, new RequestCallback<List<GameTagAllBean>>(){
            @Override
            public void onSuccess(EntityResponseBean<List<GameTagAllBean>> bean) {
                super.onSuccess(bean);
                // Both outcomes pass the full EntityResponseBean rather than its data, which
                // leaves the model to unpack it.
                model.showTags(bean);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameTagAllBean>> bean) {
                super.onFailure(bean);
                // Failure goes to a different model method than success does.
                model.showTagList(bean);
            }
        });
    }
}
