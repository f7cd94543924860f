/*
 * Fetches a game's download link from download/apk/getGameDownloadLink; unlike its neighbours it
 * extends BaseRequest directly.
 */
package app.settings.request;

import app.common.service.net.response.BaseRequest;

import com.zenneto.app.bean.settings.GameDownloadLinkDto;

/**
 *获取游戏下载链接
 */
public class GameDownloadLinkRequest extends BaseRequest<GameDownloadLinkDto> {

    @Override
    public String getPath() {
        return "download/apk/getGameDownloadLink";
    }

    /**
     * @param id gameID
     */
    public GameDownloadLinkRequest setGameId(String id){
        params.gameId=id;
        // Returns this so the call can be chained.
        return this;
    }
}
