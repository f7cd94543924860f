/*
 * Fetches all tag categories as a list of GameTagAllBean from a fixed path, with no parameters.
 */
package break_.static_.else_.throw_.else_.goto_.gametag;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.tag.GameTagAllBean;

public class TagCategoryAllRequest extends ListRequest<GameTagAllBean> {
    @Override
    public String getPath() {
        return "game/tagCatagory/getAll";
    }
}
