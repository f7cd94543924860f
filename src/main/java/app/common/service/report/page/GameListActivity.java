/*
 * Loads game info for the installed packages other than the app itself through GameUpdateManager,
 * with gameListCallback as the receiver. On unload that same callback instance is removed from the
 * manager, so the field must stay one object for the life of the page.
 */
package app.common.service.report.page;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import app.common.service.net.response.callback.RequestCallback;
import app.common.service.report.send.GameInfoPage;
import app.common.service.ui.dialog.GameUpdateManager;

import java.util.List;

public class GameListActivity extends GameInfoPage {

    /**
     * Rewraps the received list in a fresh page response for the first-page callback. Nothing is
     * filtered here.
     */
    public RequestCallback<List<GameInfoAndTagBean>> gameListCallback = new RequestCallback<List<GameInfoAndTagBean>>() {

        @Override
        public void onSuccess(EntityResponseBean<List<GameInfoAndTagBean>> response) {
            super.onSuccess(response);
            List<GameInfoAndTagBean> data = response.data;
            firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<GameInfoAndTagBean>>().setList(data).build());
        }
    };

    @Override
    public void onLoad() {
        // The package list is computed at each load, so apps installed since the last load are
        // included.
        GameUpdateManager.getInstance().loadGames(GameUpdateManager.getInstance().getPackageListExcludingSelf(), gameListCallback,true);
    }

    @Override
    public void  onUnload() {
        super.onUnload();
        GameUpdateManager.getInstance().removeCallback(gameListCallback);
    }
}
