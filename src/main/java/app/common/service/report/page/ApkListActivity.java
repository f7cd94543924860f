/*
 * Lists installed apps: onLoad takes the sorted list from InstalledAppManager and delivers it as
 * one complete first page, while onRefresh adds nothing to the base refresh.
 */
package app.common.service.report.page;

import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import app.common.service.ui.InstalledAppManager;
import app.ui.base.pager.PagedListFragment;
import app.ui.list.ApkInfoCallback;

import java.util.List;

/**
 * 已安装游戏
 */
public class ApkListActivity extends PagedListFragment<ApkInfoCallback, ApkInfoBean> {
    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onLoad() {
        InstalledAppManager manager = InstalledAppManager.getInstance();
        List<ApkInfoBean> list = manager.getSortedApps();
        // The whole list goes out in a single response, so there is no further paging.
        firstPageCallback.onSuccess(new EntityResponseBean.Builder<List<ApkInfoBean>>().setList(list).build());
    }

}
