/*
 * Shows one installed app, with its icon, label and formatted version name, in a list where the
 * user can report it. A tap on the report control sends the app's package name, version name,
 * version code and label through ApkFeedbackModel. Everything is read from the bound item's
 * PackageInfo.
 */
package com.zenneto.app.adapter.holder.game;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.report.send.feedback.ApkFeedbackModel;
import app.common.service.ui.InstalledAppManager;
import app.util.DeviceInfo;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedTellUsItemHolder extends BaseHolder<ApkInfoBean> {
    @FindView(R.id.Ld)
    public ImageView iconView;
    @FindView(R.id.Nd)
    public TextView nameView;
    @FindView(R.id.Md)
    public TextView versionView;

    public GameSpeedTellUsItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
    }

    @ViewClick(R.id.Kd)
    public void onReportClick(View view) {
        // Reads from data, the item stored by the latest bind, so a tap always reports the app the
        // row currently shows.
        String pkgName = data.packageInfo.packageName;
        String versionName = data.packageInfo.versionName;
        int versionCode = data.packageInfo.versionCode;
        // The label is turned into plain text because the feedback call takes a String.
        String appName = InstalledAppManager.getAppLabel(data).toString();

        new ApkFeedbackModel().submitFeedback(getContext(), pkgName, versionName, versionCode, appName);
    }

    @Override
    public void bind(ApkInfoBean item, int position) {
        super.bind(item, position);
        // The icon is loaded from the application-wide PackageManager reached through
        // BoxApplication.instance, not from the row's context.
        Drawable icon = item.packageInfo.applicationInfo.loadIcon(BoxApplication.instance.getPackageManager());
        CharSequence appLabel = InstalledAppManager.getAppLabel(item);
        iconView.setImageDrawable(icon);
        nameView.setText(appLabel);
        // The raw versionName goes through DeviceInfo's formatVersion before display; the version
        // code is only used when reporting.
        versionView.setText(DeviceInfo.getInstance().formatVersion(item.packageInfo.versionName));
    }
}
