package app.gamehome;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.speed.GameHelperItemBean;

// 获取最后的应用弹窗信息 / Get the last app pop-up window information

public class LastPopupRequest extends BeanRequest<GameHelperItemBean> {

    @Override
    public String getPath() { // 获取路径
        // Reply reuses GameHelperItemBean, the same type as the last-icon request.
        return "activity/appPopupWindow/getLast";
    }
}
