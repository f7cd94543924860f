package app.gamehome;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.home.HomeNewRecommendBean;

// 获取区域列表 / Get the area list

public class AreaListRequest extends ListRequest<HomeNewRecommendBean> {

    @Override
    public String getPath() { // 获取路径
        // Uses ListRequest, not PagedRequest, so no page parameters are set here.
        return "index/area/list";
    }
}
