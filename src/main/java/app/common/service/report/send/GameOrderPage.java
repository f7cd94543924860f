/*
 * Pages the games of one publisher in a chosen order: restoreHolder reads the "id" and "order_by"
 * arguments, and requestPage sends them with the page number in a GamesByPublisherRequest.
 */
package app.common.service.report.send;

import android.os.Bundle;

import app.request.game.GamesByPublisherRequest;

public class GameOrderPage extends GameInfoPage {
    public String orderId = "";
    public String orderBy = "";

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        // The "id" argument is the publisher id; getString returns null when it is absent, which
        // replaces the empty default.
        orderId = arguments.getString("id");
        orderBy = arguments.getString("order_by");
    }

    @Override
    public void requestPage(int page) {
        GamesByPublisherRequest gamesByPublisherRequest = new GamesByPublisherRequest();
        gamesByPublisherRequest.setPublisherId(orderId);
        gamesByPublisherRequest.setOrderType(orderBy);
        gamesByPublisherRequest.setPage(page);
        addPendingTask(gamesByPublisherRequest, firstPageCallback);
    }
}
