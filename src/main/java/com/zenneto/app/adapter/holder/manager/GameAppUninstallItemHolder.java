/*
 * Binds one installed app row in an uninstall list. The icon and label come from
 * InstalledAppManager for the item's package info, and a size line joins the formatted version
 * name and the file length. A tap on the h8 view asks AppUtils to uninstall the package. A long
 * press on the row opens the APK manager for that package.
 */
package com.zenneto.app.adapter.holder.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.service.ui.AppUtils;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.InstalledAppManager;
import app.common.service.ui.nav.PermissionLauncher;
import app.util.DeviceInfo;
import app.util.FileUtils2;

import com.zenneto.app.R;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameAppUninstallItemHolder extends BaseHolder<ApkInfoBean> {

    @FindView(R.id.z7)
    public ImageView icon;

    @FindView(R.id.A7)
    public TextView titleText;

    @FindView(R.id.y7)
    public TextView sizeText;

    public GameAppUninstallItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick({R.id.h8})
    public void onUninstallClick(View view) {
        // Reads the holder's data field at click time rather than a value captured in bind.
        AppUtils.getInstance().uninstallApp(data.packageInfo.packageName);
    }

    @Override
    public void bind(ApkInfoBean apkInfo, int position) {
        super.bind(apkInfo, position);
        ImageLoader.loadRoundedImage(icon, InstalledAppManager.getAppIcon(getContext(), apkInfo.packageInfo));
        final CharSequence title = InstalledAppManager.getAppLabel(apkInfo);
        titleText.setText(title);

        sizeText.setText(String.format("%s | %s", DeviceInfo.getInstance().formatVersion(apkInfo.packageInfo.versionName), FileUtils2.formatSize(apkInfo.mFileLength)));

        itemView.setClickable(true);
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PermissionLauncher.startApkManager(getContext(), apkInfo.packageInfo);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
