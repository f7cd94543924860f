/*
 * Sends a praise for one topic, identified by its int id, and expects a plain String result.
 */
package break_.static_.else_.throw_.else_.goto_.editor;

import app.common.service.net.response.BeanRequest;

public class AppTopicPraiseRequest extends BeanRequest<String> {
    public void setId(int id) {
        params.id = id;
    }

    @Override
    public String getPath() {
        return "content/appTopic/praise";
    }
}
