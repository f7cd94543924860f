/*
 * Pages games filtered by a main tag, a sub tag and an order, and carries event names for the base
 * class. restoreHolder copies the arguments into fields. The getter overrides return those event
 * fields when they are non-empty and the inherited values otherwise. requestPage sends subId as
 * the tag id and id as the main tag id in a GamesByTagV2Request.
 */
package app.game.page;

import android.os.Bundle;
import android.text.TextUtils;

import app.common.service.report.send.GameInfoPage;
import break_.static_.else_.throw_.else_.goto_.gametag.GamesByTagV2Request;
import app.ui.game.tag.GameTagBaseCallback;

public class GameTagSearchPage extends GameInfoPage<GameTagBaseCallback> {

    public String orderBy;
    public String id;
    public boolean flag;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        id = arguments.getString("id");
        orderBy = arguments.getString("order_by");
        // subId is declared further down; it holds the "sub_id" argument used as the tag id in
        // requests.
        subId = arguments.getString("sub_id");
        // A missing "flag" argument reads as false.
        flag = arguments.getBoolean("flag");

        // setEventId and setEventDownName are overridden to store into this class's fields instead
        // of calling the base setters.
        setEventId(arguments.getString("event_id"));
        setEventDownName(arguments.getString("event_down_name"));
        setEventReverseName(arguments.getString("event_reverse_name"));
    }

    public String subId;
    public String eventId;
    public String eventDownName;
    public String eventReverseName;


    @Override
    public String getAccountName() {
        return super.getAccountName();
    }

    @Override
    public String getEventName() {
        // An empty or null reverse name falls back to the base event name.
        if (!TextUtils.isEmpty(eventReverseName)) {
            return eventReverseName;
        }
        return super.getEventName();
    }

    @Override
    public void setEventDownName(String eventDownName) {
        this.eventDownName = eventDownName;
    }

    @Override
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @Override
    public String getAccountToken() {
        // The account token is replaced by eventDownName whenever that argument was given and is
        // non-empty.
        if (!TextUtils.isEmpty(eventDownName)) {
            return eventDownName;
        }
        return super.getAccountToken();
    }

    @Override
    public void requestPage(int page) {
        GamesByTagV2Request gamesByTagV2Request = new GamesByTagV2Request();
        gamesByTagV2Request.setTagId(subId);
        gamesByTagV2Request.setOrderType(orderBy);
        gamesByTagV2Request.setMainTagId(id);
        gamesByTagV2Request.setPage(page);
        addPendingTask(gamesByTagV2Request, firstPageCallback);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setEventReverseName(String eventReverseName) {
        this.eventReverseName = eventReverseName;
    }

    @Override
    public String getEventId() {
        // Same fallback rule as the other getters: a non-empty "event_id" argument wins over the
        // base value.
        if (!TextUtils.isEmpty(eventId)) {
            return eventId;
        }
        return super.getEventId();
    }
}
