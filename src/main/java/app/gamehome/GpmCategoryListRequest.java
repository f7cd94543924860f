/*
 * Paged request for AssistPlugCategoryItemBean items; it adds no parameters of its own and only
 * supplies the endpoint path.
 */
package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.home.AssistPlugCategoryItemBean;

// 获取游戏助手分类列表 / Get the game assistant classification list

public class GpmCategoryListRequest extends PagedRequest<AssistPlugCategoryItemBean> {

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/categoryList";
    }
}
