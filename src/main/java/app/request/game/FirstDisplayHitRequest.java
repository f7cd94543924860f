package app.request.game;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.game.GameDisplayHitBean;

/**
 * For the game set by setGameId, fetches the user's first display hit from the sharing activity
 * endpoint, parsed as a GameDisplayHitBean.
 */
public class FirstDisplayHitRequest extends BeanRequest<GameDisplayHitBean> {

    @Override
    public String getPath() {
        return "activity/LimitTimeSharingActivityHit/getUserFirstDisplayHit";
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }
}
