package app.request.switchgame;

import app.common.service.net.response.BaseRequest;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Collects the fields of a speed feedback submission for one game into params and names its submit
 * path. The setters for gameId, switchFaqId and otherRemark reject null through Intrinsics; phone,
 * screenshots and boosterLog are written only when non-null.
 */
public final class SwitchSpeedFeedbackSubmitRequest extends BaseRequest<String> {


    @Override
    @NotNull
    public String getPath() {
        return "switchGame/speed/feedback/submit";
    }

    public final void setOtherRemark(@NotNull String otherRemark) {
        // The null check throws before params is touched, so a failed call leaves any earlier
        // value in place.
        Intrinsics.checkNotNullParameter(otherRemark, "otherRemark");
        params.otherRemark = otherRemark;
    }

    public final void setPhone(@Nullable String phone) {
        // A null phone leaves any value set earlier in place rather than clearing it.
        if (phone != null) {
            params.phone = phone;
        }

    }

    public final void setQq(@Nullable String qq) {
        // Unlike the other optional setters, qq is stored even when null, which overwrites any
        // earlier value.
        params.qq = qq;
    }

    public final void setScreenshots(@Nullable String screenshots) {
        if (screenshots != null) {
            params.screenshots = screenshots;
        }

    }

    public final void setSwitchFaqId(@NotNull String switchFaqId) {
        Intrinsics.checkNotNullParameter(switchFaqId, "switchFaqId");
        params.switchFaqId = switchFaqId;
    }

    public final void setBoosterLog(@Nullable String boosterLog) {
        if (boosterLog != null) {
            params.boosterLog = boosterLog;
        }

    }

    public final void setGameId(@NotNull String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        params.gameId = gameId;
    }
}
