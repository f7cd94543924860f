/*
 * A download-and-install button for one game that shows the current step as text, colors and a
 * progress fill. bindGameData stores the bean, hands it to the presenter, installs the click
 * wrapper and registers with the status and download dispatchers. The presenter, DownloadManager,
 * the installers and the speed starter then call back into the listener methods. Each of these
 * first drops events for another url or package, then updates the held bean, text and style.
 * Clicks return through the wrapper to dispatchClick and handleClick, which reserve, start or
 * delay a download. progressMode and lastStatus carry state between callbacks, drawing and clicks.
 */
package com.zenneto.app.widget.game.down;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatTextView;

import app.capk.install.CapkInstaller;
import app.capk.install.game.GameInstallManager;
import app.util.FileUtils2;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.ViewHelper;
import app.util.ViewUtils;
import app.callback.ActionDispatcher;
import app.callback.AppInstallListener;
import app.callback.loop.TextCallback;
import app.common.service.net.download.DownloadActions;
import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.download.task2.DownloadTask;
import app.download.task2.ReturnTask;
import app.common.service.ui.AppStatusDispatcher;
import app.util.ChannelConfig;
import break_.static_.else_.public_.switch_.reserve.GameReserveManager;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.time.TimeFormatter;
import app.common.service.ui.nav.GameNavigator;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.app.R;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.List;

public class GameButtonView extends AppCompatTextView implements DownloadListener,
        AppInstallListener, TextCallback, DownloadTask.Listener, OnGameSpeedStatusListener,
        CapkInstaller.InstallListener, GameInstallManager.InstallStateListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PENDING = 1;
    public static final int STATE_ACTIVE = 2;
    public RegionInfo region;
    /**
     * Built once in the constructor; bindGameData, refreshState and the install and failure
     * callbacks only dispatch beans to it.
     */
    public DownloadTask presenter = null;
    public DownloadFileBean downloadBean = new DownloadFileBean();
    public boolean progressEnabled = false;
    public AppInstallListener parentListener = null;
    public Drawable progressDrawable = null;
    public int normalColor = 0;
    /**
     * True while an install reports progress. onDraw then fills from progress and totalBytes
     * instead of the bean, and dispatchClick ignores clicks. onFail2, onEnd2, onFailDetail and
     * onSplitsInstalled clear it.
     */
    public boolean progressMode;
    public long progress;
    public long totalBytes;
    public String noticeText = "";
    /**
     * handleClick tests this against 1, 4 and 5, so the default of STATE_ACTIVE (2) takes the
     * download branch.
     */
    public int buttonMode = STATE_ACTIVE;
    public Drawable defaultBackground = null;
    public ColorStateList defaultTextColors = null;
    public String actionName = "";
    public String sourceTag = "";
    public String statTag = "";
    public String extraInfo = "";
    public boolean speedSupported = false;
    public boolean speedBoosting;
    public boolean clickable = false;
    public boolean autoDownload = false;
    public int virtualFlag = 0;
    public boolean clickEnabled = true;
    public int speedLevel = 1;
    public boolean paused = false;
    /**
     * Last bean.status seen by onDownloadUpdated; isSpeeding compares it with 129.
     */
    public int lastStatus = STATE_PENDING;
    public DownloadListener statusListener = null;
    public int gameType = 0;

    /**
     * The presenter comes from the overridable createPresenter and getDefaultRegion. Overrides run
     * inside this constructor, before a subclass's own field initializers, so they must not rely
     * on those fields. Its mode, handler and listener are set only here.
     */
    public GameButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressDrawable = getResources().getDrawable(R.drawable.Mg);
        normalColor = getResources().getColor(R.color.S);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The background and text colors present after inflation are kept before any style method
        // replaces them.
        defaultBackground = getBackground();
        defaultTextColors = getTextColors();
        presenter = createPresenter();
        presenter.setMode(getDefaultRegion());
        presenter.setHandler(BaseActivity.getHandler(getContext()));
        presenter.setListener(this);
    }

    public DownloadTask createPresenter() {
        return new ReturnTask();
    }

    public int getDefaultRegion() {
        return 0;
    }

    /**
     * This listener gets every download callback for this button's url before the button updates
     * its own text.
     */
    public void setStatusListener(DownloadListener listener) {
        statusListener = listener;
    }

    public void setActionInfo(String from, String append) {
        sourceTag = from;
        statTag = append;
    }


    public void setActionInfoWithTag(String from, String append, String disk) {
        setActionInfo(from, append);
        extraInfo = disk;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Passes the current speedSupported value, which bindGameData otherwise overwrites.
     */
    public void bind(DownloadFileBean bean, boolean showProgress) {
        bindGameData(bean, showProgress, speedSupported);
    }

    /**
     * bean must not be null, since its url is read to register with DownloadManager.
     * speedSupported is set before the presenter dispatch, so later text choices already see the
     * new value.
     */
    public void bindGameData(DownloadFileBean bean, boolean showProgress, boolean speed) {
        setClickable(true);
        speedSupported = speed;
        downloadBean = bean;
        // getRegions returns null here, so regions are copied only when a subclass supplies them.
        if (getRegions() != null && downloadBean != null) {
            downloadBean.regions = getRegions();
        }
        progressEnabled = showProgress;
        presenter.dispatch(bean);
        // Passing null still installs the click wrapper, so clicks reach dispatchClick, which with
        // no listener takes the default handleClick path.
        setOnClickListener(null);
        AppStatusDispatcher.getInstance().addListener(ViewUtils.getContext(getContext()), resolvePackageName(), this);
        DownloadManager.getInstance().addListener(ViewUtils.getContext(getContext()), bean.url, this);
    }

    /**
     * Prefers the bean's real package name and falls back to its file package name. The result is
     * null when there is no bean.
     */
    private String resolvePackageName() {
        String pkg = getRealPackageName();
        if (TextUtils.isEmpty(pkg)) {
            pkg = getFilePackageName();
        }
        if (TextUtils.isEmpty(pkg)) {
            if (downloadBean != null) {
                pkg = downloadBean.pkgName;
            }
        }
        return pkg;
    }


    public void setParentListener(AppInstallListener listener) {
        this.parentListener = listener;
    }


    public void setNotice(String msg) {
        noticeText = msg;
    }

    // Draws the progress drawable clipped to the finished part of the width.
    private void drawProgress(Canvas canvas, long value, long scale) {
        // A zero or negative scale means no known total, so nothing is drawn rather than dividing
        // by zero.
        if (scale <= 0) {
            return;
        }
        // Values past the total are capped, so the fill never extends past the view.
        if (value > scale) {
            value = scale;
        }
        canvas.save();
        // The product is taken in long before the divide; for width 200, value 30 and scale 120
        // the fill is 200*30/120 = 50 pixels.
        float width = getWidth() * value / scale;
        float height = getHeight();
        // Region.Op.REPLACE is passed only on versions older than O. Newer versions use the plain
        // intersecting clipRect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipRect(0, 0, width, height);
        } else {
            canvas.clipRect(0, 0, width, height, Region.Op.REPLACE);
        }
        progressDrawable.setState(getDrawableState());
        // The fill uses the background's bounds and the current drawable state so it lines up with
        // the button shape. The text is then switched to normalColor while progress shows.
        progressDrawable.setBounds(getBackground().getBounds());
        progressDrawable.draw(canvas);
        ViewHelper.getInstance().setCurrentTextColor(this, normalColor);
        // Restoring drops the clip, so super.onDraw draws the text over the whole view.
        canvas.restore();
    }

    public void registerDownloadListeners() {
        GameReserveManager.getInstance().unregisterDownload(downloadBean, this);
        AppStatusDispatcher.getInstance().unregisterBeanListener(downloadBean, this);
        DownloadManager.getInstance().unregisterListener(downloadBean, this);
    }


    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    /**
     * The statistics label joins statTag, the shown text and the apk name. For example, statTag
     * "home", text "Get" and apk "a.apk" give "home-Get(a.apk)".
     */
    private void startDownloadTask() {
        DownloadActions.getInstance().startDownloadWithFlags(ViewUtils.getContext(getContext()),
                this.downloadBean,
                sourceTag,
                statTag + "-" + getText() + "(" + getApkName() + ")",
                isSpeedSupported(),
                isCheckEnabled(),
                getDefaultRegion(),
                gameType);
        // isUseLocalRegion is set only after the start call, so that call still sees the bean's
        // earlier value.
        downloadBean.isUseLocalRegion = true;
    }

    public boolean isCheckEnabled() {
        return !ChannelConfig.refreshState();
    }

    public void tryHandleClick(boolean cache) {
        if (this.downloadBean == null) {
            return;
        }
        handleClick(cache);
    }

    /**
     * Lets the delayed runnable in handleClick reach the private start method.
     */
    public static void startDownloadFromView(GameButtonView view) {
        view.startDownloadTask();
    }

    public void handleClick(boolean cache) {
        if (this.downloadBean != null) {
            // A helper item on the bean takes precedence over every button mode and is opened
            // instead of downloading.
            if (this.downloadBean.gameHelperItemBean != null) {
                GameNavigator.handleHelperItem(getContext(), this.downloadBean.gameHelperItemBean);
                return;
            }
            LogUtils.logInfo("GameDownloadHorizontalIBtn", "click " + this.downloadBean.savePath);
            // Mode 1 reserves the game unless GameReserveManager already reports it reserved. The
            // reserve request runs from the callback handed to BoxApplication.instance.start.
            if (1 == this.buttonMode) {
                if (GameReserveManager.getInstance().isReserved(true, String.valueOf(this.downloadBean.gameId))) {
                    return;
                }
                ActionDispatcher callback = new ActionDispatcher() {
                    @Override
                    public void onStart() {
                        DownloadActions.getInstance().reserveGame(ViewUtils.getContext(GameButtonView.this.getContext()), GameButtonView.this.downloadBean.gameId, GameButtonView.this.actionName, GameButtonView.this.sourceTag, GameButtonView.this.extraInfo);
                    }
                };
                BoxApplication.instance.start(callback);
            } else if (4 == this.buttonMode || 5 == this.buttonMode) {
                String packageName = this.downloadBean.pkgName;
                if (!TextUtils.isEmpty(this.downloadBean.ext.realPackageName)) {
                    packageName = this.downloadBean.ext.realPackageName;
                }
            } else if (cache) {
                HandlerUtils.postDelayed(getActivityHandler(), new Runnable() {
                    @Override
                    public void run() {
                        startDownloadFromView(GameButtonView.this);
                    }
                }, 1000);
            } else {
                startDownloadTask();
            }
        }
    }

    public CharSequence getSpeedingText() {
        return n(R.string.Yb);
    }

    @Override
    public void onInstall(String packageName) {
        // The call returns early for other packages. For this button's package it forwards the
        // event to parentListener, then has the presenter read the bean again so the label follows
        // the new install state.
        if (matchesPackage(packageName)) {
            return;
        }
        if (this.parentListener != null) {
            this.parentListener.onInstall(packageName);
        }
        this.region = null;
        this.presenter.dispatch(this.downloadBean);
    }

    public void applyDefaultStyle() {
        setTextColor(getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.y0);
    }

    public void setSpeedStatus(String text, int level) {
        // The level is stored even when the text is skipped. Empty text keeps the label, and text
        // equal to the current label, ignoring case, is not set again.
        this.speedLevel = level;
        if (!TextUtils.isEmpty(text)) {
            if (text.equalsIgnoreCase(getText().toString())) {
                return;
            }
            super.setText(text);
        }
    }

    public void applyStateStyle() {
        setTextColor(getResources().getColor(R.color.S));
        // gameType 1 or 2 always uses the normal state background. Other types switch to the
        // paused background when paused is true.
        if (1 == this.gameType) {
            setBackgroundResource(R.drawable.w0);
        } else if (2 == this.gameType) {
            setBackgroundResource(R.drawable.w0);
        } else {
            if (this.paused) {
                setBackgroundResource(R.drawable.Z0);
            } else {
                setBackgroundResource(R.drawable.w0);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each listener added here is removed in onDetachedFromWindow, so keep the two in step.
        CapkInstaller.getInstance().addListener(this);
        GameInstallManager.getInstance().addListener(this);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CapkInstaller.getInstance().removeListener(this);
        GameInstallManager.getInstance().removeListener(this);
    }


    @Override
    public void onFail(final String packageName, final String message) {
        // Install events arrive under two names and each goes to one handler: onFail to onFail2,
        // onStart to onStart2, onEnd to onEnd2 and onProgress to onInstallProgress.
        onFail2(packageName, message);
    }

    public void applyWaitingStyle() {
        setTextColor(getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.y0);
    }

    @Override
    public void onFailDetail(final String packageName, String message) {
        // Install handlers act only on this button's package; they clear region, end progressMode
        // and redraw so the fill disappears.
        if (!matchesPackage(packageName)) {
            this.region = null;
            this.progressMode = false;
            setText(R.string.F9);
            applyWaitingStyle();
            invalidate();
        }
    }

    public void applyProgressStyle() {
        setTextColor(getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.y0);
    }

    public void resetDefaultStyle() {
        applyDefaultStyle();
    }
    
    public void applyCompletedStyle() {
        setTextColor(getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.y0);
    }

    public void applyAlternateStyle() {
        setTextColor(getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.X0);
    }
    
    public void updateTextColors() {
        // Resolves the text color for the current drawable state, falling back to the default
        // color, before each draw. drawProgress may then replace it with normalColor.
        ViewHelper.getInstance().setCurrentTextColor(this, getTextColors().getColorForState(getDrawableState(), getTextColors().getDefaultColor()));
    }
    
    public void applyDisabledStyle() {
        setTextColor(getResources().getColor(R.color.S));
        setBackgroundResource(R.drawable.y0);
    }
    
    public void applyErrorStyle() {
        setTextColor(getResources().getColor(R.color.H));
        setBackgroundResource(R.drawable.F0);
    }
    
    @Override
    public void onStart2(String packageName) {
        if (!matchesPackage(packageName)) {
            this.region = null;
            setText(R.string.Pc);
            applyErrorStyle();
        }
    }

    public String getFilePackageName() {
        if (this.downloadBean != null) {
            return this.downloadBean.pkgName;
        }
        return null;
    }

    public String getRealPackageName() {
        if (this.downloadBean != null) {
            return this.downloadBean.ext.realPackageName;
        }
        return null;
    }

    
    @Override
    public void onDraw(Canvas canvas) {
        updateTextColors();
        // The fill comes from install progress while progressMode is set. Otherwise it comes from
        // the bean's bytes, but only while its status is 4 or 8, and any other status draws no
        // fill.
        if (progressEnabled) {
            if (this.progressMode) {
                drawProgress(canvas, this.progress, this.totalBytes);
            } else if (this.downloadBean != null && (this.downloadBean.status == 4 || this.downloadBean.status == 8)) {
                drawProgress(canvas, this.downloadBean.currentBytes, this.downloadBean.getTotalBytes());
            }
        }
        // super.onDraw runs last so the text is drawn over the fill.
        super.onDraw(canvas);
    }
    
    public void dispatchClick(View.OnClickListener onClickListener) {
        // A supplied listener replaces the default behaviour entirely. With none, clicks are
        // ignored while an install shows progress or while clickEnabled is false. Otherwise
        // noticeText and virtualFlag are copied into the bean and handleClick runs without delay.
        if (onClickListener != null) {
            onClickListener.onClick(this);
        } else if (this.downloadBean != null) {
            if (this.progressMode) {
                return;
            }
            if (clickEnabled) {
                downloadBean.notice = noticeText;
                downloadBean.ext.virtual = virtualFlag;
                tryHandleClick(false);
            }
        }
    }
    
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener onClickListener) {
        // Every listener, null included, is wrapped, so every click passes ViewClickAspect's check
        // before dispatchClick.
        super.setOnClickListener(new GameButtonView$case(this, onClickListener));
    }
    
    public Handler getActivityHandler() {
        return BaseActivity.getHandler(getContext());
    }
    
    @Override
    public void onSplitsInstalled(String packageName) {
        if (matchesPackage(packageName)) {
            return;
        }
        this.region = null;
        this.progressMode = false;
        setText(R.string.G9);
        applyWaitingStyle();
        invalidate();
    }
    
    @Override
    public void onInstallProgress(String packageName, long total, long current) {
        // Sets progressMode and the byte counts that onDraw turns into a fill; for total 100 and
        // current 25 a quarter of the width is filled.
        if (!matchesPackage(packageName)) {
            this.region = null;
            this.progressMode = true;
            this.progress = current;
            this.totalBytes = total;
            setText(R.string.Pc);
            applyProgressStyle();
            invalidate();
        }
    }

    @Override
    public void onProgress(String packageName, long total, long current) {
        onInstallProgress(packageName, total, current);
    }
    
    @Override
    public void onFail2(String packageName, String message) {
        if (!matchesPackage(packageName)) {
            this.region = null;
            // Concatenating with an empty string shows a null message as the text null instead of
            // throwing.
            ToastUtil.getInstance().show2("" + message);
            this.progressMode = false;
            setText(R.string.bb);
            applyWaitingStyle();
            invalidate();
        }
    }
    
    @Override
    public void onEnd2(String packageName) {
        if (!matchesPackage(packageName)) {
            this.region = null;
            this.progressMode = false;
            setText(R.string.F9);
            applyWaitingStyle();
            invalidate();
        }
    }
    
    @Override
    public void onGameSpeedRunning(int state) {
        // STATUS_STOP resets the shown time to zero. STATUS_RUNNING only records the boost and the
        // level, because empty text leaves the label unchanged.
        if (VPNStatusHelper.STATUS_STOP == state) {
            onGameSpeedTime(0);
        } else if (VPNStatusHelper.STATUS_RUNNING == state) {
            this.speedBoosting = true;
            this.region = null;
            setSpeedStatus("", 512);
        }
    }
    
    public boolean isSpeeding() {
        return this.lastStatus == 129;
    }
    
    @Override
    public void onGameSpeedTime(long duration) {
        // Only the button whose package is the one VpnSpeedStarter boosts reacts. Elapsed time is
        // shown only while the starter runs for this button's game id; otherwise the label falls
        // back to the speeding text. A null game id never equals and also falls back.
        if (!matchesPackage(VpnSpeedStarter.getInstance().getPackageName())) {
            if (!VpnSpeedStarter.getInstance().isRunning() || !VpnSpeedStarter.getInstance().getGameId().equals(getDownloadGameId())) {
                setText(getSpeedingText());
            } else {
                this.region = null;
                setSpeedStatus(TimeFormatter.formatDuration(duration, false), 512);
            }
            resetDefaultStyle();
        }
    }
    
    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean statusBean) {
    }

    @Override
    public void onStopNetConnectFail() {
    }
    
    public String n(@StringRes int resId) {
        return getResources().getString(resId);
    }

    public String getDownloadGameId() {
        if (this.downloadBean != null) {
            return this.downloadBean.gameId;
        }
        return null;
    }

    @Override
    public String getUrl() {
        // Without a bean the url is the empty string.
        return this.downloadBean != null ? this.downloadBean.url : "";
    }

    @Override
    public void uninstallApp(String packageName) {
        if (matchesPackage(packageName)) {
            return;
        }
        if (this.parentListener != null) {
            this.parentListener.uninstallApp(packageName);
        }
        this.region = null;
        this.presenter.dispatch(this.downloadBean);
    }

    public boolean isDifferentFile(DownloadFileBean bean) {
        // Files are matched by url, ignoring case. With no bean or no url, every event counts as
        // another file and is ignored.
        if (this.downloadBean == null || this.downloadBean.url == null || !this.downloadBean.url.equalsIgnoreCase(bean.url)) {
            return true;
        }
        return false;
    }

    public DownloadFileBean getFileBean() {
        return this.downloadBean;
    }

    /**
     * Has the presenter read the bean's download and install state again; the result arrives
     * through the download callbacks and sets the text and style.
     */
    public void refreshState(DownloadFileBean bean) {
        this.presenter.dispatch(bean);
    }

    public String getApkName() {
        if (this.downloadBean != null) {
            return this.downloadBean.apkName;
        }
        return null;
    }

    @Override
    public void onDownloadCreated(DownloadFileBean bean) {
        // Each download callback drops events for another url and forwards the bean to
        // statusListener first. It then merges the bean into the held one with updateData rather
        // than replacing it.
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadCreated(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        setSelected(true);
        // Without progress display or autoDownload, the label shows a fixed text; otherwise it
        // shows the percentage from setProgressText.
        if (!this.progressEnabled && !this.autoDownload) {
            setText(R.string.Ea);
            applyWaitingStyle();
            return;
        }
        applyProgressStyle();
        setProgressText(bean.currentBytes, bean.getTotalBytes());
    }

    @Override
    public void onDownloadStarted(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadStarted(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        setSelected(true);
        if (!this.progressEnabled && !this.autoDownload) {
            setText(R.string.Ea);
            applyWaitingStyle();
            return;
        }
        applyProgressStyle();
        setProgressText(bean.currentBytes, bean.getTotalBytes());
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadProgress(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        setSelected(true);
        if (this.progressEnabled || this.autoDownload) {
            applyProgressStyle();
            setProgressText(bean.currentBytes, bean.getTotalBytes());
        } else {
            setText(R.string.Ea);
            applyWaitingStyle();
        }
        LogUtils.logInfoMessage("onDownloadStart");
    }

    @Override
    public void onDownloadCompleted(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadCompleted(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        setSelected(true);
        setText(getErrorText());
        applyWaitingStyle();
    }

    public int getErrorText() {
        return R.string.x9;
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadFailed(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        // status is forced to 1 after the merge, whatever the failed bean carried, so onDraw draws
        // no fill and the presenter dispatch below starts from status 1.
        this.downloadBean.status = 1;
        setSelected(false);
        setText(R.string.D7);
        applyWaitingStyle();
        // The presenter reads the state again, and its result arrives through the download
        // callbacks, which can replace the failure text.
        this.presenter.dispatch(this.downloadBean);
    }

    public void setProgressText(long value, long total) {
        setText(FileUtils2.formatPercentDecimal(value, total));
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadCancelled(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        setSelected(false);
        setText(getInstallText());
        applyWaitingStyle();
        this.presenter.dispatch(this.downloadBean);
    }

    public CharSequence getInstallText() {
        return n(R.string.F9);
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadRemoved(bean);
        }
        this.region = null;
        this.downloadBean.updateData(bean);
        // As in onFail2, a null error message becomes the text null.
        ToastUtil.getInstance().show2("" + bean.errorMsg);
        setSelected(true);
        applyWaitingStyle();
        setText(R.string.x9);
    }

    @Override
    public void onDownloadUpdated(DownloadFileBean bean) {
        if (isDifferentFile(bean)) {
            return;
        }
        if (this.statusListener != null) {
            this.statusListener.onDownloadUpdated(bean);
        }
        this.region = null;
        setSelected(false);
        this.downloadBean.updateData(bean);
        // lastStatus is stored before the switch, so isSpeeding already reflects this update.
        // Statuses without a case keep the current text and style.
        this.lastStatus = bean.status;
        switch (bean.status) {
            case 1:
                setText(getStatusText());
                applyStateStyle();
                break;
            case 128:
                setText(getInstallText());
                applyWaitingStyle();
                break;
            case 129:
                // isSpeedBlocked returns false here. When a subclass returns true, status 129
                // changes nothing beyond lastStatus and the selection.
                if (!isSpeedBlocked()) {
                    String id = getDownloadGameId();
                    if (!TextUtils.isEmpty(id)) {
                        // The speed listener for this game is removed first and added back only
                        // when speed is supported. A button that lost support therefore stops
                        // receiving time updates.
                        VpnSpeedStarter.getInstance().removeListener(this.getDownloadGameId(), this);
                    }
                    if (!isSpeedSupported()) {
                        setText(getDownloadText());
                        resetDefaultStyle();
                        break;
                    } else {
                        // onGameSpeedTime(0) runs before the label is set to getDownloadText, so
                        // that text stays until the next time callback.
                        onGameSpeedTime(0L);
                        if (!TextUtils.isEmpty(id)) {
                            VpnSpeedStarter.getInstance().addListener(ViewUtils.getContext(getContext()), id, this);
                        }
                        setText(getDownloadText());
                        resetDefaultStyle();
                        break;
                    }
                }
                break;
            case 130:
                setText(getUpdateText());
                applyWaitingStyle();
                break;
            case 256:
                applyDefaultStyle();
                // Status 256 leaves the button clickable only for gameType 1, and the same test
                // picks its label.
                setClickable(1 == this.gameType);
                setText(1 == this.gameType ? R.string.ya : R.string.ld);
                break;
            case 257:
                setText(getDownloadText());
                resetDefaultStyle();
                break;
            case 512:
                setText(getOpenText());
                applyCompletedStyle();
                break;
        }
    }

    public CharSequence getUpdateText() {
        return n(R.string.Qc);
    }

    public CharSequence getStatusText() {
        return n(this.paused ? R.string.D9 : R.string.D7);
    }

    public CharSequence getOpenText() {
        return n(R.string.za);
    }

    public boolean isSpeedBlocked() {
        return false;
    }

    public CharSequence getDownloadText() {
        // When speed is supported, this uses the same string as getSpeedingText.
        return n(speedSupported ? R.string.Yb : R.string.Ca);
    }

    // Returns false when the package name belongs to this button's game, true otherwise.
    public boolean matchesPackage(String pkg) {
        // Own names are compared ignoring case and empty ones are skipped; for pkgName
        // "com.a.Game" and pkg "com.a.game" the result is false. With no bean, every package gives
        // true.
        String mine;
        mine = getFilePackageName();
        if (!TextUtils.isEmpty(mine) && mine.equalsIgnoreCase(pkg)) {
            return false;
        }
        mine = getRealPackageName();
        if (!TextUtils.isEmpty(mine) && mine.equalsIgnoreCase(pkg)) {
            return false;
        }
        if (this.downloadBean != null) {
            mine = downloadBean.pkgName;
            if (!TextUtils.isEmpty(mine) && mine.equalsIgnoreCase(pkg)) {
                return false;
            }
        }
        return true;
    }

    public List<RegionInfo> getRegions() {
        return null;
    }

    @Override
    public void onEnd(String packageName) {
        onEnd2(packageName);
    }

    @Override
    public void onStart(String packageName) {
        onStart2(packageName);
    }

    public boolean isSpeedSupported() {
        return speedSupported;
    }

    @Override
    public void onText(String gameId) {
        // Game ids are compared ignoring case, and an empty own id never matches. On a match the
        // button shows a fixed label, stops being clickable and takes the disabled style.
        if (this.downloadBean != null && !TextUtils.isEmpty(this.downloadBean.gameId) && this.downloadBean.gameId.equalsIgnoreCase(gameId)) {
            setText(R.string.Xa);
            setClickable(false);
            applyDisabledStyle();
        }
    }

}
