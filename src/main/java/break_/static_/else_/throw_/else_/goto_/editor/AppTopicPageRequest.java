/*
 * Fetches paged editor recommendation topics for a user id stored in params. The page handling
 * comes from PagedRequest.
 */
package break_.static_.else_.throw_.else_.goto_.editor;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class AppTopicPageRequest extends PagedRequest<GameEditorRecommendBean> {

    public void setUserId(String userId) {
        this.params.userId = userId;
    }

    @Override
    public String getPath() {
        return "content/appTopic/getPageNew";
    }
}
