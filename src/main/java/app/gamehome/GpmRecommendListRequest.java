package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.home.AssistPlugItemBean;

// 获取推荐游戏助手列表 / Get a list of recommended game assistant

public class GpmRecommendListRequest extends PagedRequest<AssistPlugItemBean> {

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/recommendList";
    }
}
