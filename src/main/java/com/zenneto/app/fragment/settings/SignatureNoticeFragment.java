/*
 * Confirmation notice whose positive button uninstalls the package named by the presenter and then
 * finishes the activity. Dismissing it also finishes the activity, so either choice leaves the
 * host screen.
 */
package com.zenneto.app.fragment.settings;

import android.app.AlertDialog;
import android.view.View;

import app.file.PackageNameFragment;
import app.common.service.ui.AppUtils;

import com.zenneto.app.R;

public class SignatureNoticeFragment extends NoticeFragment<PackageNameFragment> {

    @Override
    public void onPositiveClick(View view, AlertDialog dialog) {
        AppUtils.getInstance().uninstallApp(presenter.getPackageName());
        activity.finish();
    }

    @Override
    public void dismiss() {
        activity.finish();
    }

    @Override
    public CharSequence getMessage() {
        return getString(R.string.s1);
    }

    @Override
    public CharSequence getTitle() {
        return getString(R.string.r1);
    }

    @Override
    public String getPageName() {
        return "SignatureNoticeFragment";
    }
}
