/*
 * A static notice page: it gives the title-fragment base its layout and page name, and its one
 * click handler closes the host activity.
 */
package com.zenneto.app.fragment.manager;

import android.view.View;

import app.media.picker.MediaPickerFragment;
import app.ui.view.BaseView;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

import ken.android.view.ViewClick;

/**
 * 自动安装提示页面
 */
public class AppAutoInstallNoticeFragment extends TitleFragment<MediaPickerFragment> implements BaseView {

    /**
     * Finishing the activity ends the whole screen, not only this fragment.
     */
    @ViewClick(R.id.wA)
    public void onBackClick(View view) {
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.Z2;
    }

    @Override
    public String getPageName() {
        return "AppAutoInstallNoticeFragment";
    }
}
