package app.user;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

// 获取会员预约的游戏列表 / Obtain the game list that members book

public class MyBespeakGamesRequest extends PagedRequest<GameInfoAndTagBean> {
    /**
     * Always attaches the token so the paged list is for the current member.
     */
    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() { // 获取路径
        return "game/bespeak/getMyBespeakGames";
    }

}
