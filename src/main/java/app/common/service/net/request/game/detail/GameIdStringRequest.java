/*
 * Request keyed by game id whose endpoint is set at runtime: setPath stores the path in url and
 * getPath returns it.
 */
package app.common.service.net.request.game.detail;

import app.common.service.net.response.BeanRequest;

public class GameIdStringRequest extends BeanRequest<String> {

    /**
     * Null until setPath is called.
     */
    public String url;

    public GameIdStringRequest() {
    }

    public void setGameId(String gameId) {
        params.gameId = gameId;
    }

    @Override
    public void setPath(String path) {
        this.url = path;
    }

    @Override
    public String getPath() {
        return url;
    }
}
