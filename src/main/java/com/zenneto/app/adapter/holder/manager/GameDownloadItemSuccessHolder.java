/*
 * Binds one finished download row: icon, app name, a size label ending in a separator, the version
 * name beside it, and a download button bound through bindGameData with true and the bean's speed
 * flag. Its remove control opens a notice dialog that puts the highlighted app name in the title
 * rather than the body. It does not request a single button. Confirming stops the download service
 * for the item's URL.
 */
package com.zenneto.app.adapter.holder.manager;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.NoticeDialog;
import app.common.service.text.StyleSpan2;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.DialogManager;
import app.common.view.listener.DialogListener;
import app.util.FileUtils2;

import com.zenneto.app.R;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameDownloadItemSuccessHolder extends BaseHolder<DownloadFileBean> {

    @FindView(R.id.Ha)
    public ImageView icon;

    @FindView(R.id.Ja)
    public TextView titleText;

    @FindView(R.id.Ia)
    public TextView sizeText;

    @FindView(R.id.Ka)
    public TextView versionText;

    @FindView(R.id.Fa)
    public GameDownloadHorizontalIBtn downloadBtn;

    public GameDownloadItemSuccessHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick({R.id.Ga})
    public void onRemoveClick(View view) {
        DialogManager.getInstance().showDialogInItsContext(new NoticeDialog(getContext())
                .setTitleText(new StyleSpan2.StyleBuilder()
                        .setTextRes(R.string.T)
                        .setHighlight(data.apkName)
                        .setColorRes(R.color.H)
                        .build())
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View v, AlertDialog dialog) {
                        // Same stop call as the in-progress row, reading data at the time of the
                        // press rather than when the dialog was built.
                        DownloadApplication.stopDownloadService(data.url);
                    }
                }));
    }


    @Override
    public void bind(DownloadFileBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadRoundedImage(icon, bean.iconUrl);
        titleText.setText(bean.apkName);
        // The size label ends with the separator so it reads as one line with versionText: a
        // formatted total size, then "  |  ", then the version name.
        sizeText.setText(FileUtils2.formatSize(bean.getTotalBytes()) + "  |  ");
        versionText.setText(bean.versionName);

        downloadBtn.bindGameData(bean, true, bean.isSpeed());

        setClickListener(data);
    }
}
