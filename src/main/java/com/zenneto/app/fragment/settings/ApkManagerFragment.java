/*
 * Shows a titled page with three buttons and forwards each click to one presenter method:
 * copyApkToSdcard, onClose or shareApk. The page keeps no state of its own, and all the work
 * happens in the presenter.
 */
package com.zenneto.app.fragment.settings;

import app.file.ApkExportFragment;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.TitleFragment;

import ken.android.view.ViewClick;

public class ApkManagerFragment extends TitleFragment<ApkExportFragment> {

    @ViewClick(R.id.button1)
    public void onFirstButtonClick(){
        presenter.copyApkToSdcard();
    }

    @ViewClick(R.id.button2)
    public void onSecondButtonClick(){
        presenter.onClose();
    }

    @ViewClick(R.id.button3)
    public void onThirdButtonClick(){
        presenter.shareApk();
    }

    @Override
    public int getLayoutId() {
        return R.layout.B0;
    }

    @Override
    public String getPageName() {
        return "ApkManagerFragment";
    }
}
