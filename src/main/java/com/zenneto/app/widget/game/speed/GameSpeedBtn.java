/*
 * Shows a game's speed-up state on a text button and starts the speed-up flow when tapped.
 * bindItem attaches a game item and registers the button with VpnSpeedStarter, which then calls
 * onGameSpeedTime and onGameSpeedRunning to redraw the text and background. A tap goes through
 * SpeedClickListener to startSpeed, which either launches the game's app or opens the game detail
 * screen. updateText is the shared text writer and records textFlags even when it leaves the text
 * unchanged.
 */
package com.zenneto.app.widget.game.speed;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.common.service.ui.AppUtils;
import app.vpn.speed.listener.GameDetailLauncher;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.time.TimeFormatter;
import app.util.ViewUtils;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedLocalBean;

public class GameSpeedBtn extends AppCompatTextView implements OnGameSpeedStatusListener {

    public GameSpeedItemBean gameItem;
    public String gameId;

    /**
     * Set when a RUNNING status arrives; nothing in this class clears it.
     */
    public boolean speedStarted;

    public int textFlags = 1;

    public String statPage = "";
    public String statSource = "";

    public boolean compactMode = false;

    public Callback2 callback;

    public GameSpeedBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a running session whose gameId matches this button counts, so a session for any other
     * game leaves this button showing the idle label and background.
     */
    private void refreshState(long period) {
        setTextColor(getResources().getColor(R.color.game_speed_btn_text));
        if (VpnSpeedStarter.getInstance().isRunning() && VpnSpeedStarter.getInstance().getGameId().equals(gameId)) {
            updateText(TimeFormatter.formatDuration(period, false), 512);
            setBackgroundResource(getRunningBackgroundRes());
        } else {
            setText("加速");
            setBackgroundResource(getIdleBackgroundRes());
        }
    }

    public void setStatInfo(String statInfo, String statSource) {
        this.statPage = statInfo;
        this.statSource = statSource;
    }

    public void bindItem(GameSpeedItemBean item) {
        // Drops the listener registered for the previous item first, so a reused button stops
        // receiving another game's time and status updates.
        VpnSpeedStarter.getInstance().unregisterSpeedListener(gameItem, this);

        this.gameItem = item;

        GameSpeedCCBean speedGame = item.speedGame;
        if (speedGame == null) {
            setText(R.string.game_speed_btn_launch);
        } else {
            this.gameId = speedGame.getGameId();
            // Renders the initial state with a zero duration before the first callback arrives.
            onGameSpeedTime(0L);
            VpnSpeedStarter.getInstance().addListener(ViewUtils.getContext(getContext()), gameId, this);
        }

        // The overridden setOnClickListener wraps even null in a SpeedClickListener, so the button
        // always has a click handler that runs startSpeed.
        setOnClickListener(null);
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean status) {

    }

    @Override
    public void onGameSpeedRunning(int status) {
        if (VPNStatusHelper.STATUS_STOP == status) {
            onGameSpeedTime(0L);
        } else if (VPNStatusHelper.STATUS_RUNNING == status) {
            this.speedStarted = true;
            // Empty text makes updateText return right after storing the flag, so only textFlags
            // becomes 512 and the label stays as it is.
            updateText("", 512);
        }
    }

    @Override
    public void onStopNetConnectFail() {

    }

    @Override
    public void onGameSpeedTime(long period) {
        if (compactMode) {
            // Compact mode checks only whether any session is running, not whether that session
            // belongs to gameId.
            if (VpnSpeedStarter.getInstance().isRunning()) {
                updateText(TimeFormatter.formatDuration(period, false), 512);
            } else {
                setText(R.string.game_speed_btn_compact_idle);
            }
        } else {
            refreshState(period);
        }
    }

    public void startSpeed(OnClickListener listener) {
        // The caller's listener runs before the null check, so it fires even when no item is
        // bound.
        if (null != listener) listener.onClick(this);

        if (null == gameItem) return;

        if (gameItem.speedGame == null) {
            AppUtils.launchApp(ViewUtils.getContext(getContext()), gameItem.packageName);
        } else {

            gameItem.speedGame.packageName = gameItem.packageName;

            if (gameItem.isFakeSpeed()) {
                gameItem.speedGame.fakeSpeedFlag = 2;
            }

            // A flag of 1 and an empty tip are used when the item has no local data.
            int flag = 1;
            String tip = "";

            GameSpeedLocalBean localGame = gameItem.localGame;
            if (null != localGame) {
                flag = localGame.speedSpecialTipFlag;
            }

            localGame = gameItem.localGame;
            if (null != localGame) {
                tip = localGame.speedSpecialTip;
            }

            // The source joins statSource, the current label and the game name, e.g. source
            // "list", label "加速" and game "X" give "list-加速(X)". The last argument is 1 in compact
            // mode and 0 otherwise.
            GameDetailLauncher.launch(ViewUtils.getContext(getContext()), gameItem.speedGame, statPage, statSource + "-" + getText() + "(" + gameItem.getGameName() + ")",
                    gameItem.isFakeSpeed(), gameItem.isNeedGoogleFrame(), flag, tip, compactMode ? 1 : 0);
        }
    }

    public void updateText(String text, int flags) {
        this.textFlags = flags;
        if (TextUtils.isEmpty(text)) return;
        // Skips a case-insensitive match of the current text so an unchanged label is not set
        // again.
        if (text.equalsIgnoreCase(getText().toString())) return;
        super.setText(text);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(new SpeedClickListener(this, listener));
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public int getIdleBackgroundRes() {
        return R.drawable.bg_game_speed_btn;
    }

    public int getRunningBackgroundRes() {
        return R.drawable.bg_game_speed_btn;
    }

    public interface Callback2 {

        void onStateChanged();
    }
}
