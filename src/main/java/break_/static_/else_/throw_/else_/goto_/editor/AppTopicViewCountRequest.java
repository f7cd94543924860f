/*
 * Reports a view of one topic, identified by its int id, to the index-page view-count path. The
 * response is typed as a GameEditorRecommendBean.
 */
package break_.static_.else_.throw_.else_.goto_.editor;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class AppTopicViewCountRequest extends BeanRequest<GameEditorRecommendBean> {
    public void setId(int id) {
        params.id = id;
    }

    @Override
    public String getPath() {
        return "content/indexPage/updateAppTopicViewCount";
    }
}
