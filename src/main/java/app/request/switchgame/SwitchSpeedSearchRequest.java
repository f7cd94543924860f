/*
 * Searches switch games by keyword and returns a page of SwitchSpeedItemBean entries.
 */
package app.request.switchgame;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SwitchSpeedSearchRequest extends PagedRequest<SwitchSpeedItemBean> {

    @Override
    @NotNull
    public String getPath() {
        return "switchGame/info/search";
    }


    public final void setKeyword(@NotNull String keyword) {
        // A null keyword throws at once through Intrinsics, so params.keyword is never set to null
        // here.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        params.keyword = keyword;
    }

}
