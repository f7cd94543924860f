/*
 * Row layout that shows one download's progress bar, speed and percentage, and listens to
 * DownloadManager for updates on the URL it is bound to. bindDownloadBean removes the listener for
 * the previously bound URL, shows the new bean's state at once and registers for the new URL, so
 * the row follows one URL at a time. Every callback except onDownloadUpdated redraws from the bean
 * through onDownloadStarted. The three child views are found in onFinishInflate, so binding must
 * come after inflation.
 */
package com.zenneto.app.widget.game;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenneto.app.R;
import com.zenneto.app.network.download.DownloadFileBean;

import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.util.FileUtils2;
import app.util.ViewUtils;

public class GameDownIngItemProgressLayout extends ConstraintLayout implements DownloadListener {

    public ProgressBar progressBar;
    public TextView speedText;
    public TextView progressText;
    public String currentUrl;

    public GameDownIngItemProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDownloadCreated(DownloadFileBean downloadFileBean) {
        onDownloadStarted(downloadFileBean);
    }

    @Override
    public void onDownloadUpdated(DownloadFileBean downloadFileBean) {

    }

    @Override
    public void onDownloadCompleted(DownloadFileBean downloadFileBean) {
        onDownloadStarted(downloadFileBean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean downloadFileBean) {
        onDownloadStarted(downloadFileBean);
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean downloadFileBean) {
        onDownloadStarted(downloadFileBean);
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean downloadFileBean) {
        onDownloadStarted(downloadFileBean);
    }

    @Override
    public void onDownloadStarted(DownloadFileBean downloadFileBean) {
        // Byte counts are divided by 100 before the int cast so large sizes fit; e.g.
        // 5,000,000,000 bytes gives a max of 50,000,000.
        progressBar.setMax((int) (downloadFileBean.getTotalBytes() / 100));
        progressBar.setProgress((int) (downloadFileBean.currentBytes / 100));

        speedText.setText(FileUtils2.formatSpeed(downloadFileBean.speed));
        // The percentage uses the unscaled byte counts.
        progressText.setText(FileUtils2.formatPercentDecimal(downloadFileBean.currentBytes, downloadFileBean.getTotalBytes()));
    }

    @Override
    public void onDownloadProgress(DownloadFileBean downloadFileBean) {
        onDownloadStarted(downloadFileBean);
    }

    public void bindDownloadBean(DownloadFileBean downloadFileBean) {
        // On the first bind currentUrl is empty, so there is no old listener to remove.
        if (!TextUtils.isEmpty(currentUrl)) {
            DownloadManager.getInstance().removeListener(currentUrl, this);
        }
        currentUrl = downloadFileBean.url;
        // Shows the bean's current state before any callback arrives.
        onDownloadStarted(downloadFileBean);
        DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), downloadFileBean.url, this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressBar = findViewById(R.id.Ba);
        speedText = findViewById(R.id.Da);
        progressText = findViewById(R.id.Aa);
    }
}
