/*
 * Requests each page of the cloud game list with 24 items per page and passes the result to the
 * inherited firstPageCallback.
 */
package app.home;

import app.common.service.report.send.GameInfoPage;
import app.common.service.net.response.PagedRequest;
import app.gamehome.CloudGameListRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

public class GameInfoListLoader extends GameInfoPage {

    @Override
    public void requestPage(int page) {
        PagedRequest<GameInfoAndTagBean> request = new CloudGameListRequest();
        request.setPage(page);
        request.setPageSize(24);
        addPendingTask(request, firstPageCallback);
    }
}
