package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

// 获取首页的云游戏列表 / Obtain a cloud game list of the home page

public class CloudGameListRequest extends PagedRequest<GameInfoAndTagBean> {
    @Override
    public String getPath() {
        // Paged; page fields come from PagedRequest, none are added here.
        return "index/game/cloudGame";
    }
}
