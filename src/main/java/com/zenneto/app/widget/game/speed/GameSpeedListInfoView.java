/*
 * Shows, for one speed-list game, either the installed version label or the state of an update
 * download. bindSpeedItem reads the installed versionCode from InstalledAppManager and drops any
 * earlier download bean. It binds a download only when updates are enabled, the item has a
 * localGame, and the offered versionCode is higher than the installed one. In that case it builds
 * a DownloadFileBean, passes it to the inherited presenter and registers this view with
 * DownloadManager by URL. DownloadManager callbacks then rewrite text, color and trailing
 * drawable, while install callbacks keyed by package string restyle the view through
 * resetAppearance.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.common.view.drawable.TextWithIconDrawable;
import app.ui.layout.TextLayoutBuilder;
import app.util.DisplayHelper;
import app.util.FileUtils2;
import app.util.ViewUtils;
import app.ui.drawable.TextBadgeDrawable;
import app.common.service.net.download.DownloadManager;
import app.util.ChannelConfig;
import app.common.service.ui.InstalledAppManager;

import com.zenneto.app.R;
import com.zenneto.app.bean.common.ApkInfoBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class GameSpeedListInfoView extends GameDownloadHorizontalIBtn {
    /**
     * Only its bounds are ever set here, in onLayout: its intrinsic width by the full view height.
     */
    public Drawable tagDrawable = new TextBadgeDrawable();
    /**
     * A centered 36dp-wide label in 10dp text with a 15dp icon 7dp away, set as the trailing
     * compound drawable while a download runs (onDownloadStarted).
     */
    public Drawable waitingDrawable = new TextWithIconDrawable().setTextLayout(
            new TextLayoutBuilder().setText(getResources().getString(R.string.Ea)).setTextSize(DisplayHelper.getInstance().dpToPxCached(10.0f)).setTextColor(getResources().getColor(R.color.H))
                    .setWidth(DisplayHelper.getInstance().dpToPxCached(36.0f)).build()).setIconPadding(
            DisplayHelper.getInstance().dpToPxCached(7.0f)).setCentered(true).setIcon(
            getResources().getDrawable(R.drawable.ti)).setIconSize(
            DisplayHelper.getInstance().dpToPxCached(15.0f));
    /**
     * Same layout as waitingDrawable but with a different label; used as the trailing drawable
     * once a download completes or is removed.
     */
    public Drawable pendingDrawable = new TextWithIconDrawable().setTextLayout(
                    new TextLayoutBuilder().setText(getResources().getString(R.string.x9)).setTextSize(DisplayHelper.getInstance().dpToPxCached(10.0f)).setTextColor(getResources().getColor(R.color.H))
                            .setWidth(DisplayHelper.getInstance().dpToPxCached(36.0f)).build()
    ).setIconPadding(DisplayHelper.getInstance().dpToPxCached(7.0f)).setCentered(true).setIcon(
            getResources().getDrawable(R.drawable.ti)).setIconSize(
            DisplayHelper.getInstance().dpToPxCached(15.0f));
    /**
     * Item from the last bindSpeedItem; dispatchClick requires it and its localGame to be
     * non-null.
     */
    public GameSpeedItemBean speedItem;

    /**
     * Installed versionCode, or 1 when the package is not found, so an item that is not installed
     * counts as updatable for any offered versionCode of 2 or more.
     */
    public int installedVersionCode;

    public GameSpeedListInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateTextColors() {
        // Intentionally empty: overrides the base implementation.
    }

    /**
     * 绑定点击事件
     *
     * @param mItemClickListener 点击监听事件
     */
    @Override
    public void dispatchClick(final View.OnClickListener mItemClickListener) {
        // Forwards clicks only under the same condition bindSpeedItem uses to bind a download,
        // e.g. installed 5 and offered 5 means the click is dropped.
        if (speedItem != null && speedItem.localGame!=null && downloadBean != null && downloadBean.versionCode> installedVersionCode) {
            super.dispatchClick(mItemClickListener);
        }
    }

    public void bindSpeedItem(GameSpeedItemBean speedItem) {
        this.speedItem = speedItem;
        // A null result falls back to version name "1.0" and code 1.
        ApkInfoBean apkInfoBean = InstalledAppManager.getInstance().getApkInfo(speedItem.packageName);
        final String versionName;
        if(apkInfoBean==null){
            versionName = "1.0";
            installedVersionCode = 1;
        }else {
            PackageInfo packageInfo = apkInfoBean.packageInfo;
            installedVersionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        }
        // Detach from the previously bound download before dropping the reference, so this view
        // stops receiving callbacks for the earlier item's URL.
        DownloadManager.getInstance().unregisterListener(downloadBean, this);
        downloadBean = null;

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.m6,0,0,0);
        // Updates count as open when ChannelConfig.refreshState() is false or isOpenUpdate() is
        // true; otherwise only the version label is shown.
        boolean openUpdate = !ChannelConfig.refreshState() || ChannelConfig.isOpenUpdate();

        if (!openUpdate){
            setText(versionName);
            setTextColor(getResources().getColor(R.color.f1));
        }else if(speedItem.localGame==null){
            setText(versionName);
            setTextColor(getResources().getColor(R.color.f1));
        }else {
            downloadBean = DownloadFileBean.buildDownloadFileBeanByGameSpeedItemBean(speedItem);

            // Only a strictly newer offered version starts tracking; an equal or lower one falls
            // back to the installed version label.
            if(downloadBean.versionCode> installedVersionCode){
                presenter.dispatch(downloadBean);
                DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), downloadBean.url, this);
            }else {
                setText(versionName);
                setTextColor(getResources().getColor(R.color.f1));
            }
        }

        setOnClickListener(null);
    }

    @Override
    public int getDefaultRegion() {
        return 3;
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean bean) {
        // Events for other downloads are ignored; the incoming state is merged into the bound bean
        // before the presenter redraws from it.
        if (isDifferentFile(bean))
            return;
        downloadBean.updateData(bean);
        presenter.dispatch(downloadBean);
    }

    @Override
    public void onSplitsInstalled(String pkg) {
        if(matchesPackage(pkg)){
            return;
        }

        // Shows the string followed by "..." and drops background and compound drawables.
        setText(String.format("%s...",getResources().getString(R.string.G9)));
        resetAppearance();
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean bean) {
        // Removal is rendered the same way as completion: pendingDrawable with the same text and
        // color.
        if (isDifferentFile(bean))
            return;
        downloadBean.updateData(bean);
        setCompoundDrawablesWithIntrinsicBounds(null,null,pendingDrawable,null);
        setText(R.string.c7);
        setTextColor(getResources().getColor(R.color.f1));
    }

    @Override
    public void onInstallProgress(String pkg, long current, long total) {
        if(matchesPackage(pkg)){
            return;
        }
        // Forwards the upload state of the install to the label as a percentage after the string,
        // then clears the styling.
        long remaining = total > current ? current : total;
        int percent = (int)(remaining * 100 / current);
        String version = String.format("%s  %d", getResources().getString(R.string.Pc), percent);
        setText(version + "%");
        resetAppearance();
    }

    @Override
    public void onFail2(String pkg, String msg) {
        // Each install callback lets the base class handle the event first, then restyles only if
        // the package check does not return early.
        super.onFail2(pkg, msg);
        if(matchesPackage(pkg)){
            return;
        }
        resetAppearance();
    }

    @Override
    public void onFailDetail(String pkg, String msg) {
        super.onFailDetail(pkg, msg);
        if(matchesPackage(pkg)){
            return;
        }
        resetAppearance();
    }

    @Override
    public void onStart2(String pkg) {
        super.onStart2(pkg);
        if(matchesPackage(pkg)){
            return;
        }
        resetAppearance();
    }

    @Override
    public void onDownloadUpdated(DownloadFileBean bean) {
        if (isDifferentFile(bean))
            return;
        downloadBean.updateData(bean);
        // Status 1 and 129 restore the version name with the leading icon; 128, 130 and 256 each
        // set their own text and color; any other status only merges data and leaves the view as
        // it was.
        switch (bean.status) {
            case 1:
            case 129:
                setText(downloadBean.versionName);
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.m6,0,0,0);
                setTextColor(getResources().getColor(R.color.f1));
                break;
            case 128:
                setText(R.string.d7);
                setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                setTextColor(getResources().getColor(R.color.H));
                break;
            case 130:
                setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.i6,0);
                setText(R.string.Rc);
                setTextColor(getResources().getColor(R.color.H));
                break;
            case 256:
                setText(R.string.ya);
                setTextColor(getResources().getColor(R.color.f1));
                break;
        }
    }

    /**
     * Shared by the install callbacks: sets color f1, removes background and every compound
     * drawable, and leaves the text to the caller.
     */
    private void resetAppearance() {
        setTextColor(getResources().getColor(R.color.f1));
        setBackground(null);
        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are refreshed on every layout so the drawable tracks the current view height.
        tagDrawable.setBounds(0,0, tagDrawable.getIntrinsicWidth() + 0, getHeight());
    }

    @Override
    public void onDownloadCompleted(DownloadFileBean bean) {
        if (isDifferentFile(bean))
            return;
        downloadBean.updateData(bean);
        setCompoundDrawablesWithIntrinsicBounds(null,null,pendingDrawable,null);
        setText(R.string.c7);
        setTextColor(getResources().getColor(R.color.f1));
    }

    @Override
    public void onEnd2(String pkg) {
        super.onEnd2(pkg);
        if(matchesPackage(pkg)){
            return;
        }
        resetAppearance();
    }

    @Override
    public void onDownloadCreated(DownloadFileBean bean) {
        // A newly created download is shown exactly like a started one.
        onDownloadStarted(bean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
        if (isDifferentFile(bean))
            return;
        downloadBean.updateData(bean);
        // Status is forced to 1 after merging the failed state, before the presenter is asked to
        // redraw.
        downloadBean.status = 1;
        setText(R.string.D7);
        presenter.dispatch(downloadBean);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {
        // Progress events reuse the started rendering, so the size text refreshes on each update.
        onDownloadStarted(bean);
    }

    @Override
    public void onDownloadStarted(DownloadFileBean bean) {
        if (isDifferentFile(bean))
            return;
        downloadBean.updateData(bean);
        setCompoundDrawablesWithIntrinsicBounds(null,null,waitingDrawable,null);
        FileUtils2.formatSpeed(bean.speed);
        FileUtils2.formatPercentDecimal(bean.currentBytes,bean.getTotalBytes());
        // The label reads "current/total" using the merged bean's byte counts, each formatted by
        // FileUtils2.formatSize.
        setText(String.format("%s/%s", FileUtils2.formatSize(downloadBean.currentBytes), FileUtils2.formatSize(downloadBean.getTotalBytes())));
        setTextColor(getResources().getColor(R.color.f1));
    }
}
