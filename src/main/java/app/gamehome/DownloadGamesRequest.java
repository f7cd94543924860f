package app.gamehome;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

// 获取首页的下载游戏列表 / Fetch the download game list on the home page

public class DownloadGamesRequest extends PagedRequest<GameInfoAndTagBean> {
    @Override
    public String getPath() {
        // Paged; page fields come from PagedRequest, none are added here.
        return "index/game/download";
    }
}
