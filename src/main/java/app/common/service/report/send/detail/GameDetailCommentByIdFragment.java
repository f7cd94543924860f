/*
 * Pages a small-type list for one game: restoreHolder takes the id from the arguments, and each
 * requestPage call queues a request for that id and page, so restoreHolder must run first.
 */
package app.common.service.report.send.detail;

import android.os.Bundle;

import app.common.service.net.request.game.detail.GameSmallTypeListRequest;
import app.common.service.report.send.GameInfoPage;

public class GameDetailCommentByIdFragment extends GameInfoPage {
    public String gameId;

    @Override
    public void restoreHolder(Bundle data) {
        super.restoreHolder(data);
        gameId = arguments.getString("id");
    }

    @Override
    public void requestPage(int page) {
        GameSmallTypeListRequest request = new GameSmallTypeListRequest();
        request.setGameId(gameId);
        request.setPage(page);
        addPendingTask(request, firstPageCallback);
    }
}
