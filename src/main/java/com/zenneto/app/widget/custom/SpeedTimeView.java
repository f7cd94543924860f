/*
 * Shows the remaining accelerated time, or a membership prompt, and keeps it current from speed
 * callbacks. The caller sets the VIP flag, free limit, end value and free-only mode through
 * update(boolean, int, int, boolean). onGameSpeedTime then derives the time left from each tick
 * and redraws through update(int), which moves the work to the main thread. refreshView picks the
 * texts and sets freeTimeShown, which ActionClickListener reads to choose the page a tap opens.
 * onGameSpeedRunning can turn the countdown off for the current game.
 */
package com.zenneto.app.widget.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.callback.typed.CountCallback;
import app.format.ConfigManager;
import app.time.TimeFormatter;
import app.vpn.speed.listener.VpnSpeedStarter;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

public class SpeedTimeView extends LinearLayout implements OnGameSpeedStatusListener {

    public boolean freeTimeShown;
    public boolean spareFlag;

    public SpeedTimeView(Context context) {
        super(context);
        initView(context, null);
    }

    public SpeedTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SpeedTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public void update(int time) {
        // Redraws that arrive from callback threads are posted to the main looper, because views
        // may only be touched there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    refreshView(time);
                }
            });
        } else {
            refreshView(time);
        }
    }

    public static boolean isFreeTimeShown(SpeedTimeView view) {
        return view.freeTimeShown;
    }

    private void refreshView(int time) {
        // Reset on every redraw, so the flag reflects only the state chosen below.
        freeTimeShown = false;
        if (isVip) {
            // A VIP member sees the renewal prompt, built from freeLimit, only while membership
            // expires within freeLimit; otherwise the whole view is hidden, and actionView
            // visibility is not touched in this branch.
            if (ConfigManager.getInstance().isMemberExpireWithin(freeLimit)) {
                freeTimeShown = true;
                setVisibility(VISIBLE);
                titleView.setText(Html.fromHtml(getResources().getString(R.string.jd, freeLimit)));
                titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.L2, 0, 0, 0);
                timeView.setText("");
                actionView.setText("点此充值会员");
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(VISIBLE);
            actionView.setVisibility(VISIBLE);
            if (freeOnlyMode) {
                // Only free-only mode treats a time of zero or less as used up and marks
                // freeTimeShown; without that mode, a non-positive time still shows the normal
                // title with 00:00:00 from showText.
                if (time <= 0) {
                    freeTimeShown = true;
                    showText(time, "今日剩余免费时长已用完", "开通会员");
                } else {
                    showText(time, getResources().getString(R.string.Fc), getResources().getString(R.string.u9));
                }
            } else {
                showText(time, getResources().getString(R.string.Fc), getResources().getString(R.string.u9));
            }
        }
    }

    public TextView titleView;
    public TextView timeView;
    public TextView actionView;

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.E7, this);
        titleView = findViewById(R.id.UG);
        timeView = findViewById(R.id.SG);
        actionView = findViewById(R.id.TG);
        actionView.setOnClickListener(new ActionClickListener(this));
        // Registered for speed callbacks at construction and on attach, and removed in
        // onDetachedFromWindow.
        VpnSpeedStarter.getInstance().addListener(this);
    }

    public int endTimeMillis;
    public boolean isVip;
    public boolean freeOnlyMode;
    public int freeLimit;

    public void setEndTime(int endTime) {
        this.endTimeMillis = endTime;
    }

    public void setFreeLimit(int freeLimit) {
        this.freeLimit = freeLimit;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setFreeOnlyMode(boolean onlyMode) {
        this.freeOnlyMode = onlyMode;
    }

    private void showText(int time, String title, String action) {
        titleView.setText(title);
        if (time > 0) {
            timeView.setText(TimeFormatter.formatDuration(time, true));
        } else {
            timeView.setText("00:00:00");
        }
        actionView.setText(action);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding stops a second registration from being stacked on the one made in
        // initView when the view is attached.
        VpnSpeedStarter.getInstance().removeListener(this);
        VpnSpeedStarter.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        VpnSpeedStarter.getInstance().removeListener(this);
    }

    public boolean canCountdown = true;


    @Override
    public void onGameSpeedTime(long time) {
        // For example, endTimeMillis 3600 and time 600 give 3000, which goes to countdownListener
        // and to the display; the long difference is narrowed to int. Ticks at or past the end, or
        // while canCountdown is false, change nothing, so the display keeps its last value.
        int timeLeft = (int) (endTimeMillis - time);
        if (timeLeft > 0 && canCountdown) {
            if (countdownListener != null) {
                countdownListener.onCount(timeLeft);
            }
            update(timeLeft);
        }
    }

    @Override
    public void onGameSpeedRunning(int type) {
        if (1 == type) {
            GameSpeedCCBean bean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
            // Only type 1 recomputes the flag. It starts true and becomes false when a region
            // matches the bean's mappingId while the bean is limit-free, or when the game is an
            // assist-plug one. isFakeSpeed also turns it off, but it is checked inside the loop,
            // so it counts only when regions is non-empty.
            canCountdown = true;
            for (RegionInfo regionInfo : bean.regions) {
                if (regionInfo.mappingId == bean.mappingId && bean.isLimitFree
                        || bean.isFakeSpeed()) {
                    canCountdown = false;
                    break;
                }
            }
            if (bean.isAssistPlugGame) {
                canCountdown = false;
            }
        }
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {

    }


    @Override
    public void onStopNetConnectFail() {

    }

    public CountCallback countdownListener;

    public void setCountdownListener(CountCallback callback) {
        this.countdownListener = callback;
    }

    /**
     * 更新加速时长显示
     */
    public void update(boolean isVip, int freeLimit, int endTime, boolean freeOnlyMode) {
        setVip(isVip);
        setFreeLimit(freeLimit);
        setEndTime(endTime);
        setFreeOnlyMode(freeOnlyMode);
        // Redraws with endTime itself as the time shown, before any tick arrives.
        update(endTime);
    }
}
