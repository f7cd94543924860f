/*
 * Fetches the channel list from channel/list as ChannelBean items.
 */
package app.channel.request;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.common.ChannelBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public class ChannelListRequest extends ListRequest<ChannelBean> {

    @Override
    public String getPath() {
        return "channel/list";
    }

    @Override
    public void onResponse(EntityResponseBean<List<ChannelBean>> bean) {
        // Only delegates to the ListRequest handler and adds nothing of its own.
        super.onResponse(bean);
    }
}
