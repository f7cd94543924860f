/*
 * Paged ActivityBean list filtered by activity tag and game, whose endpoint is supplied at runtime
 * through setPath.
 */
package break_.static_.else_.throw_.else_.goto_.activity;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.activity.ActivityBean;

public class ActivityTagRequest extends PagedRequest<ActivityBean> {

    /**
     * Null until setPath is called; getPath returns it as stored.
     */
    public String url;

    public ActivityTagRequest() {
    }

    public void setActivityTagId(int activityTagId) {
        params.activityTagId = activityTagId;
    }

    public void setGameId(int gameId) {
        // The int id is sent as text; for example, 42 becomes "42", while activityTagId stays an
        // int.
        params.gameId = String.valueOf(gameId);
    }

    @Override
    public void setPath(String path) {
        this.url = path;
    }

    @Override
    public String getPath() {
        return url;
    }
}
