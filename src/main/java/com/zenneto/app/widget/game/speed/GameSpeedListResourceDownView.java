/*
 * Drives the download and install of a game's extra resource package for one speed-list item.
 * bindSpeedItem builds a ResourceFileBean, hands it to a StatusTask controller and registers with
 * the resource DownloadManager by URL. Download callbacks that carry a ResourceFileBean are
 * filtered by URL. Install callbacks from GameResourceManager carry a package name, are filtered
 * by that name, and are registered only while the view is attached to a window. Each handler sets
 * text, color and trailing drawable and passes a boolean to updateListener when one is set. Clicks
 * go to ResourceDownClickListener, which reads resourceFile at click time.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.view.drawable.TextWithIconDrawable;
import app.capk.install.GameResourceManager;
import app.ui.layout.TextLayoutBuilder;
import app.util.DisplayHelper;
import app.util.FileUtils2;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.ViewUtils;
import app.callback.UpdateStateListener;
import app.ui.drawable.TextBadgeDrawable;
import app.download.task.DownloadManager;
import app.download.task.ResourceFileBean;
import app.download.status.StatusTask;
import app.util.ChannelConfig;

import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.bean.game.speed.GameResourceBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

public class GameSpeedListResourceDownView extends AppCompatTextView implements StatusTask.Listener, GameResourceManager.Listener {
    /**
     * Set only by bindSpeedItem; every call on it is null-checked.
     */
    public UpdateStateListener updateListener;
    /**
     * Created in the constructor with the activity's handler and this view as its listener; it
     * receives resourceFile again after finish and cancel events.
     */
    public StatusTask downloadController = null;
    /**
     * Starts as an empty bean, is replaced in bindSpeedItem, and stays null there when updates are
     * disabled; every callback guards against that through isDifferentResource or
     * isDifferentPackage.
     */
    public ResourceFileBean resourceFile = new ResourceFileBean();
    public Drawable iconDrawable;
    /**
     * Trailing drawable while waiting, starting or in progress (onWait).
     */
    public Drawable progressDrawable;
    /**
     * Trailing drawable after a pause or a failure.
     */
    public Drawable waitDrawable;
    public GameSpeedItemBean speedItem;
    public long totalSize;

    public boolean downloading;
    public long lastUpdateTime;

    public GameSpeedListResourceDownView(@NonNull Context context) {
        this(context, null);
    }

    public GameSpeedListResourceDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        downloadController = new StatusTask();
        downloadController.setHandler(BaseActivity.getHandler(getContext()));
        downloadController.setListener(this);
        iconDrawable = new TextBadgeDrawable();
        progressDrawable = new TextWithIconDrawable().setTextLayout(
                new TextLayoutBuilder().setText(getResources().getString(R.string.Ea)).setTextSize(DisplayHelper.getInstance().dpToPxCached(10.0f)).setTextColor(getResources().getColor(R.color.H))
                        .setWidth(DisplayHelper.getInstance().dpToPxCached(36.0f)).build()).setIconPadding(
                DisplayHelper.getInstance().dpToPxCached(7.0f)).setCentered(true).setIcon(
                getResources().getDrawable(R.drawable.ti)).setIconSize(
                DisplayHelper.getInstance().dpToPxCached(15.0f));
        waitDrawable = new TextWithIconDrawable().setTextLayout(
                        new TextLayoutBuilder().setText(getResources().getString(R.string.x9)).setTextSize(DisplayHelper.getInstance().dpToPxCached(10.0f)).setTextColor(getResources().getColor(R.color.H))
                                .setWidth(DisplayHelper.getInstance().dpToPxCached(36.0f)).build()
                ).setIconPadding(DisplayHelper.getInstance().dpToPxCached(7.0f)).setCentered(true).setIcon(
                getResources().getDrawable(R.drawable.ti)).setIconSize(
                DisplayHelper.getInstance().dpToPxCached(15.0f));
    }

    /**
     * Status 1 and 129 pass false to updateListener without changing text. 512 and 128 pass true
     * and show their own text. 256 passes false. Any other status only merges data.
     */
    @Override
    public void onReady(ResourceFileBean bean) {
        if (isDifferentResource(bean))
            return;
        resourceFile.updateData(bean);
        switch (bean.status){
            case 1:
            case 129:
                if(updateListener != null) {
                    updateListener.update(false);
                }
                break;
            case 512:
                if(updateListener != null) {
                    updateListener.update(true);
                }
                setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.i6,0);
                setText(R.string.Za);
                setTextColor(getResources().getColor(R.color.H));
                break;
            case 256:
                if(updateListener != null) {
                    updateListener.update(false);
                }
                setText(R.string.ya);
                setTextColor(getResources().getColor(R.color.f1));
                break;
            case 128:{
                if(updateListener != null) {
                    updateListener.update(true);
                }
                setText(R.string.Ya);
                setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                setTextColor(getResources().getColor(R.color.H));
            }

        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The singleton manager holds this view only while it is attached and is removed again in
        // onDetachedFromWindow.
        GameResourceManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GameResourceManager.getInstance().removeListener(this);
    }

    @Override
    public void onFailed(ResourceFileBean bean) {
        if (isDifferentResource(bean))
            return;
        // The toast uses the incoming bean's error message, shown before the state is merged.
        ToastUtil.getInstance().show2(bean.errorMsg);
        resourceFile.updateData(bean);
        setCompoundDrawablesWithIntrinsicBounds(null,null,waitDrawable,null);
        setText(R.string.c7);
        setTextColor(getResources().getColor(R.color.f1));
        if(updateListener != null) {
            updateListener.update(true);
        }
    }

    @Override
    public void onPause(ResourceFileBean bean) {
        if (isDifferentResource(bean))
            return;
        resourceFile.updateData(bean);
        setCompoundDrawablesWithIntrinsicBounds(null,null,waitDrawable,null);
        setText(R.string.c7);
        setTextColor(getResources().getColor(R.color.f1));
        if(updateListener != null) {
            updateListener.update(true);
        }
    }

    @Override
    public void onFinish(ResourceFileBean bean) {
        if (isDifferentResource(bean))
            return;
        resourceFile.updateData(bean);
        // The merged bean goes back to the controller with false, whereas bindSpeedItem dispatches
        // with true.
        downloadController.dispatch(resourceFile, false);
    }

    @Override
    public String getUrl() {
        // Returns "" when no file is bound, e.g. after bindSpeedItem with updates disabled.
        return resourceFile != null ? resourceFile.url : "";
    }

    @Override
    public void onCancel2(ResourceFileBean bean) {
        if (isDifferentResource(bean))
            return;
        resourceFile.updateData(bean);
        // After merging a cancel, status is forced to 1 and the label set before the controller
        // dispatches it again.
        resourceFile.status = 1;
        setText(R.string.D7);
        downloadController.dispatch(resourceFile, false);
    }

    @Override
    public void onProgress(ResourceFileBean bean) {
        // Download progress reuses the wait rendering, so the size text refreshes on each update.
        onWait(bean);
    }

    @Override
    public void onWait(ResourceFileBean bean) {
        LogUtils.logError("resourceh", "DownView-notifyDownloadWait111");
        if (isDifferentResource(bean))
            return;
        LogUtils.logError("resourceh", "DownView-notifyDownloadWait222");
        resourceFile.updateData(bean);
        setCompoundDrawablesWithIntrinsicBounds(null,null,progressDrawable,null);
        FileUtils2.formatSpeed(bean.speed);
        FileUtils2.formatPercentDecimal(bean.currentBytes,bean.getTotalBytes());
        // The label reads "current/total" from the merged bean's byte counts, each formatted by
        // FileUtils2.formatSize.
        setText(String.format("%s/%s", FileUtils2.formatSize(resourceFile.currentBytes), FileUtils2.formatSize(resourceFile.getTotalBytes())));
        setTextColor(getResources().getColor(R.color.f1));
        if(updateListener != null) {
            updateListener.update(true);
        }
    }

    @Override
    public void onStart(ResourceFileBean bean) {
        onWait(bean);
    }

    @Override
    public void onProgress(String pkg, long current, long total) {
        if(isDifferentPackage(pkg)){
            return;
        }
        LogUtils.logError("resourceh", "DownView-onResourceInstallProgress");
        long remaining = total > current ? current : total;
        int percent = (int)(remaining * 100 / current);
        String version = String.format("%s  %d", getResources().getString(R.string.Pc), percent);
        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        setText(version + "%");
    }

    @Override
    public void onFail(String pkg, String msg) {
        if(isDifferentPackage(pkg)){
            return;
        }
        LogUtils.logError("resourceh", "DownView-onResourceInstallFail");
        // Concatenating with "" turns a null message into the text "null" rather than passing
        // null.
        ToastUtil.getInstance().show2("" + msg);
        downloading = false;
        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        setText(R.string.bb);
    }

    @Override
    public void onEnd(String pkg) {
        if(isDifferentPackage(pkg)){
            return;
        }
        ToastUtil.getInstance().show2(getResources().getString(R.string.ab));
        // Status 129 is persisted through saveTask; onReady treats 129 like 1 and passes false to
        // updateListener.
        resourceFile.status = 129;
        DownloadManager.getInstance().saveTask(resourceFile);

        LogUtils.logError("resourceh", "DownView-onResourceInstallEnd");
        // Cleared here and on install failure.
        downloading = false;

        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

        setText(R.string.ab);
        if(updateListener != null) {
            updateListener.update(false);
        }
    }

    @Override
    public void onStart(String pkg) {
        if(isDifferentPackage(pkg)){
            return;
        }
        LogUtils.logError("resourceh", "DownView-onResourceInstallStart");
        setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        // Install start shows a plain label with all compound drawables removed.
        setText(R.string.Pc);
    }

    /**
     * Items without a GameResourceBean return before any binding, so listener, item and
     * resourceFile keep their earlier values.
     */
    public void bindSpeedItem(GameSpeedItemBean speedItem,UpdateStateListener updateListener) {
        GameResourceBean gameResourceBean = speedItem.getGameResourceBean();
        if(null == gameResourceBean){
            if(this.updateListener != null) {
                this.updateListener.update(false);
            }
            return;
        }
        this.updateListener = updateListener;
        this.speedItem = speedItem;
        // Unregister the earlier file before replacing it, so its URL no longer reaches this view.
        DownloadManager.getInstance().unregisterListener(resourceFile, this);
        resourceFile = null;
        boolean openUpdate = !ChannelConfig.refreshState() || ChannelConfig.isOpenUpdate();

        if (!openUpdate){
            // With updates disabled the view is hidden and resourceFile stays null, so every
            // callback filter ignores incoming events.
            setVisibility(GONE);
        } else {
            resourceFile = ResourceFileBean.buildResourceFileBeanByGameSpeedItemBean(speedItem,speedItem.getIcpLwbaState());
            downloadController.dispatch(resourceFile,true);
            DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), resourceFile.url, this);
        }

        setOnClickListener(new ResourceDownClickListener(this));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        iconDrawable.setBounds(0,0, iconDrawable.getIntrinsicWidth() + 0, getHeight());
    }

    public boolean isDifferentResource(ResourceFileBean bean) {
        return resourceFile == null || resourceFile.url == null || !resourceFile.url.equalsIgnoreCase(bean.url);
    }

    /**
     * An empty or null bound package name counts as different; otherwise names compare ignoring
     * case.
     */
    public boolean isDifferentPackage(String pkg) {
        return resourceFile == null || TextUtils.isEmpty(resourceFile.pkgName) || !resourceFile.pkgName.equalsIgnoreCase(pkg);
    }

}
