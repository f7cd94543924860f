/*
 * Custom layout that shows the basic or the smart acceleration channel and switches between them.
 * On inflation it reads the saved channel, falls back to basic when smart is not ready, and
 * displays that channel. A tap on the switch button flips the channel after checks on OS version
 * and login. Switching to smart also needs VIP status and a network connection; otherwise a VPN
 * dialog or a settings prompt appears instead. A switch shows a progress dialog for two seconds,
 * then records the mode, saves it and animates the status text, and a running speed VPN is stopped
 * after user confirmation.
 */
package com.zenneto.app.widget.game.speed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.callback.ActionListener;
import app.common.service.data.CommonPreferences;
import app.qqlogin.UserManager;
import app.common.service.ui.dialog.DialogManager;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.vpn.speed.listener.GameDetailLauncher;
import app.format.SettingsLauncher;
import app.common.service.ui.nav.UserPageNavigator;
import app.dialog.BaseDialog;
import app.dialog.NoticeDialog;
import app.common.view.listener.DialogListener;
import app.util.NetworkUtils;
import app.util.HandlerUtils;
import app.util.ViewUtils;
import app.util.ToastUtil;

import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

public class GameSpeedTwoChannelLayout extends ConstraintLayout implements ActionListener {

    /**
     * 基础
     */
    public static final int BASIC = 0;
    /**
     * 智能
     */
    public static final int SMART = 1;
    /**
     * 准备就绪
     */
    public static final int STATE_READY = 3;
    /**
     * 智能通道请先授权
     */
    public static final int STATE_NEED_AUTH = 4;
    /**
     * 需要登录
     */
    public static final int STATE_NEED_LOGIN = 5;

    /**
     * Both views are bound in onFinishInflate and are null before it runs.
     */
    public TextView statusView;
    public TextView switchButton;

    /**
     * This field is static, so every instance shares one current mode, and getChannelMode can read
     * it without a view.
     */
    public static int channelMode;

    /**
     * Delayed steps of a switch are posted here so that they run on the main thread.
     */
    public Handler mainHandler;

    public GameSpeedTwoChannelLayout(@NonNull Context context, @Nullable AttributeSet laPo) {
        super(context, laPo);
        mainHandler = new Handler(Looper.getMainLooper());
    }


    // 刷新通道显示，showTips 为 true 时带切换动画与提示
    private void updateChannelView(int channel, boolean showTips) {
        // This sets the status text and icon for the channel; any value other than SMART shows the
        // basic channel.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                String channelText = null;
                if (SMART == channel) {
                    channelText = getResources().getString(R.string.Lc);
                    statusView.setText(getResources().getString(R.string.Kc));
                    statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.H3,0,0,0);
                } else {
                    channelText = getResources().getString(R.string.Jc);
                    statusView.setText(getResources().getString(R.string.Ic));
                    statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.G3,0,0,0);
                }
                if (showTips) {
                    ToastUtil.getInstance().show2(channelText + "切换成功");
                }
            }
        };
        // The status fades out for 1 s, then fades back in for 1 s. The text swap runs at the
        // start of the fade-in, while alpha is 0, so the change is hidden.
        if (showTips) {
            // 启动动画
            ObjectAnimator animatorOut = ObjectAnimator.ofFloat(statusView, "alpha", 1, 0).setDuration(1000);
            ObjectAnimator animatorIn = ObjectAnimator.ofFloat(statusView, "alpha", 0, 1).setDuration(1000);
            animatorIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    runnable.run();
                }
            });
            AnimatorSet debounceAnimatorSet = new AnimatorSet();
            debounceAnimatorSet.play(animatorOut).before(animatorIn);
            debounceAnimatorSet.start();
        } else {
            runnable.run();
        }
        // The preference is written at once, before the animated text swap. This method never
        // changes channelMode; its callers do that.
        CommonPreferences.getInstance().setTwoChannelMode(channel);
    }

    public static int getChannelMode() {
        return channelMode;
    }

    /**
     * With resetToBasic true the saved value is skipped. A saved SMART drops to BASIC unless the
     * state is READY. For example, a stored SMART with a non-VIP user becomes BASIC, and
     * updateChannelView then overwrites the preference with BASIC.
     */
    private int resolveChannelMode(boolean resetToBasic) {
        int channel = resetToBasic ? BASIC : CommonPreferences.getInstance().getTwoChannelMode();
        if (SMART == channel) {
            if(STATE_READY != getChannelState()){
                channel = BASIC;
            }
        }
        channelMode = channel;
        updateChannelView(channelMode, false);
        return channelMode;
    }

    /**
     * 获取通道状态
     */
    private int getChannelState() {
        // The VIP check comes first, so a non-VIP user with no network gets STATE_NEED_LOGIN, not
        // STATE_NEED_AUTH.
        if (!UserManager.getInstance().isVip()) {
            return STATE_NEED_LOGIN;
        }
        // 检查服务是否准备就绪
        if (!NetworkUtils.getInstance().hasNetworkConnection()) {
            return STATE_NEED_AUTH;
        }
        return STATE_READY;
    }

    /**
     * This is used only while the speed VPN is running. On confirm it calls switchChannel with a
     * follow-up that stops the VPN and later reopens the game that was being accelerated.
     */
    private void showSwitchDialog(final int channel) {
        String channelText = null;
        if (BASIC == channel) {
            channelText =  "基础";
        } else {
            channelText  ="智能";
        }
        NoticeDialog switchNodeDialog = new NoticeDialog(getContext());
        switchNodeDialog.setTitleText(getResources().getString(R.string.Z1));
        switchNodeDialog.setContent(getResources().getString(R.string.Y1, channelText));
        switchNodeDialog.setCancelText(getResources().getString(R.string.X1));
        switchNodeDialog.setSureText(getResources().getString(R.string.a2));
        switchNodeDialog.setHideClose(true);
        switchNodeDialog.setSureCallback(new DialogListener() {
            @Override
            public void onButtonClick(View v, AlertDialog dialog) {
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        GameSpeedCCBean selectGameData = null;
                        if (VpnSpeedStarter.getInstance().isRunning()) {
                            BoxApplication.instance.stopScreenShot();
                            // The game data is read before the stop notice is sent, while the VPN
                            // still reports it.
                            selectGameData = VpnSpeedStarter.getInstance().parseSpeedGameCC();
                            VPNStatusHelper.sendVPNHasStopNow(BoxApplication.instance);
                        }
                        GameSpeedCCBean finalSelectGameData = selectGameData;
                        // After 500 ms the game detail page opens, but only if game data was
                        // captured and its game id is non-empty. The full timeline is confirm, 2 s
                        // of progress, the switch, the VPN stop, then 500 ms to launch.
                        HandlerUtils.postDelayed(mainHandler, new Runnable() {
                            @Override
                            public void run() {
                                if (null != finalSelectGameData
                                        && !TextUtils.isEmpty(finalSelectGameData.getGameId())) {
                                    GameDetailLauncher.launch(ViewUtils.getContext(getContext()), finalSelectGameData, "", "",
                                            finalSelectGameData.isFakeSpeed(),
                                            finalSelectGameData.isNeedGoogleFrame(), 1, "", 0);
                                }
                            }
                        }, 500);
                    }
                };
                switchChannel(channel, runnable);
            }
        });
        DialogManager.getInstance().showDialogInItsContext(switchNodeDialog);
    }

    /**
     * SMART goes through the state checks and may show a tips dialog first, and only a READY state
     * reaches switchRunnable. Any other channel switches right away.
     */
    private void switchChannel(final int channel,final Runnable runnable) {
        final Runnable switchRunnable = new Runnable() {
            @Override
            public void run() {
                // The progress dialog stays up for 2 s. After that the mode is set, the view is
                // animated with a toast, and then the optional follow-up runs.
                DialogManager.getInstance().showProgressDialog(getContext(),channel );
                HandlerUtils.postDelayed(mainHandler, new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.getInstance().dismissAll(getContext());
                        setChannelMode(channel);
                        updateChannelView(channel, true);
                        if(null != runnable){
                            runnable.run();
                        }
                    }
                }, 2 * 1000);
            }
        };
        if (SMART == channel) {
            // Each check calls getChannelState again and returns early, so a blocked switch leaves
            // the mode and the preference unchanged.
            if (STATE_NEED_LOGIN == getChannelState()) {
                DialogManager.getInstance().showVpnDialog(getContext());
                return;
            }
            if (STATE_NEED_AUTH == getChannelState()) {
                showConfirmDialog();
                return;
            }
            // When the tips flag is set, the switch waits until the list dialog reports its
            // release.
            if (CommonPreferences.getInstance().isSmartTipsVisible()) {
                DialogManager.getInstance().showVpnListDialog(getContext(), new BaseDialog.ReleaseListener() {
                    @Override
                    public void onRelease() {
                        switchRunnable.run();
                    }
                });
            } else {
                switchRunnable.run();
            }
            return;
        } else {
            switchRunnable.run();
            return;
        }
    }

    /**
     * Shown when smart is blocked by the network check. Confirm opens the settings screen; no
     * cancel callback is set here.
     */
    private void showConfirmDialog() {
        NoticeDialog noticeDialog = new NoticeDialog(getContext());
        noticeDialog.setTitleText(getResources().getString(R.string.T0));
        noticeDialog.setContent(getResources().getString(R.string.d2));
        noticeDialog.setCancelText(getResources().getString(R.string.F));
        noticeDialog.setSureText(getResources().getString(R.string.n0));
        noticeDialog.setHideClose(true);
        noticeDialog.setSureCallback(new DialogListener() {
            @Override
            public void onButtonClick(View v, AlertDialog dialog) {
                SettingsLauncher.openSettings(getContext());
            }
        });
        DialogManager.getInstance().showDialogInItsContext(noticeDialog);
    }

    /**
     * 设置通道模式
     */
    public static int setChannelMode(int channel) {
        channelMode = channel;
        return channel;
    }

    @Override
    public void dispatchAction(int action) {
        // Action 3 forces the channel back to BASIC and refreshes the view without a toast.
        if (3 == action) {
            resolveChannelMode(true);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listens to UserManager only while attached, and detaching removes it, so the
        // manager does not keep a detached view.
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        statusView = findViewById(R.id.sG);
        switchButton = findViewById(R.id.jG);
        // This runs after the views are bound, because updateChannelView writes to statusView.
        resolveChannelMode(false);
        switchButton.setOnClickListener(v -> {
            // Devices below API 23 cannot switch at all.
            if (Build.VERSION.SDK_INT < 23) {
                ToastUtil.getInstance().show2("当前手机系统版本无法支持该功能，请升级手机系统版本");
                return;
            }
            if (!UserManager.getInstance().isLoggedIn()) {
                ToastUtil.getInstance().show2("只有登录账号才能使用游戏加速功能哦!");
                UserPageNavigator.openLogin(getContext());
                return;
            }
            // This toggles the mode: BASIC becomes SMART, and any other value becomes BASIC.
            final int channel = BASIC == channelMode ? SMART : BASIC;
            // While the VPN runs, the user must confirm and the VPN is restarted afterward.
            // Otherwise the switch happens with no follow-up.
            if (VpnSpeedStarter.getInstance().isRunning()) {
                showSwitchDialog(channel);
            } else {
                switchChannel(channel, null);
            }
        });
    }
}
