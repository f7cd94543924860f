/*
 * Runs the game speed-up detail screen: onViewReady binds the SpeedDetailHolder views and attaches
 * click listeners that call back into onStartClick, onRunningStopClick, onStopClick and the
 * member-center and countText actions, while the GameSpeedStatusCallback methods redraw the screen
 * as the presenter reports progress. gameState holds the last value given to onGameSpeedRunning
 * and gates most actions: the icon tap, net-status updates, onStartSuccess and isEmptyView act
 * only when it is 1. Reported connection failures are retried three times before a blocking dialog
 * appears, and showAd is throttled to one call per five seconds through refreshScheduled.
 */
package com.zenneto.app.fragment.game.speed;

import android.app.Activity;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.qqlogin.UserManager;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.DialogManager;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.ui.game.speed.GameSpeedStatusCallback;
import app.dialog.NoticeDialog;
import app.common.service.report.send.feedback.GameSpeedActivity;
import ui.holder.SpeedDetailHolder;
import app.util.DisplayHelper;
import app.util.ToastUtil;
import app.ui.text.GradientTextSpan;
import app.format.AdDisplayHelper;
import app.callback.loop.DialogControl;
import app.settings.callback.ProgressListener;
import app.common.service.ui.nav.UserPageNavigator;
import app.common.service.ui.stats.EmptyEvents;
import app.mvp.BasePresenter;
import app.time.TimeFormatter;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.ad.AdApplication;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedTopBean;
import com.zenneto.app.dlg.DlgGameHelper;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;
import com.zenneto.app.widget.toolbar.TitleBarLayout;

import java.util.List;

public class GameSpeedDetailNormalFragment extends TitleFragment<GameSpeedActivity> implements GameSpeedStatusCallback {
    /**
     * Set only by onGameSpeedRunning and starting at 0, so no state-1 branch runs before the first
     * status callback.
     */
    public int gameState = 0;

    public SpeedDetailHolder views = new SpeedDetailHolder();

    public static final String TAG = GameSpeedDetailNormalFragment.class.getSimpleName();

    /**
     * True from the moment showAd starts until its five-second reset runs; while true, further
     * showAd calls return at once.
     */
    public boolean refreshScheduled = false;


    @Override
    public void showSpeedTop(GameSpeedTopBean gameSpeedTopBean) {

        GameSpeedTopBean.AppTopic appTopic = gameSpeedTopBean.appTopic;


    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public void loadDefaultData() {
        super.loadDefaultData();
        presenter.loadHelperTypes();
        // Cleared on every load so onStopNetConnectFail, which returns early while it is true, can
        // act again.
        dialogShown = false;

         // With the VPN running and state 1 already recorded, the running layout is redrawn;
         // otherwise noteView stays disabled until onGameSpeedRunning re-enables it, and after two
         // seconds hideSpeedTop calls retryToggleSpeed with false.
         if (VpnSpeedStarter.getInstance().isRunning()) {
            if(1==gameState){
                onGameSpeedRunning(gameState);
            }
        } else {
            views.noteView.setEnabled(false);
            postRunnableDelayed(() -> hideSpeedTop(), 2000L);
        }
        presenter.openWebPage(presenter.getGamePackageName());
    }


    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        // The toolbar is reset before the title settings below; only a TitleBarLayout gets the max
        // length of 200 and the 80 dp padding converted to pixels.
        actionToolbar.reset();
        ActionBasicLayout actionBar = this.actionToolbar;
        if (actionBar instanceof TitleBarLayout) {

            TitleBarLayout titleBarLayout = (TitleBarLayout) actionBar;
            titleBarLayout.setTitleMaxLength(200);
            titleBarLayout.setTitleHorizontalPadding(DisplayHelper.getInstance().dpToPxCached(80.0F));
            titleBarLayout.setTitle(presenter.gameName);
        }

        if (Build.VERSION.SDK_INT <= 22) {

            ToastUtil.getInstance().showMessage("您的手机版本过低可能导致游戏加速失败");
        }

        views.bind(view);

        // noteView and icon listeners forward to onRunningStopClick and onStopClick only after the
        // ViewClickAspect check; actionView gets a NormalStartClickListener.
        views.actionView.setOnClickListener(new NormalStartClickListener(this));
        views.noteView.setOnClickListener(new RunningStopClickListener(this));
        views.icon.setOnClickListener(new StopClickListener(this));

        ImageLoader.getInstance().loadRoundedImageOrBitmap(views.icon, presenter.getIcon(), presenter.getLocalGameIcon());


        // countText gets its screenshot-dependent styling and a click action only when
        // localization is supported; otherwise nothing here sets a listener on it.
        if (presenter.isLocalizationSupported()) {

            refreshSpeedTop();
            views.countText.setOnClickListener(new ActionClickListener(this));


        }

        if(presenter.isAssistPlugGame()){
            views.dateText.setText(R.string.Gc);
            views.actionView.setText(R.string.f7);
            views.noteView.setText(R.string.Da);
        }

        if (presenter.isSwitchGame()) {
            views.noteView.setVisibility(View.GONE);
        }


        // Integer percent of progress: current 37 of total 50 gives 3700 / 50 = 74, shown as
        // "74%"; a total of 0 throws ArithmeticException.
        views.progressView.setListener(new ProgressListener() {
            @Override
            public void onProgress(int current, int total) {
                views.titleView.setText((current * 100 / total) + "%");
            }
        });
        // Placeholder readings until onGameSpeedNetStatus replaces them, which it does only in
        // state 1.
        views.subtitleText.setText("0ms");
        views.valueText.setText("0%");
        views.unitText.setText("0%");
    }


    /**
     * An icon tap calls startOrOpenGame only in state 1; in any other state it does nothing.
     */
    public void onStopClick(View view) {
        if (1==gameState){

            presenter.startOrOpenGame();
        }

    }

    public void onStartClick(View view) {

        // Logged-out users go to the login page instead; the goto event is logged in both cases.
        if(UserManager.getInstance().isLoggedIn()){
            presenter.onDetailStartClick(view);
        }else {
            UserPageNavigator.openLogin(activity);
        }
        EmptyEvents.logGoto(presenter.gameName);

    }



    public void onRunningStopClick(View view) {
        // Gated on VpnSpeedStarter itself rather than gameState, so it can act before the first
        // running callback arrives.
        if (VpnSpeedStarter.getInstance().isRunning()) {
            presenter.startOrOpenGame();

        }
    }


    @Override
    public boolean isEmptyView() {
        // Only state 1 for an assist-plug game shows the stop dialog and returns true; every other
        // case returns false without side effects.
        if (1 == gameState && presenter.isAssistPlugGame()) {
            presenter.showStopDialog();
            return true;
        }
        return false;
    }

    @Override
    public void hideSpeedTop() {
        presenter.retryToggleSpeed(views.actionView, false);
    }

    @Override
    public void refreshSpeedTop() {
        // Same flag that ActionClickListener branches on, so countText's look matches what a tap
        // on it will do.
        if (BoxApplication.instance.isScreenShotEnabled()) {
            views.countText.setBackgroundResource(R.drawable.Y5);
            views.countText.setText(getString(R.string.b9));
            views.countText.setTextColor(getResources().getColor(R.color.o0));

        } else {
            views.countText.setBackgroundResource(R.drawable.X5);
            views.countText.setText(getString(R.string.a9));
            views.countText.setTextColor(getResources().getColor(R.color.n0));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        views.progressView.stopAnimation();
        AdApplication.destroyAd();


    }


    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean vpnNetStatusBean) {
        // Readings update only in state 1; delay and loss come from the bean, while the speed
        // figure is read from VpnSpeedStarter.
        if (1 == gameState) {

             views.subtitleText.setText(vpnNetStatusBean.getMs() + "ms");
             views.valueText.setText(VpnSpeedStarter.getInstance().getSpeedPoint() + "%");
             views.unitText.setText(vpnNetStatusBean.getLostPoint() + "%");

        }

    }

    @Override
    public void onGameSpeedRunning(int state) {
        // Stored first, so any handler called below sees the new state.
        gameState = state;
        // State 5 stops the progress animation and swaps the footer panel for labelText and
        // titleView; state 3 stops the ping sender and finishes the activity.
        if (5 == state) {


            views.progressView.stopAnimation();
            views.labelText.setVisibility(View.VISIBLE);
            views.footerPanel.setVisibility(View.GONE);
            views.titleView.setVisibility(View.VISIBLE);

        } else {
            if (3 == state) {
                onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();

            }
            views.actionView.setClickable(true);
        }

        // The final clickable state of actionView is set here: true for state 1 only, since any
        // other state, including 3 and 5 after the block above, ends at setClickable(false).
        if (1 == state) {
            views.progressView.setVisibility(View.GONE);
            views.labelText.setVisibility(View.GONE);

            views.footerPanel.setVisibility(View.VISIBLE);

            views.titleView.setText(R.string.Ca);
            views.titleView.setVisibility(View.VISIBLE);
            views.actionView.setClickable(true);

            views.noteView.setClickable(true);
            presenter.dismissStopDialog();
            views.statusText.setVisibility(View.VISIBLE);

            // Starts pinging with the current VPN data and stores the package name in the global
            // BoxApplication.extraInfo.
            VPNStatusHelper.sendVPNPingServerStart(activity, VpnSpeedStarter.getInstance().getVPNDataBean());
            presenter.isStarted();


            BoxApplication.extraInfo=   presenter.getGamePackageName();
        } else {
            views.actionView.setClickable(false);
            views.statusText.setVisibility(View.INVISIBLE);
            views.actionView.setVisibility(View.VISIBLE);


        }
        // Re-enabled for every state, undoing the disable done in loadDefaultData when the VPN was
        // not running.
        views.noteView.setEnabled(true);


    }

    @Override
    public void onGameSpeedTime(long time) {
        String formattedTime = TimeFormatter.formatDuration(time, false);
        String textTemplate = "已加速 %s";
        String finalText = String.format(textTemplate, formattedTime);
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(finalText);
        GradientTextSpan gradientSpan = new GradientTextSpan(0xFFCFFFBF, 0xFF26FF93, 0);

        spannableBuilder.setSpan(gradientSpan, 0, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        views.statusText.setText(spannableBuilder);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the share item has an action, but true is returned for every item, so the selection
        // is always consumed here.
        if (itemId == R.id.uy) {
            presenter.shareGame();
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.public__2;
    }

    @Override
    public String getPageName() {
        return "GameSpeedDetailFragment";
    }


    @Override
    public void onResume() {
        super.onResume();


        showAd();


    }

    private void showAd() {
        // Throttle: with a call at 0 s showing the ad, a resume at 3 s returns here and one at 6 s
        // shows it again, because the posted runnable clears the flag after 5000 ms.
        if (refreshScheduled) {
            return;
        }
        refreshScheduled = true;
        BoxApplication.instance.postDelayedOnUi(new Runnable() {
            @Override
            public void run() {
                refreshScheduled = false;
            }
        }, 5000L);
        // show and dismiss toggle timeText through setPanelVisible; setCancelable empties both ad
        // containers whatever its argument.
        AdDisplayHelper.getInstance().showAd(activity, views.headerPanel, views.leftPanel, 2, new DialogControl() {

            @Override
            public void dismiss() {

                setPanelVisible(false);
            }

            @Override
            public void setCancelable(boolean cancelable) {
                views.headerPanel.removeAllViews();
                views.leftPanel.removeAllViews();

            }

            @Override
            public void show() {
                setPanelVisible(true);
            }
        });
    }

    /**
     * Toggles timeText, then plays the R.anim.d animation and attaches a fresh
     * MemberCenterClickListener on every call, whether showing or hiding.
     */
    private void setPanelVisible(boolean visible) {
        if (visible) {
            views.timeText.setVisibility(View.VISIBLE);
        } else {
            views.timeText.setVisibility(View.GONE);

        }
        Animation shakeAnimation = AnimationUtils.loadAnimation(BoxApplication.instance, R.anim.d);

        views.timeText.startAnimation(shakeAnimation);
        views.timeText.setOnClickListener(new MemberCenterClickListener(this));

    }

    public static Activity getHostActivity(GameSpeedDetailNormalFragment fragment) {
        return fragment.activity;
    }

    @Override
    public void onStartSuccess() {
        // Replays the running layout when a start succeeds after state 1 was already recorded.
        if (1 == gameState) {
            onGameSpeedRunning(gameState);
        }
    }

    /**
     * Kept so a second failure while the dialog is on screen does not build another one.
     */
    public NoticeDialog retryDialog;
    /**
     * Starts at 0 and is only incremented, so once three retries are used every later failure goes
     * to the dialog branch.
     */
    public int retryCount;
    /**
     * Static, so it is shared by all instances. Only loadDefaultData resets it.
     */
    public static boolean dialogShown;

    @Override
    public void onStopNetConnectFail() {
        // Order of checks: a visible dialog or a set dialogShown ignores the failure; otherwise
        // failures one to three call retryToggleSpeed(actionView, true) with retryCount ending at
        // 1, 2, 3, and the fourth builds the dialog.
        if (retryDialog != null && retryDialog.isShowing()) {
            return;
        }
        if (dialogShown) {
            return;
        }
        if (retryCount < 3) {
            retryCount++;
            presenter.retryToggleSpeed(views.actionView, true);
        } else {
            // Not cancelable and with a single button, so the only way out is the sure callback,
            // which calls stopScreenShot, sends the VPN-stopped notice and finishes the activity.
            retryDialog = new NoticeDialog(activity)
                    .setTitleRes(R.string.U0)
                    .setContent(getString(R.string.j0))
                    .setSureText(getString(R.string.o0))
                    .setSureCallback((view, dialog) -> {
                        BoxApplication.instance.stopScreenShot();
                        VPNStatusHelper.sendVPNHasStopNow(activity);

                        activity.finish();
                    })
                    .setSingleButton(true);
            retryDialog.setCancelable(false);
            DialogManager.getInstance().showDialogInItsContext(retryDialog);
        }


    }

    private void showHelperDialog(List<GameHelperTypeItemBean> gameHelperTypes,String gameName) {
        DlgGameHelper dialog = new DlgGameHelper(activity, gameHelperTypes, gameName, () -> {
        });
        DialogManager.getInstance().showDialogInItsContext(dialog);
    }

    @Override
    public void showHelperTypes(List<GameHelperTypeItemBean> gameHelperTypes, String gameName) {
        // Each call replaces the previous dateText listener; the dialog opens only for logged-in
        // users, and the event is logged either way.
        views.dateText.setOnClickListener((View v) -> {



             if (UserManager.getInstance().isLoggedIn()){
                 showHelperDialog(gameHelperTypes, gameName);

             }else {
                 UserPageNavigator.openLogin(activity);
             }

            EmptyEvents.logElse(presenter.gameName);
        });
    }

    @Override
    public void finishActivity() {
        // Goes through onBackPressed rather than finish, so the activity's own back handling runs.
        this.activity.onBackPressed();
    }

    /**
     * Same field as getVipPresenter; callers cast it to GameSpeedActivity.
     */
    public static BasePresenter getPresenter(GameSpeedDetailNormalFragment fragment) {
        return fragment.presenter;
    }


    public static BasePresenter getVipPresenter(GameSpeedDetailNormalFragment fragment) {
        return fragment.presenter;
    }


    public static SpeedDetailHolder getViews(GameSpeedDetailNormalFragment fragment) {
        return fragment.views;
    }

    public static boolean setRefreshScheduled(GameSpeedDetailNormalFragment fragment, boolean scheduled) {
        fragment.refreshScheduled = scheduled;
        return scheduled;
    }

    public static void changePanelVisible(GameSpeedDetailNormalFragment fragment, boolean visible) {
        fragment.setPanelVisible(visible);
    }


}
