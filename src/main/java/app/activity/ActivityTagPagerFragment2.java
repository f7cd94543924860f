/*
 * Drives a pager whose tabs come from the tag list. start queues one request and, after the base
 * callback has run, passes its success or failure straight to the model.
 */
package app.activity;

import android.os.Bundle;

import break_.static_.else_.throw_.else_.goto_.activity.TagListRequest;
import app.common.service.net.response.callback.RequestCallback;
import app.ui.base.pager.PagerFragment;

import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.model.game.activity.ActivityTagPagerModel;

import java.util.List;

public class ActivityTagPagerFragment2 extends PagerFragment<ActivityTagPagerModel> {

    public int tagId;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        // Read from the passed bundle, not from arguments as the sibling list fragments do.
        tagId = bundle.getInt("id");
    }

    @Override
    public void start() {
        // The tag list request is sent without any parameters set here.
        addPendingTask(new TagListRequest(), new RequestCallback<List<GameTagInfo>>() {
            @Override
            public void onSuccess(EntityResponseBean<List<GameTagInfo>> bean) {
                super.onSuccess(bean);
                model.onTagsSuccess(bean);
            }

            @Override
            public void onFailure(EntityResponseBean<List<GameTagInfo>> bean) {
                super.onFailure(bean);
                model.onTagsFailure(bean);
            }
        });
    }
}
