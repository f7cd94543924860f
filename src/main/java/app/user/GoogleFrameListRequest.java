package app.user;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.user.UserGoogleFrameBean;

// 获取谷歌框架列表请求 / Get the Google framework list request

public class GoogleFrameListRequest extends ListRequest<UserGoogleFrameBean> {

    @Override
    public String getPath() {// 获取路径
        // Sends no parameters of its own; items are UserGoogleFrameBean entries.
        return "googleFrame/list";
    }
}
