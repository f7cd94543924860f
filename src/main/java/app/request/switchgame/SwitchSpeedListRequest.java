package app.request.switchgame;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import org.jetbrains.annotations.NotNull;

/**
 * Requests a page of SwitchSpeedItemBean entries from the switch game list endpoint, with no extra
 * parameters set here.
 */
public final class SwitchSpeedListRequest extends PagedRequest<SwitchSpeedItemBean> {

    @Override
    @NotNull
    public String getPath() {
        return "switchGame/info/list";
    }


}
