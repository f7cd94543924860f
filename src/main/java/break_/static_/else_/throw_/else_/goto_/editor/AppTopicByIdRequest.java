/*
 * Requests one editor recommendation topic by its item id from content/appTopic/getByIdNew, and
 * types the result as a GameEditorRecommendBean.
 */
package break_.static_.else_.throw_.else_.goto_.editor;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class AppTopicByIdRequest extends BeanRequest<GameEditorRecommendBean> {
    public void setItemId(String itemId) {
        params.itemId = itemId;
    }

    @Override
    public String getPath() {
        return "content/appTopic/getByIdNew";
    }
}
