/*
 * Searches auxiliary-tool plugins by name and returns a list rather than pages.
 */
package break_.static_.else_.throw_.else_.goto_.search;

import app.qqlogin.UserManager;
import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.search.GameSearchAssistPlugBean;

public class GpmSearchRequest extends ListRequest<GameSearchAssistPlugBean> {

    public void setName(String name) {
        this.params.name = name;
        // As in GameSearchRequest, the login flag is read when setName runs, not when the request
        // is sent.
        params.loginFlag = UserManager.getInstance().isLoggedIn();
    }

    @Override
    public String getPath() {
        return "auxiliaryTool/gpm/search";
    }

}
