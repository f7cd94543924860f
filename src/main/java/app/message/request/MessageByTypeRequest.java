/*
 * Fetches paged system messages filtered by type from msg/getMessageByType.
 */
package app.message.request;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.common.SystemMsgBean;

public class MessageByTypeRequest extends PagedRequest<SystemMsgBean> {


    /**
     * Returns this typed as PagedRequest, so chained calls see only the base methods.
     */
    public PagedRequest setMessageType(String messageType) {
        params.messageType = messageType;
        return this;
    }

    @Override
    public String getPath() {
        return "msg/getMessageByType";
    }


}
