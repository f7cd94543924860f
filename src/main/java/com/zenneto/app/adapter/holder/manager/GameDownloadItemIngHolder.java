/*
 * Binds one in-progress download row from a DownloadFileBean: icon, app name, the progress layout,
 * and a download button bound with false as its second argument. The remove control opens a
 * single-button notice dialog whose content highlights the app name in a colour resource.
 * Confirming it stops the download service for the item's URL.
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

import com.zenneto.app.R;
import com.zenneto.app.application.DownloadApplication;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.GameDownIngItemProgressLayout;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;
import com.zenneto.app.widget.recycler.BaseHolder;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameDownloadItemIngHolder extends BaseHolder<DownloadFileBean> {

    @FindView(R.id.za)
    public ImageView icon;

    @FindView(R.id.Ea)
    public TextView titleText;

    @FindView(R.id.Ca)
    public GameDownIngItemProgressLayout progressLayout;

    @FindView(R.id.xa)
    public GameDownloadHorizontalIBtn downloadBtn;

    public GameDownloadItemIngHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @ViewClick({R.id.ya})
    public void onRemoveClick(View view) {
        // The dialog is shown through DialogManager in the holder's context; its body text comes
        // from string resource S with the app name highlighted.
        DialogManager.getInstance().showDialogInItsContext(new NoticeDialog(getContext())
                .setContent(new StyleSpan2.StyleBuilder()
                        .setTextRes(R.string.S)
                        .setHighlight(data.apkName)
                        .setColorRes(R.color.H)
                        .build())
                .setSingleButton(true)
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View v, AlertDialog dialog) {
                        // data is read when the button is pressed, so the URL is that of the item
                        // the holder holds at that moment, even if the row was rebound after the
                        // dialog opened.
                        DownloadApplication.stopDownloadService(data.url);
                    }
                }));
    }

    @Override
    public void bind(DownloadFileBean bean, int position) {
        super.bind(bean, position);
        ImageLoader.loadRoundedImage(icon, bean.iconUrl);
        titleText.setText(bean.apkName);
        progressLayout.bindDownloadBean(bean);
        downloadBtn.bind(bean, false);
        setClickListener(data);
    }
}
