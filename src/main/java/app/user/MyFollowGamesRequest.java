package app.user;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.home.HomeRecommendBean;

// 获取会员关注的游戏列表 / Obtain the game list that members follow

public class MyFollowGamesRequest extends PagedRequest<HomeRecommendBean> {
    /**
     * Always attaches the token so the server knows whose followed games to page.
     */
    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() { // 获取路径
        return "user/getMyFollowGames";
    }

}
