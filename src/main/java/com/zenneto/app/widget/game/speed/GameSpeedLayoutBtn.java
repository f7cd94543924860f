/*
 * Shows one game's speed state as a clickable row and starts the speed flow when it is tapped.
 * bindItem, or bindSwitchBean, which first stores the switch mode, fills the game fields and picks
 * the saved region. It then redraws through onGameSpeedTime(0) and registers with VpnSpeedStarter,
 * whose callbacks keep the row current. onGameSpeedTime sets region visibility, the mode icon, the
 * text and the background from whether this game is the one being sped up. Taps on the row, the
 * status text and the region area all end in startSpeed, which hands off to GameDetailLauncher.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import app.util.LogUtils;
import app.util.ViewUtils;
import app.common.service.data.CommonPreferences;
import app.common.service.data.SpeedPreferences;
import app.common.service.ui.AppUtils;
import app.vpn.speed.listener.GameDetailLauncher;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.time.TimeFormatter;
import app.common.service.ui.stats.SpeedListEvents;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;

import java.util.List;

public class GameSpeedLayoutBtn extends LinearLayout implements OnGameSpeedStatusListener {
    public OnDetailActionListener detailListener;
    public OnToggleActionListener toggleListener;
    public String titlePrefix = "";
    public String titleSuffix = "";
    public boolean isAssistPlug;
    public boolean isDetail;
    public boolean isInflated;
    public boolean isSwitchSpeed;
    public boolean isStarting;
    public int assistId;
    public String gameId;
    public RegionInfo region;
    public GameSpeedItemBean gameItem;

    public TextView statusText;
    public LinearLayout extraLayout;
    public ViewGroup container;
    public ImageView iconView;
    public LinearLayout regionLayout;
    public int switchMode;
    /**
     * Starts at 1. After the inflation check, setStatus stores it before its early returns for
     * empty or unchanged text, so flags can change while the text does not.
     */
    public int statusFlags = 1;

    public GameSpeedLayoutBtn(Context context) {
        this(context, null);
    }

    public GameSpeedLayoutBtn(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameSpeedLayoutBtn(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setToggleListener(OnToggleActionListener listener) {
        this.toggleListener = listener;
    }

    public void setDetailListener(OnDetailActionListener listener) {
        this.detailListener = listener;
    }

    public void setTitle(String prefix, String suffix) {
        this.titlePrefix = prefix;
        this.titleSuffix = suffix;
    }

    /**
     * Outside detail mode this is always Z0. In detail mode it is A0 for assist-plug games and Z0
     * otherwise.
     */
    public int getSpeedingBackground() {
        if (!isDetail) {
            return R.drawable.Z0;
        }
        return isAssistPlug ? R.drawable.A0 : R.drawable.Z0;
    }

    public int getIdleBackground() {
        if (!isDetail) {
            return R.drawable.Z0;
        }
        return isAssistPlug ? R.drawable.A0 : R.drawable.Z0;
    }

    /**
     * Does nothing before onFinishInflate, because statusText is looked up there. For example,
     * setStatus("", 512) stores 512 and keeps the text, and text equal to the current text,
     * ignoring case, is not set again.
     */
    public void setStatus(String status, int flags) {
        if (!isInflated) {
            return;
        }
        statusFlags = flags;
        if (TextUtils.isEmpty(status)) {
            return;
        }
        if (status.equalsIgnoreCase(statusText.getText().toString())) {
            return;
        }
        statusText.setText(status);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        isInflated = true;
        container = (ViewGroup) findViewById(R.id.Jw);
        iconView = (ImageView) findViewById(R.id.tj);
        iconView.setVisibility(GONE);
        statusText = (TextView) findViewById(R.id.RG);
        extraLayout = (LinearLayout) findViewById(R.id.jx);
        regionLayout = (LinearLayout) findViewById(R.id.Pv);
        // Status-text taps go to ToggleClickListener and region taps go to DetailClickListener.
        // Both end in startSpeed.
        statusText.setOnClickListener(new ToggleClickListener(this));
        regionLayout.setOnClickListener(new DetailClickListener(this));
    }

    @Override
    public void onStopNetConnectFail() {
    }

    @Override
    public void onGameSpeedRunning(int status) {
        if (!isInflated) {
            return;
        }
        // STATUS_STOP redraws the state as if zero time had passed; STATUS_RUNNING only marks
        // starting and stores flags 512 through an empty status.
        if (VPNStatusHelper.STATUS_STOP == status) {
            onGameSpeedTime(0L);
        } else if (VPNStatusHelper.STATUS_RUNNING == status) {
            isStarting = true;
            setStatus("", 512);
        }
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean status) {
    }

    @Override
    public void onGameSpeedTime(long time) {
        if (!isInflated) {
            return;
        }
        // True when VpnSpeedStarter reports this gameId and assistId as the game being sped up.
        // Every branch below depends on it.
        boolean isSelf = VpnSpeedStarter.getInstance().isSameGame(gameId, assistId);
        // The region row is hidden and the padding reset first. The row is shown again only for a
        // game that is not running and has a region. A switch-speed item also needs two switch
        // modes and its stored mode selected.
        regionLayout.setVisibility(View.GONE);
        applyPadding(false);
        if (!isSelf) {
            if (isSwitchSpeed && region != null && this.gameItem.speedGame.isHasTwoSwitchMode() && switchMode != 0 && gameItem.speedGame.mSwitchSpeedItemBean.hasSelectSpeedMode(switchMode)) {
                regionLayout.setVisibility(View.VISIBLE);
                applyPadding(true);
            } else if (!isSwitchSpeed && region != null) {
                regionLayout.setVisibility(View.VISIBLE);
                applyPadding(true);
            }
        }
        // Mode 2 shows D3 and mode 1 shows E3. Any other mode, including the default 0, hides the
        // icon.
        if (switchMode == 2) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.D3, null));
        } else if (switchMode == 1) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.E3, null));
        } else {
            iconView.setVisibility(GONE);
        }
        if (isDetail) {
            LogUtils.logInfo("GameSpeedLayoutBtn", "onGameSpeedTime mIsDetail", isSelf, gameId, assistId);
        } else {
            LogUtils.logInfo("GameSpeedLayoutBtn", "onGameSpeedTime", isSelf, gameId, assistId);
        }
        if (isSelf) {
            // While running, the text is the formatted duration. The other branch writes
            // statusText directly and bypasses setStatus, so statusFlags keep their last value.
            setStatus(TimeFormatter.formatDuration(time, false), 512);
            setBackgroundResource(getIdleBackground());
        } else {
            if (region != null) {
                statusText.setText(region.belongRegion);
            } else {
                // With no region, one of two fixed labels is chosen by isAssistPlug.
                String tip = isAssistPlug ? "打开" : "加速";
                statusText.setText(tip);
            }
            setBackgroundResource(getSpeedingBackground());
        }
    }

    private void applyPadding(boolean isText) {
        int padding = ((int) getResources().getDimension(R.dimen.k0));
        // True drops the right padding and is used when the region row is visible. False pads both
        // sides by the same k0 dimension.
        if (isText) {
            setPadding(padding, 0, 0, 0);
        } else {
            setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Every listener, including null, is wrapped, so a tap on the row always runs startSpeed.
        // bindItem relies on this by passing null.
        super.setOnClickListener(new WrappedClickListener(this, l));
    }

    /**
     * Runs the given listener first, then returns if no item is bound. With no speedGame it only
     * hands the package name to AppUtils.launchApp.
     */
    public void startSpeed(OnClickListener listener, boolean isClick, boolean isShowVpnMask) {
        if (listener != null) {
            listener.onClick(this);
        }
        if (gameItem == null) {
            return;
        }
        if (gameItem.speedGame == null) {
            AppUtils.launchApp(ViewUtils.getContext(GameSpeedLayoutBtn.this.getContext()), gameItem.packageName);
        } else {
            if (!TextUtils.isEmpty(gameItem.packageName)) {
                gameItem.speedGame.packageName = gameItem.packageName;
            }
            if (gameItem.isFakeSpeed()) {
                gameItem.speedGame.fakeSpeedFlag = 2;
            }
            if (gameItem.isNeedGoogleFrame()) {
                gameItem.speedGame.needGoogleGameFrame = 2;
            }
            int specialTipFlag = gameItem.localGame != null ? gameItem.localGame.speedSpecialTipFlag : 1;
            String txt = gameItem.localGame != null ? gameItem.localGame.speedSpecialTip : "";
            if (!isAssistPlug){
                SpeedListEvents.reportSpeedClick();
            }
            // The title suffix is built as suffix-status(name). For example, "x" with status
            // "00:05" and name "G" gives "x-00:05(G)".
            GameDetailLauncher.launch(
                    ViewUtils.getContext(GameSpeedLayoutBtn.this.getContext()),
                    gameItem.speedGame,
                    titlePrefix,
                    titleSuffix + "-" + statusText.getText() + "(" + gameItem.getGameName() + ")",
                    gameItem.isFakeSpeed(),
                    gameItem.isNeedGoogleFrame(),
                    specialTipFlag,
                    txt,
                    isClick,
                    isAssistPlug,
                    isDetail ? 1 : 0,
                    isShowVpnMask
            );

        }
    }

    public void bindItem(GameSpeedItemBean gameItem) {
        // Removes the registration for the previous item before replacing it. On the first bind
        // this passes null.
        VpnSpeedStarter.getInstance().unregisterSpeedListener(this.gameItem, this);
        this.gameItem = gameItem;
        // An item with no speedGame leaves gameId, assistId and region as they were and is not
        // registered again. Only the click wrapper is refreshed.
        if (gameItem.speedGame != null) {
            isAssistPlug = gameItem.speedGame.isAssistPlugGame;
            gameId = gameItem.speedGame.getGameId();
            assistId = gameItem.speedGame.getAssistId();
            region = null;
            List<RegionInfo> regionListNew = this.gameItem.speedGame.regions;
            RegionInfo localRegion = CommonPreferences.getInstance().getRegionInfo(gameId);
            // The region is set only when a saved region's mappingId matches one in the list, and
            // the first match wins. Otherwise it stays null.
            if (localRegion != null && regionListNew != null && regionListNew.size() > 0) {
                for (RegionInfo item : regionListNew) {
                    if (localRegion.mappingId == item.mappingId) {
                        region = item;
                        break;
                    }
                }
            }
            onGameSpeedTime(0);
            VpnSpeedStarter.getInstance().addListener(ViewUtils.getContext(GameSpeedLayoutBtn.this.getContext()), gameId, this);
        }
        setOnClickListener(null);
    }

    public void bindSwitchBean(SwitchSpeedItemBean bean) {
        // The mode must be stored before bindItem, because its onGameSpeedTime call reads
        // switchMode for the region and icon choices.
        isSwitchSpeed = true;
        switchMode = SpeedPreferences.INSTANCE.getSpeedMode(bean.getPackageName());
        bindItem(GameSpeedItemBean.buildItemBean(GameSpeedCCBean.SwitchSpeedBean.buildBean(bean)));
    }

    public void setDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    public interface OnToggleActionListener {
        void onAction();
    }

    public TextView getStatusText() {
        return statusText;
    }
    public LinearLayout getRegionLayout() {
        return regionLayout;
    }



    public interface OnDetailActionListener {
        void onAction();
    }

}
