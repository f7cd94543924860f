/*
 * Pages the games of one category: restoreHolder takes the "id" argument as targetId, and
 * requestPage sends it with the page number in a GamesByCategoryRequest handled by
 * firstPageCallback.
 */
package app.common.service.report.send;

import android.os.Bundle;

import app.request.game.GamesByCategoryRequest;

public class GameSubIdPage extends GameInfoPage {

    public String targetId;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        targetId = arguments.getString("id");
    }

    @Override
    public void requestPage(int page) {
        GamesByCategoryRequest subCatGameRequest = new GamesByCategoryRequest();
        subCatGameRequest.setCategoryId(targetId);
        subCatGameRequest.setPage(page);
        addPendingTask(subCatGameRequest, firstPageCallback);
    }
}
