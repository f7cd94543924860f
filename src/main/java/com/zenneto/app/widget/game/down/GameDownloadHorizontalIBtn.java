/*
 * Download button for one game that feeds a bound GameInfo into the GameButtonView base. Once
 * gameInfo is set, the region, package, name and speed-support getters return the game's values;
 * before that they fall back to the base class. bindGameInfo records the game and picks a display
 * from versionInfo.versionType. Only the ordinary case hands a DownloadFileBean to bind.
 * bindGameVersion instead builds that bean from a VersionInfo the caller supplies.
 */
package com.zenneto.app.widget.game.down;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.common.service.ui.InstalledAppManager;
import break_.static_.else_.public_.switch_.reserve.GameReserveManager;
import app.util.LogUtils;
import app.util.ViewUtils;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.List;

public class GameDownloadHorizontalIBtn extends GameButtonView {
    /**
     * Set by either bind method; while it is null every override below defers to the base class.
     */
    public GameInfo gameInfo = null;
    public DownloadCallback callback;

    public GameDownloadHorizontalIBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public List<RegionInfo> getRegions() {
        if (gameInfo != null) {
            return gameInfo.regions;
        }
        return super.getRegions();
    }

    @Override
    public String getRealPackageName() {
        if (gameInfo != null) {
            return gameInfo.realPackageName;
        }
        return super.getRealPackageName();
    }

    @Override
    public String getFilePackageName() {
        if (gameInfo != null) {
            return gameInfo.packageName;
        }
        return super.getFilePackageName();
    }

    @Override
    public String getApkName() {
        if (gameInfo != null) {
            return gameInfo.name;
        }
        return super.getApkName();
    }

    @Override
    public boolean isSpeedBlocked() {
        super.isSpeedBlocked();
        // Blocks only an isAzq game that has a non-empty realPackageName and whose installed
        // packageName version is higher than the installed realPackageName version. In that case
        // the button shows the R.string.Oc text in the error style. Example: installed versions 12
        // and 10 block, while 10 and 10 return false.
        if (gameInfo != null && gameInfo.isAzq() && !TextUtils.isEmpty(gameInfo.realPackageName)) {
            if (InstalledAppManager.getInstance().getVersionCode(gameInfo.packageName) >
                    InstalledAppManager.getInstance().getVersionCode(gameInfo.realPackageName)) {
                setText(R.string.Oc);
                applyErrorStyle();
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void bindGameVersion(GameInfo bean, VersionInfo info, boolean useProgress) {
        this.gameInfo = bean;
        // The bean is built from the given version rather than from the game's own versionInfo and
        // is then bound directly, without the mode handling of bindGameInfo.
        downloadBean = DownloadFileBean.buildDownloadFileBean(bean, info);
        LogUtils.logInfo("GameDownloadHorizontalIBtn", "setGameInfoBean(GameInfo bean, VersionInfo info, boolean useProgress) " + downloadBean.savePath);
        bind(downloadBean, useProgress);
    }

    public void bindGameInfo(GameInfo bean, boolean useProgress, int type) {
        gameInfo = bean;
        gameType = type;
        setClickable(true);
        // actionName and buttonMode are read from bean.versionInfo, so versionInfo must be
        // non-null here.
        actionName = String.valueOf(bean.versionInfo.id);
        buttonMode = bean.versionInfo.versionType;
        // Listeners are registered before the mode branch, so this happens in every mode,
        // including the reserve and mode 4 paths that never call bind.
        registerDownloadListeners();
        downloadBean = DownloadFileBean.buildDownloadFileBean(bean);
        LogUtils.logInfo("GameDownloadHorizontalIBtn", "setGameInfoBean(GameInfo bean, boolean useProgress, int type) " + downloadBean.savePath);
        // Clears any listener left by an earlier binding, such as the open or go-to listeners the
        // item layout puts on this button, so a reused button does not keep them.
        setOnClickListener(null);
        // Mode 1 is a reservation game. If it is already reserved, the bean's gameId goes to
        // onText. Otherwise the button registers itself with GameReserveManager for this game id
        // and shows the R.string.Wa text in the alternate style.
        if (1 == buttonMode) {
            //是预约游戏
            boolean isReserved = GameReserveManager.getInstance().isReserved(true, String.valueOf(bean.id));
            if (isReserved) {
                onText(downloadBean.gameId);
            } else {
                GameReserveManager.getInstance().addListener(ViewUtils.getContext(getContext()), String.valueOf(bean.id), this);
                setText(R.string.Wa);
                applyAlternateStyle();
            }
        } else if (4 == buttonMode) {
            // Mode 4 only shows fixed text; bind is not called, so no download state is attached.
            setText(R.string.T6);
        } else {
            // The default colour list is loaded once and reapplied on every ordinary bind, undoing
            // a colour set by an earlier non-game binding.
            if (defaultTextColors == null) {
                defaultTextColors = getResources().getColorStateList(R.color.K0);
            }
            setTextColor(defaultTextColors);
            bind(downloadBean, useProgress);
        }
    }

    /**
     * 绑定游戏信息
     *
     * @param bean           GameInfo
     * @param useProgress    boolean
     * @param speedSupported boolean
     */
    public void bindGameInfoWithFlag(GameInfo bean, boolean useProgress, boolean speedSupported) {
        // The flag is stored first so it is already in place when bindGameInfo reaches bind; type
        // 0 is passed as the game type.
        this.speedSupported = speedSupported;
        bindGameInfo(bean, useProgress, 0);
    }

    @Override
    public boolean isSpeedSupported() {
        // Once a game is bound, support follows the game's isBoosterGame() value.
        if (gameInfo != null) {
            return gameInfo.isBoosterGame();
        }
        return super.isSpeedSupported();
    }

    public interface DownloadCallback {
        void onDownloadAction();
    }
}
