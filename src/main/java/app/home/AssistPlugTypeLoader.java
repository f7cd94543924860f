/*
 * Loads pages of games and picks one of three requests from two mode flags. multiMode takes
 * precedence over singleMode, and with neither flag set a recommend request typed by contentType
 * is used. contentType is read from the "type" argument in restoreHolder. The flags are set
 * through their setters before paging starts.
 */
package app.home;

import android.os.Bundle;

import app.common.service.net.response.PagedRequest;
import app.common.service.report.send.GameInfoPage;
import app.gamehome.BespeakGamesRequest;
import app.gamehome.DownloadGamesRequest;
import app.gamehome.RecommendGamesRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

/**
 * 根据模式与类型分页加载游戏列表
 */
public class AssistPlugTypeLoader extends GameInfoPage {
    /**
     * Game type sent only by the recommend request; it stays 0 until restoreHolder reads the
     * argument.
     */
    public int contentType = 0;
    public boolean singleMode = false;
    public boolean multiMode = false;

    @Override
    public void restoreHolder(Bundle saveInstanceState) {
        super.restoreHolder(saveInstanceState);
        contentType = arguments.getInt("type");

    }

    @Override
    public void requestPage(int page) {
        PagedRequest<GameInfoAndTagBean> request ;
        // The order of these checks matters: if both flags are true, only the multiMode branch
        // runs.
        if (multiMode) {
            request = new BespeakGamesRequest();
            request.setPage(page);
            addPendingTask(request, firstPageCallback);
        } else if (singleMode) {
            request = new DownloadGamesRequest();
            request.setPage(page);
            addPendingTask(request, firstPageCallback);
        } else {
            // Only this branch sends contentType, and none of the three branches sets a page size.
            RecommendGamesRequest pageRequest = new RecommendGamesRequest();
            pageRequest.setType(contentType);
            pageRequest.setPage(page);
            addPendingTask(pageRequest, firstPageCallback);
        }

    }

    public void setSingleMode(boolean singleMode) {
        this.singleMode = singleMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }
}
