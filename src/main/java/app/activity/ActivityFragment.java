/*
 * Pages through activities, picking the server query from a type read with an id in restoreHolder:
 * type 2 asks by tag and type 1 by game, and both use the same stored id.
 */
package app.activity;

import android.os.Bundle;

import app.ui.game.activity.GameActivityCallback;
import break_.static_.else_.throw_.else_.goto_.activity.ActivityTagRequest;
import app.ui.base.pager.PagedListFragment;

import com.zenneto.app.bean.game.activity.ActivityBean;

public class ActivityFragment extends PagedListFragment<GameActivityCallback, ActivityBean> {

    public int activityId;
    public int type;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        activityId = arguments.getInt("id");
        type = arguments.getInt("f_type");
    }

    @Override
    public void requestPage(int page) {
        ActivityTagRequest request = new ActivityTagRequest();
        // A zero id with type 2 leaves the tag filter unset. Any type other than 1 or 2 sets no
        // path or id before the page is queued.
        if (type == 2) {
            request.setPath("activity/common/selectByTagId");
            if (activityId != 0) {
                request.setActivityTagId(activityId);
            }
        } else if (type == 1) {
            request.setPath("activity/common/selectByGameId");
            request.setGameId(activityId);
        }

        request.setPage(page);
        addPendingTask(request, this.firstPageCallback);
    }
}
