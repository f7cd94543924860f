/*
 * Lists game tags as GameTagInfo items from a fixed activity endpoint, with no parameters.
 */
package break_.static_.else_.throw_.else_.goto_.activity;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.tag.GameTagInfo;

public class TagListRequest extends ListRequest<GameTagInfo> {
    @Override
    public String getPath() {
        return "activity/tag/list";
    }
}
