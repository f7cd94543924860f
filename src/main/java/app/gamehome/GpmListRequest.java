/*
 * Paged request for AssistPlugItemBean items from auxiliaryTool/gpm/list, with a category id set
 * through setCategoryId.
 */
package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;

// 获取游戏助手列表 / Get a list of game assistants

public class GpmListRequest extends PagedRequest<AssistPlugItemBean> {

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/list";
    }

    /**
     * The int id is sent as its decimal string, e.g. 12 becomes "12".
     */
    public void setCategoryId(int categoryId) { // 设置游戏助手分类id
        params.categoryId = String.valueOf(categoryId);
    }
}
