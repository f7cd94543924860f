/*
 * Runs the game speed-up screen. It fills the running view with the presenter's game icon and
 * name, and routes connect clicks to the presenter, or to the login page when no user is logged
 * in. It shows state, time and network callbacks in runningView and statusView. runningState holds
 * the last state given to onGameSpeedRunning. The two click listener classes read it through
 * static accessors, and it also decides the back-press toast and the status view's flag.
 */
package com.zenneto.app.fragment.game.speed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import app.common.view.listener.DialogListener;
import app.mvp.BasePresenter;
import app.util.ToastUtil;
import app.format.ConfigManager;
import app.common.service.ui.dialog.DialogManager;
import app.time.TimeFormatter;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.common.service.ui.nav.UserPageNavigator;
import app.qqlogin.UserManager;
import app.dialog.NoticeDialog;
import app.common.service.report.send.feedback.GameSpeedActivity;
import app.ui.game.speed.GameSpeedStatusCallback;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.app.R;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedTopBean;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.game.speed.GameSpeedDetailRunningView;
import com.zenneto.app.widget.game.speed.GameSpeedDetailStatusView;

import java.util.List;

import ken.android.view.FindView;

/**
 * 加速页面
 */
public class GameSpeedDetailNewFragment extends TitleFragment<GameSpeedActivity>
        implements GameSpeedStatusCallback {

    public static final String TAG = GameSpeedDetailNewFragment.class.getSimpleName();

    @FindView(R.id.Oc)
    public GameSpeedDetailRunningView runningView;
    @FindView(R.id.Pc)
    public GameSpeedDetailStatusView statusView;
    @FindView(R.id.Qc)
    public ViewGroup container;
    /** 加速状态*/
    public int runningState = 0;
    public View rootView;

    /**
     * These static accessors give the presenter, activity and state to the separate listener
     * classes; the three presenter getters all return the same object.
     */
    public static BasePresenter getPresenterForStart(GameSpeedDetailNewFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForRetry(GameSpeedDetailNewFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityOf(GameSpeedDetailNewFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter getPresenterForDialog(GameSpeedDetailNewFragment fragment) {
        return fragment.presenter;
    }

    public static int getRunningState(GameSpeedDetailNewFragment fragment) {
        return fragment.runningState;
    }

    /**
     * Only a logged-in user starts the speed-up, and the presenter gets the clicked view; anyone
     * else is sent to login and nothing starts.
     */
    public void onConnectClick(View view) {
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.onStartClick(view);
        } else {
            UserPageNavigator.openLogin(activity);
        }
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        actionToolbar.reset();
        runningView.loadIcon(presenter.getLocalGameIcon());
        runningView.setTitle(presenter.getGameName());
        runningView.setClickable(true);
        // Both halves start disabled and become clickable once onGameSpeedRunning reports a state
        // other than 5. The listeners hold this fragment, so they read runningState when clicked,
        // not when created.
        runningView.setLeftClickable(false);
        runningView.setLeftClickListener(new StartClickListener(this));
        runningView.setRightClickable(false);
        runningView.setRightClickListener(new RetryClickListener(this));
        if (ConfigManager.getInstance().isLegacyMode()) {
            onFirstRun();
        }
    }

    @Override
    public String getPageName() {
        return "GameSpeedDetailFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.u2;
    }

    @Override
    public boolean isEmptyView() {
        // In state 5 this shows a toast and returns true; every other state returns false and
        // shows nothing.
        if (5 == runningState){
            ToastUtil.getInstance().showResource(R.string.Vd);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void handleBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void refreshSpeedTop() {
    }

    @Override
    public void hideSpeedTop() {
        // Hiding the top section behaves like a connect click on runningView, including the login
        // check.
        onConnectClick(runningView);
    }

    @Override
    public void showHelperTypes(List<GameHelperTypeItemBean> types, String type) {}

    @Override
    public void showSpeedTop(GameSpeedTopBean bean) {}

    @Override
    public CharSequence getTitleText() {
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The running view is reset after the base class's destroy handling.
        runningView.reset();
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean bean) {
        // Delay and lost points come from the bean, and the speed point from the global starter.
        // The flag is false only in state 1, so state 3 passes true.
        statusView.updateValues(
                String.valueOf(bean.getMs()),
                String.valueOf(bean.getLostPoint()),
                String.valueOf(VpnSpeedStarter.getInstance().getSpeedPoint()),
                1 != runningState
        );
    }

    @Override
    public void onGameSpeedRunning(int state) {
        // The state is saved first, so the listeners and isEmptyView see it even when the activity
        // finishes below.
        runningState = state;
        if (5 != state) {
            if (3 == state) {
                // In state 3 a fresh bean clears the status values and the ping is stopped before
                // the activity finishes; the buttons and status below are still updated.
                onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            // Every state except 5 enables both halves; state 5 leaves them as they were.
            runningView.setLeftClickable(true);
            runningView.setRightClickable(true);
        }
        if (1 == state) {
            // In state 1 the ping starts with the starter's VPN data. startSpeed(false) runs only
            // if the presenter has not started, so repeated state 1 reports don't start it twice.
            VPNStatusHelper.sendVPNPingServerStart(activity,
                    VpnSpeedStarter.getInstance().getVPNDataBean());
            if (!presenter.isStarted()) {
                presenter.startSpeed(false);
            }
        }
        // The status is applied for every state, including 5.
        runningView.setStatus(state);
    }

    @Override
    public void onGameSpeedTime(long time) {
        // The elapsed time is formatted with the true flag and placed into the n9 string.
        runningView.setStatusText(getResources().getString(
                R.string.n9,
                TimeFormatter.formatDuration(time, true)
        ));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation runs only while the fragment is resumed.
        runningView.stopAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        runningView.startAnimation();
    }

    @Override
    public void onStartSuccess() {
        // Replays the state 1 handling, which starts the ping and speed-up if needed. Any other
        // stored state ignores this success.
        if (1 == runningState) {
            onGameSpeedRunning(runningState);
        }
    }

    @Override
    public void onStopNetConnectFail() {
        // The view shows status 3, but runningState keeps its old value, because
        // onGameSpeedRunning is not called.
        runningView.setStatus(3);
        NoticeDialog dialog = new NoticeDialog(activity)
                .setTitleRes(R.string.T0)
                .setContent(getString(R.string.j0))
                .setSureText(getString(R.string.h0))
                .setSureCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View view, AlertDialog dialog) {
                        // Confirming retries the start with runningView; cancelling finishes the
                        // activity.
                        presenter.onStartClick(runningView);
                    }
                })
                .setCancelCallback(new DialogListener() {
                    @Override
                    public void onButtonClick(View view, AlertDialog dialog) {
                        activity.finish();
                    }
                });
        // Cancelling is turned off, so the dialog is meant to close through one of its two
        // buttons.
        dialog.setCancelable(false);
        DialogManager.getInstance().showDialogInItsContext(dialog);
    }

    private void onFirstRun() {
    }
}
