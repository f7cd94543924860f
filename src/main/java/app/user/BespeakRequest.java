/*
 * Sends a version id to game/bespeak/bespeak with the result typed as String, and overrides
 * needsToken to return true.
 */
package app.user;

import app.common.service.net.response.BaseRequest;

// 发起预约请求 / Initiate a reservation request

public class BespeakRequest extends BaseRequest<String> {

    public void setVersionId(String versionId) { // 设置游戏版本ID
        params.versionId = versionId;
    }

    @Override
    public boolean needsToken() {// 是否需要携带Token参数
        return true;
    }

    @Override
    public String getPath() {// 获取路径
        return "game/bespeak/bespeak";
    }
}
