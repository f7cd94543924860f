package app.gamehome;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.speed.GameHelperItemBean;

// 获取最后的活动ICON请求 / Get the last event ICON request

public class LastActivityIconRequest extends BeanRequest<GameHelperItemBean> {

    @Override
    public String getPath() { // 获取路径
        // Returns a single bean rather than a list, like the last-popup request.
        return "activity/appIcon/getLastActivityIcon";
    }
}
