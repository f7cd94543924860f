/*
 * List request for AnnouncementNoticeBean items; it sets no parameters and only supplies the
 * endpoint path.
 */
package app.gamehome;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.data.AnnouncementNoticeBean;

// 查询弹窗公告 / Query pop-up window announcement

public class NoticePopupRequest extends ListRequest<AnnouncementNoticeBean> {

    @Override
    public String getPath() {
        return "notice/popup/getNotice";
    }

}
