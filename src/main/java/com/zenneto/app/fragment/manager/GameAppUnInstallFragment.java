/*
 * Lists installed apps for uninstalling, with an alphabet index beside the list. Scrolling
 * highlights the letter of the first visible item. Picking a letter looks up that letter's
 * position in InstalledAppManager and scrolls it to the top. The page registers with
 * AppStatusDispatcher when presenter data is initialised and unregisters in onDestroy. The install
 * and uninstall callbacks both reload the list through refreshContent.
 */
package com.zenneto.app.fragment.manager;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.AppStatusDispatcher;
import app.common.service.ui.InstalledAppManager;
import app.common.service.report.page.ApkListActivity;
import app.ui.list.ApkInfoCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.manager.GameAppUninstallAdapter;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.app.widget.text.CustomLetterView;

import ken.android.view.FindView;

/**
 * 游戏卸载页面
 */
public class GameAppUnInstallFragment extends RecycleFragment<ApkListActivity, ApkInfoBean>
        implements ApkInfoCallback {

    @FindView(R.id.B7)
    public CustomLetterView letterView;

    @Override
    public void onRecyclerReady(CustomRecyclerView rv) {
        super.onRecyclerReady(rv);
        // A divider size of zero leaves no gap between rows.
        recyclerView.applyDividerSizeDp(0.0F);
    }

    @Override
    public BaseViewAdapter<ApkInfoBean> createAdapter() {
        return new GameAppUninstallAdapter();
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        AppStatusDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled2(recyclerView, dx, dy);
        // 更新字母索引显示
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        if (firstPosition != RecyclerView.NO_POSITION) {
            ApkInfoBean apkInfo = dataList.get(firstPosition);
            letterView.selectLetter(apkInfo.letter);
        }
        letterView.setOnLetterChangeListener(this);
    }

    @Override
    public void onInstall(String packageName) {
        refreshContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppStatusDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onLetterChanged(String letter) {
        int position = InstalledAppManager.getInstance().getLetterPosition(letter);
        // An offset of 0 puts the letter's first item flush with the top edge of the list.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public int getExtraCount() {
        return 0;
    }

    @Override
    public void uninstallApp(String packageName) {
        refreshContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.C0;
    }

    @Override
    public String getPageName() {
        return "GameAppUnInstallFragment";
    }
}
