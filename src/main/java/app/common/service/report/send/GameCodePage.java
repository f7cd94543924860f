/*
 * Pages a list of game entries by a code: restoreHolder reads the "code" argument, and each
 * requestPage call sends an AreaGameRequest with that code and the page number.
 */
package app.common.service.report.send;

import android.os.Bundle;

import app.request.game.AreaGameRequest;

public class GameCodePage extends GameInfoPage{

    public String code = null;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        code = arguments.getString("code");
    }

    @Override
    public void requestPage(int page) {
        AreaGameRequest request = new AreaGameRequest();
        request.setCode(code);
        request.setPage(page);
        addPendingTask(request, firstPageCallback);
    }
}
