/*
 * Pages system messages of one type, read from the bundle in restoreHolder and sent with each page
 * number in a MessageByTypeRequest.
 */
package app.ui.msg;

import android.os.Bundle;

import app.message.request.MessageByTypeRequest;
import app.ui.base.pager.PagedListFragment;
import app.ui.list.MessageListCallback;

import com.zenneto.app.bean.common.SystemMsgBean;

public class SystemMsgPage extends PagedListFragment<MessageListCallback, SystemMsgBean>{

    public String msgType;

    @Override
    public void restoreHolder(Bundle bundle) {
        super.restoreHolder(bundle);
        // Reads the restored bundle, not arguments; a missing or null "type" falls back to
        // "notice".
        msgType = bundle.getString("type", "notice");
    }

    @Override
    public void requestPage(int page) {
        MessageByTypeRequest request = new MessageByTypeRequest();
        request.setMessageType(msgType);
        request.setPage(page);
        addPendingTask(request, firstPageCallback);
    }
}
