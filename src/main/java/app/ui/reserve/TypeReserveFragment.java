/*
 * Loads games filtered by a version type, taken from the integer "type" argument and sent as a
 * string.
 */
package app.ui.reserve;

import android.os.Bundle;

import app.common.service.report.send.GameInfoPage;
import app.request.game.GamesByVersionTypeRequest;

public class TypeReserveFragment extends GameInfoPage {

    public String typeName = null;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);
        // getInt gives 0 when "type" is absent, so typeName then becomes "0" rather than null.
        typeName = String.valueOf(arguments.getInt("type"));
    }

    @Override
    public void requestPage(int currentPage) {
        GamesByVersionTypeRequest request = new GamesByVersionTypeRequest();
        request.setVersionType(typeName);
        request.setPage(currentPage);
        addPendingTask(request, firstPageCallback);
    }

}
