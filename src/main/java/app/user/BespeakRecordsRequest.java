/*
 * Extends BaseRequest directly, typed to a List of UserGameReserveInfo, and sets no parameters
 * beyond the path.
 */
package app.user;

import app.common.service.net.response.BaseRequest;

import com.zenneto.app.bean.user.UserGameReserveInfo;

import java.util.List;

// 获取预约记录请求 / Obtain the booking record request

public class BespeakRecordsRequest extends BaseRequest<List<UserGameReserveInfo>> {
    @Override
    public String getPath() { // 获取路径
        return "game/bespeak/getBespeakRecords";
    }

}
