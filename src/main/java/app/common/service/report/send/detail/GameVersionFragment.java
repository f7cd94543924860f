/*
 * Pages the update log list for one game. restoreHolder reads the game id and a parcelable
 * GameInfo from the arguments, and each requestPage call queues an update-log request for that id
 * and page.
 */
package app.common.service.report.send.detail;

import android.os.Bundle;

import app.common.service.net.request.game.detail.GameUpdateLogsRequest;
import app.ui.base.pager.PagedListFragment;
import app.core.ui.contract.game.detail.VersionListener;

import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.VersionInfo;

public class GameVersionFragment extends PagedListFragment<VersionListener, VersionInfo> {

    public String gameId;
    public GameInfo gameInfo;

    @Override
    public void restoreHolder(Bundle data) {
        super.restoreHolder(data);
        gameId = arguments.getString("id");
        // Null when no parcelable was passed under "data"; getGameInfo returns it as restored.
        gameInfo = arguments.getParcelable("data");
    }

    @Override
    public void requestPage(int page) {
        GameUpdateLogsRequest request = new GameUpdateLogsRequest();
        request.setGameId(gameId);
        request.setPage(page);
        addPendingTask(request, firstPageCallback);
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }
}
