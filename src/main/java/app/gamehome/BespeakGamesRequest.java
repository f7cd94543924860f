package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

// 获取首页的预约游戏列表 / Get the booked game list on the home page

public class BespeakGamesRequest extends PagedRequest<GameInfoAndTagBean> {
    @Override
    public String getPath() {
        // Paged; page fields come from PagedRequest, none are added here.
        return "index/game/bespeak";
    }
}
