/*
 * Searches games by name, one page at a time.
 */
package break_.static_.else_.throw_.else_.goto_.search;

import app.qqlogin.UserManager;
import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameSearchRequest extends PagedRequest<GameInfoAndTagBean> {

    public void setName(String name) {
        params.name = name;
        // The login state is captured when setName runs, so a later login or logout shows up only
        // after setName is called again.
        params.loginFlag = UserManager.getInstance().isLoggedIn();
    }

    @Override
    public String getPath() {
        return "game/info/search";
    }

}
