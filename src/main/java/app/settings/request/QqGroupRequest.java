/*
 * Fetches the player QQ group list from qqgroup/index; GameEditorDataRequest keeps only its first
 * entry.
 */
package app.settings.request;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.settings.QqGroup;

/**
 * 获取玩家QQ群
 */
public class QqGroupRequest extends ListRequest<QqGroup> {

    @Override
    public String getPath() {
        return "qqgroup/index";
    }
}
