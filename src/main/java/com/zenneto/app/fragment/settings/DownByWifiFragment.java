/*
 * Shows a confirmation page for starting a download: it fills texts in the layout, shows the top
 * tip and hides one view. Confirm hands the presenter's download file to the download service and
 * closes the activity, while cancel only closes it.
 */
package com.zenneto.app.fragment.settings;

import android.view.View;
import android.widget.TextView;

import app.file.DownloadFileFragment;

import com.zenneto.app.R;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.fragment.base.TitleFragment;

import ken.android.view.ViewClick;

public class DownByWifiFragment extends TitleFragment<DownloadFileFragment> {

    @Override
    public int getLayoutId() {
        return R.layout.Z;
    }

    @Override
    public void onViewReady(View bodyView) {
        super.onViewReady(bodyView);
        ((TextView)findView(R.id.i5)).setText(R.string.R);
        bodyView.setBackgroundResource(R.color.t1);
        TextView topTip = (TextView) findView(R.id.g5);
        topTip.setVisibility(View.VISIBLE);
        topTip.setText(R.string.V6);
        ((TextView)findView(R.id.k5)).setText(R.string.U);
        findView(R.id.h5).setVisibility(View.GONE);
    }

    @ViewClick(R.id.d5)
    public void onDownloadClick(View v){
        // The third argument is an empty string; the activity is finished straight after the call
        // so the confirmation page does not stay behind.
        DownloadApplication.startDownloadService(activity, presenter.getDownloadFile(), "");
        activity.finish();
    }
    @ViewClick(R.id.e5)
    public void onCancelClick(View v){
        activity.finish();
    }

    @Override
    public String getPageName() {
        return "DownByWifiFragment";
    }

}
