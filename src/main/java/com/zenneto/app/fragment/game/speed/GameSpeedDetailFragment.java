/*
 * Detail screen for speeding up one game, driven by its presenter through the
 * GameSpeedStatusCallback methods. onViewReady sets up the toolbar, the speed circle, the VIP and
 * tool buttons, and leaves the tool buttons disabled. loadDefaultData then asks the presenter for
 * helper types, the top banner and a web page, and each onResume may load ads that choose the
 * layout for the floating button. speedState holds the last state from onGameSpeedRunning and
 * gates most actions, where 1 means running. The running UI appears only when state 1 arrives
 * while the circle is expanded, so every path that expands the circle replays state 1. Stop
 * failures are retried through retryCount before a final dialog closes the activity.
 */
package com.zenneto.app.fragment.game.speed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import app.common.service.text.StyleSpan2;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.EmptyEvents;
import app.format.ConfigManager;
import app.common.service.ui.dialog.DialogManager;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.ui.game.speed.GameSpeedStatusCallback;
import app.dialog.FeedbackDialog;
import app.dialog.NoticeDialog;
import app.common.service.report.send.feedback.GameSpeedActivity;
import app.util.DisplayHelper;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.mvp.BasePresenter;
import app.qqlogin.UserManager;
import app.common.service.ui.nav.UserPageNavigator;
import app.callback.loop.DialogControl;
import app.format.AdDisplayHelper;
import app.util.ChannelConfig;
import app.time.TimeFormatter;
import app.ui.text.GradientTextSpan;

import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.zenneto.ad.AdApplication;
import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.speed.GameHelperTypeItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedTopBean;
import com.zenneto.app.dlg.DlgGameHelper;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.game.speed.GameSpeedDetailCircleView;
import com.zenneto.app.widget.toolbar.TitleBarLayout;

import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class GameSpeedDetailFragment extends TitleFragment<GameSpeedActivity> implements GameSpeedStatusCallback {
    public static final String TAG = GameSpeedDetailFragment.class.getSimpleName();
    /**
     * Static, so it is shared by every instance. loadDefaultData resets it to false. While it is
     * true, onStopNetConnectFail updates the circle but neither retries nor shows the stop dialog.
     */
    public static boolean stopPromptDisabled = false;
    @FindView(R.id.Y6)
    public View topicView;
    @FindView(R.id.ia)
    public TextView topicTitleText;
    @FindView(R.id.LG)
    public TextView loginTipText;

    @FindView(R.id.U6)
    public FrameLayout helperContainer;

    @FindView(R.id.KG)
    public TextView helperTitle;
    @FindView(R.id.W6)
    public FrameLayout floatingButton;
    @FindView(R.id.V6)
    public FrameLayout vipButtonContainer;
    @FindView(R.id.NG)
    public TextView vipButtonText;
    @FindView(R.id.Dc)
    public GameSpeedDetailCircleView speedCircleView;
    @FindView(R.id.Ic)
    public TextView pingText;
    @FindView(R.id.Fc)
    public TextView lossRateText;
    @FindView(R.id.Lc)
    public TextView speedPointText;
    @FindView(R.id.id)
    public TextView accelerationTimeText;
    @FindView(R.id.Id)
    public AppCompatTextView openToolButton;
    @FindView(R.id.Jd)
    public TextView closeToolButton;
    @FindView(R.id.WH)
    public TextView toolHintText;
    @FindView(R.id.kH)
    public AppCompatTextView toolStatusText;
    @FindView(R.id.Kc)
    public LinearLayout panelFirst;
    @FindView(R.id.Jc)
    public ImageView arrowFirst;
    @FindView(R.id.Nc)
    public LinearLayout panelSecond;
    @FindView(R.id.Mc)
    public ImageView arrowSecond;
    @FindView(R.id.Hc)
    public LinearLayout panelThird;
    @FindView(R.id.Gc)
    public ImageView arrowThird;
    @FindView(R.id.QI)
    public View dividerView;
    @FindView(R.id.jA)
    public ConstraintLayout rootLayout;
    @FindView(R.id.Fv)
    public FrameLayout adContainerLeft;
    @FindView(R.id.Gv)
    public FrameLayout adContainerRight;
    public FeedbackDialog netStatusHelper;
    /**
     * Incremented once per retry in onStopNetConnectFail. While it is 0, 1 or 2 the stop is
     * retried, and once it reaches 3 the stop dialog is shown instead.
     */
    public int retryCount;//停止加速失败的retry次数
    /**
     * Passed to speedCircleView.applyState on every state change. No shown code sets it to
     * anything other than true.
     */
    public boolean autoConnect = true;
    /**
     * State 1 gates the net status text, onStopClick, isEmptyView and the replay after expansion.
     * onGameSpeedRunning finishes the activity on state 3 and skips re-enabling the close button
     * on state 5.
     */
    public int speedState = 0;//游戏加速状态 1运行中
    /**
     * Throttle flag for loadAd, cleared 5 seconds after each ad request.
     */
    public boolean adShowing = false;

    /**
     * Used by VipButtonClick, which lives outside this class. It returns the same presenter as
     * presenterOf.
     */
    public static BasePresenter permissionPresenterOf(GameSpeedDetailFragment fragment) {
        return fragment.presenter;
    }

    public static Activity hostActivityOf(GameSpeedDetailFragment fragment) {
        return fragment.activity;
    }

    /**
     * When isPortrait is true, the three panels lose their background and arrows and take the
     * smaller T2 padding. When it is false, they get the H5 background, visible arrows and S2
     * padding. The isAdded guard is needed because getResources on a detached fragment throws
     * IllegalStateException.
     */
    private void applyPanelStyle(boolean isPortrait) {
        if (!isAdded()) {
            return;
        }
        Drawable panelBackground = ResourcesCompat.getDrawable(getResources(), R.drawable.H5, null);
        int padding = (int) getResources().getDimension(R.dimen.S2);
        int arrowVisibility = View.VISIBLE;
        if (isPortrait) {
            panelBackground = null;
            arrowVisibility = View.GONE;
            padding = (int) getResources().getDimension(R.dimen.T2);
        }
        arrowFirst.setVisibility(arrowVisibility);
        arrowSecond.setVisibility(arrowVisibility);
        arrowThird.setVisibility(arrowVisibility);
        panelFirst.setBackground(panelBackground);
        panelSecond.setBackground(panelBackground);
        panelThird.setBackground(panelBackground);
        panelFirst.setPadding(padding, padding, padding, padding);
        panelSecond.setPadding(padding, padding, padding, padding);
        panelThird.setPadding(padding, padding, padding, padding);
    }

    /**
     * The config flag picks between two strategies. When the flag is off, the constraints of the
     * floating button and of X6 are rewired. When it is on, only paddings, the divider height and
     * the circle layout change.
     */
    private void updateFloatingLayout(boolean isPortrait) {
        if (!isAdded()) {
            return;
        }
        applyPanelStyle(isPortrait);

        if (!ConfigManager.getInstance().isSpeedPageAdStyleButtonEnabled()) {
            int floatingButtonId = floatingButton.getId();
            if (isPortrait) {
                ConstraintSet constraintSet = new ConstraintSet();
                // Cloning copies the current constraints, so only the edges touched below change.
                // The opposite edge is cleared before each connect, because a view constrained on
                // both top and bottom would be centered between them and not pinned to one side.
                constraintSet.clone(rootLayout);
                constraintSet.clear(floatingButtonId, ConstraintSet.BOTTOM);
                constraintSet.clear(R.id.X6, ConstraintSet.BOTTOM);
                // In portrait the stack runs downward: the floating button sits below the
                // acceleration time text (R.id.id), and X6 sits below the floating button (W6).
                constraintSet.connect(floatingButtonId, ConstraintSet.TOP, R.id.id, ConstraintSet.BOTTOM);
                constraintSet.connect(R.id.X6, ConstraintSet.TOP, R.id.W6, ConstraintSet.BOTTOM);
                constraintSet.setMargin(R.id.X6, ConstraintSet.TOP, (int) getResources().getDimension(R.dimen.U2));
                constraintSet.applyTo(rootLayout);
            } else {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(rootLayout);
                constraintSet.clear(floatingButtonId, ConstraintSet.TOP);
                constraintSet.clear(R.id.X6, ConstraintSet.TOP);
                // In landscape the stack is anchored from the bottom: X6 sits above Ec, and the
                // floating button sits above X6.
                constraintSet.connect(floatingButtonId, ConstraintSet.BOTTOM, R.id.X6, ConstraintSet.TOP);
                constraintSet.connect(R.id.X6, ConstraintSet.BOTTOM, R.id.Ec, ConstraintSet.TOP);
                constraintSet.setMargin(floatingButtonId, ConstraintSet.BOTTOM, (int) getResources().getDimension(R.dimen.U2));
                constraintSet.setMargin(R.id.X6, ConstraintSet.BOTTOM, (int) getResources().getDimension(R.dimen.Q2));
                constraintSet.applyTo(rootLayout);
            }
        } else {
            int topMargin = (int) getResources().getDimension(R.dimen.V2);
            int paddingBottom = (int) getResources().getDimension(R.dimen.O2);
            // Portrait takes the W2 top padding and P2 divider height, and otherwise V2 and O2 are
            // used.
            if (isPortrait) {
                topMargin = (int) getResources().getDimension(R.dimen.W2);
                int portraitPaddingBottom = (int) getResources().getDimension(R.dimen.P2);
                paddingBottom = portraitPaddingBottom;
            }
            accelerationTimeText.setPadding(0, topMargin, 0, 0);
            DisplayHelper.getInstance().setViewSize(dividerView, -2, paddingBottom);
            speedCircleView.applyLayout(isPortrait);
        }
    }

    /**
     * A new click listener is attached on every call, replacing the previous one. The layout pass
     * runs last, once the button is visible.
     */
    private void showFloatingButton(boolean isPortrait) {
        floatingButton.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(BoxApplication.instance, R.anim.d);
        floatingButton.startAnimation(animation);
        floatingButton.setOnClickListener(new GameSpeedDetailFragment$FloatingButtonClick(this));
        updateFloatingLayout(isPortrait);
    }


    /**
     * Runs on every onResume. The guard lets at most one ad request through per 5 seconds. For
     * example, resumes at 0 s, 3 s and 6 s request ads at 0 s and 6 s only.
     */
    private void loadAd() {
        if (adShowing){
            return;
        }
        adShowing=true;

        BoxApplication.instance.postDelayedOnUi(()->{
            adShowing=false;
        },5000);
        // The ad helper's callbacks drive the layout. show lays out for portrait and dismiss lays
        // out for landscape. setCancelable empties both ad containers and restyles the panels,
        // using its argument as isPortrait.
        AdDisplayHelper.getInstance().showAd(activity, adContainerLeft, adContainerRight, 2, new DialogControl() {
            @Override
            public void dismiss() {
                showFloatingButton(false);
            }

            @Override
            public void setCancelable(boolean cancelable) {
                adContainerLeft.removeAllViews();
                adContainerRight.removeAllViews();
                applyPanelStyle(cancelable);
            }

            @Override
            public void show() {
                showFloatingButton(true);
            }
        });
    }

    /**
     * The prefix keeps the TextView's own style, and the suffix is set non-bold at 12dp. For
     * example, 35 and "ms" show as 35ms with a smaller "ms".
     */
    private void appendStyledText(TextView textView, String prefix, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);
        SpannableString suffixSpan = new SpannableString(suffix);
        suffixSpan.setSpan(new StyleSpan2().setBold(false).setTextSize(DisplayHelper.getInstance().dpToPxCached(12f)), 0, suffixSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(suffixSpan);
        textView.setText(builder);
    }

    /**
     * Disabled buttons become INVISIBLE, not GONE, so they keep their layout space while the
     * status text takes their place.
     */
    private void setToolButtonsEnabled(boolean enabled) {
        if (enabled) {
            closeToolButton.setClickable(true);
            closeToolButton.setVisibility(View.VISIBLE);
            openToolButton.setClickable(true);
            openToolButton.setVisibility(View.VISIBLE);
            toolStatusText.setVisibility(View.GONE);
        } else {
            closeToolButton.setClickable(false);
            closeToolButton.setVisibility(View.INVISIBLE);
            openToolButton.setClickable(false);
            openToolButton.setVisibility(View.INVISIBLE);
            toolStatusText.setVisibility(View.VISIBLE);
        }

    }

    private void showHelperDialog(List<GameHelperTypeItemBean> itemBeans, String content) {
        // The dialog's callback is deliberately empty, so closing the dialog triggers nothing
        // here.
        DlgGameHelper dialog = new DlgGameHelper(activity, itemBeans, content, () -> {

        });
        DialogManager.getInstance().showDialogInItsContext(dialog);
    }

    public static BasePresenter presenterOf(GameSpeedDetailFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void showSpeedTop(GameSpeedTopBean response) {
        // The topic row is shown only when the response has a topic. Its id is turned into a
        // String by appending it to "". Neither view is hidden again here, so a later response
        // without a topic leaves the earlier one visible.
        if (response.appTopic != null) {
            topicView.setVisibility(View.VISIBLE);
            topicTitleText.setText(response.appTopic.title);
            topicView.setOnClickListener(v -> {
                GameNavigator.openEditorRecommendDetail(getContext(), response.appTopic.id + "");
                EmptyEvents.logNew(response.appTopic.title);
            });
        }
        // The login tip is shown only for games that are not assist-plug games and only when the
        // tip text is non-empty.
        if (!presenter.isAssistPlugGame() && !TextUtils.isEmpty(response.loginHelperTips)) {
            loginTipText.setText(response.loginHelperTips);
            loginTipText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadDefaultData() {
        super.loadDefaultData();
        presenter.loadHelperTypes();
        // Resetting this static re-enables the retry and stop dialog path in onStopNetConnectFail
        // for this screen.
        stopPromptDisabled = false;
        // If the VPN is already running, the circle is expanded and state 1 is replayed. Otherwise
        // the open button stays disabled until onGameSpeedRunning re-enables it. After 2 seconds
        // hideSpeedTop asks the presenter for retryToggleSpeed(closeToolButton, false).
        if (VpnSpeedStarter.getInstance().isRunning()) {
            speedCircleView.setExpanded(true);
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        } else {
            openToolButton.setEnabled(false);
            toolStatusText.setVisibility(View.VISIBLE);
            postRunnableDelayed(this::hideSpeedTop, 2000);
        }

        presenter.loadSpeedTop();
        presenter.openWebPage(presenter.getGamePackageName());
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        actionToolbar.reset();
        if (actionToolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBar = (TitleBarLayout) actionToolbar;
            titleBar.setTitleMaxLength(200);
            titleBar.setTitleHorizontalPadding(DisplayHelper.getInstance().dpToPxCached(80f));
            titleBar.setTitle(presenter.gameName);
            titleBar.setTitleColor(activity.getResources().getColor(R.color.S));
        }

        // The toast warns that speed-up may fail on older systems, and it is shown only for API
        // level 22 (LOLLIPOP_MR1) or lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ToastUtil.getInstance().showMessage("您的手机版本过低可能导致游戏加速失败");
        }
        speedCircleView.loadIcon(presenter.getIcon(), presenter.getLocalGameIcon());
        // onGameSpeedRunning shows the running UI only when the circle is expanded, so state 1 is
        // replayed after expanding. onStartSuccess and loadDefaultData do the same.
        speedCircleView.setListener(() -> {
            speedCircleView.setExpanded(true);
            if (1 == speedState) {
                onGameSpeedRunning(speedState);
            }
        });
        // The VIP button exists only when the presenter supports localization. refreshSpeedTop
        // runs before the listener is attached so the label already matches the action.
        if (presenter.isLocalizationSupported()) {
            vipButtonContainer.setVisibility(View.VISIBLE);
            refreshSpeedTop();
            vipButtonContainer.setOnClickListener(new GameSpeedDetailFragment$VipButtonClick(this));
        }
        if (presenter.isAssistPlugGame()) {
            toolHintText.setText("点击可打开工具~");
            helperTitle.setText("工具助手");
            closeToolButton.setText("关闭工具");
            openToolButton.setText("打开工具");
        }

        if (presenter.isSwitchGame()) {
            openToolButton.setVisibility(View.GONE);
        }

        // The tool buttons start hidden and unclickable, and only onGameSpeedRunning(1) turns them
        // on.
        setToolButtonsEnabled(false);

    }

    @ViewClick(R.id.NG)
    public void onStopClick(View v) {
        // Taps are ignored unless the game is in running state 1.
        if (1 == speedState) {
            presenter.startOrOpenGame();
        }
    }

    @Override
    public boolean isEmptyView() {
        // Returning true tells the caller the event was handled. This happens only for a running
        // assist-plug game, where the stop dialog is shown instead.
        if (1 == speedState && presenter.isAssistPlugGame()) {
            presenter.showStopDialog();
            return true;
        }
        return false;
    }

    @ViewClick(R.id.jE)
    public void onBoostClick(View v) {
        // Logged-out users are sent to login instead of starting. The try event is logged in both
        // cases.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.onDetailStartClick(v);
        } else {
            UserPageNavigator.openLogin(activity);
        }
        EmptyEvents.logTry(presenter.gameName);
    }


    @ViewClick(R.id.CG)
    public void onStopButtonClick(View v) {
        // This checks the VPN starter's own running flag, not speedState, so it can act before any
        // state callback arrives.
        if (VpnSpeedStarter.getInstance().isRunning()) {
            presenter.startOrOpenGame();
        }
    }


    public void requestStop() {
        presenter.fetchDisconnectArticle();
    }

    @Override
    public void hideSpeedTop() {
        presenter.retryToggleSpeed(closeToolButton, false);
    }

    @Override
    public void refreshSpeedTop() {
        // The screenshot flag picks the background, text and color. VipButtonClick reads the same
        // flag to decide between stopping and asking for overlay permission.
        if (BoxApplication.instance.isScreenShotEnabled()) {
            vipButtonContainer.setBackgroundResource(R.drawable.Y5);
            vipButtonText.setText(getString(R.string.b9));
            vipButtonText.setTextColor(getResources().getColor(R.color.o0));
        } else {
            vipButtonContainer.setBackgroundResource(R.drawable.X5);
            vipButtonText.setText(getString(R.string.a9));
            vipButtonText.setTextColor(getResources().getColor(R.color.n0));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The circle is stopped and the ads are destroyed together with the fragment.
        speedCircleView.stop();
        AdApplication.destroyAd();
    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean bean) {
        // Outside state 1 all three readings are blanked, so a stale ping never stays on screen
        // after the speed-up stops.
        if (1 == speedState) {
            appendStyledText(pingText, String.valueOf(bean.getMs()), "ms");
            appendStyledText(lossRateText, String.valueOf(bean.getLostPoint()), "%");
            speedPointText.setText(VpnSpeedStarter.getInstance().getSpeedPoint() + "%");
        } else {
            pingText.setText("");
            lossRateText.setText("");
            speedPointText.setText("");
        }

    }


    @Override
    public void onGameSpeedRunning(int state) {
        LogUtils.logInfo(TAG, "onGameSpeedRunning", state, speedCircleView.isExpanded());
        // speedState is stored first, so onGameSpeedNetStatus called below already sees the new
        // state.
        speedState = state;
        setToolButtonsEnabled(1 == state);
        // For state 3 the empty bean blanks the readings, the ping stop is sent and the activity
        // finishes. The rest of the method still runs. State 5 skips the clickable reset.
        if (5 != state) {
            if (3 == state) {
                onGameSpeedNetStatus(new VPNNetStatusBean());
                VPNStatusHelper.sendVPNPingServerStop(activity);
                activity.finish();
            }
            // This is overridden below unless state is 1 with the circle expanded. For example,
            // state 1 with a collapsed circle ends unclickable and INVISIBLE.
            closeToolButton.setClickable(true);
        }

        // The running UI requires both conditions, which is why every expansion path replays state
        // 1.
        if (1 == state && speedCircleView.isExpanded()) {
            presenter.dismissStopDialog();
            closeToolButton.setVisibility(View.VISIBLE);
            accelerationTimeText.setVisibility(View.VISIBLE);
            //启动vpn服务器ping逻辑
            VPNStatusHelper.sendVPNPingServerStart(activity, VpnSpeedStarter.getInstance().getVPNDataBean());
            presenter.isStarted();
            if (ChannelConfig.isShowBuy()) {
                toolHintText.setVisibility(View.VISIBLE);
            } else {
                toolHintText.setVisibility(View.INVISIBLE);
            }

            toolStatusText.setVisibility(View.GONE);
            // The running game's package name is stored in a static field on the application.
            BoxApplication.extraInfo=presenter.getGamePackageName();
        } else {
            closeToolButton.setClickable(false);
            closeToolButton.setVisibility(View.INVISIBLE);
            accelerationTimeText.setClickable(false);
            accelerationTimeText.setVisibility(View.INVISIBLE);
            toolHintText.setVisibility(View.INVISIBLE);
        }
        speedCircleView.applyState(state, autoConnect);
        // Re-enabled for every state, undoing the disable in loadDefaultData.
        openToolButton.setEnabled(true);
    }

    @Override
    public void onGameSpeedTime(long time) {
        // The text reads "已加速" followed by the formatted duration. The gradient span covers the
        // whole string.
        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("已加速 %s", TimeFormatter.formatDuration(time, false)));
        builder.setSpan(new GradientTextSpan(-3145793,-14221421,0),0,builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        accelerationTimeText.setText(builder);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.uy) {
            presenter.shareGame();
        }
        // Returning true consumes every menu item, not only the share item.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAd();
    }

    @Override
    public void onStartSuccess() {
        // Expanding the circle and then replaying state 1 shows the running UI if the running
        // state arrived earlier.
        speedCircleView.setExpanded(true);
        if (1 == speedState) {
            onGameSpeedRunning(speedState);
        }
    }

    /**
     * Kept so that repeated failures do not stack a second dialog while one is showing.
     */
    public NoticeDialog stopDialog;

    @Override
    public void onStopNetConnectFail() {
        if (stopDialog != null && stopDialog.isShowing()) {
            return;
        }
        // The circle shows state 3 even while prompts are disabled.
        speedCircleView.updateState(3);
        if (stopPromptDisabled) {
            return;
        }

        // A first failure with retryCount 0 retries and sets it to 1. The fourth failure finds 3
        // and shows the non-cancelable dialog instead. Its only button stops the screenshot, sends
        // the stop notice and finishes the activity.
        if (retryCount<3){
            retryCount++;
            presenter.retryToggleSpeed(closeToolButton, true);
        }else {
            stopDialog = new NoticeDialog(activity).setTitleRes(R.string.U0).setContent(getString(R.string.j0))
                    .setSureText(getString(R.string.o0)).setSureCallback((view, dlg) -> {
                        BoxApplication.instance.stopScreenShot();
                        VPNStatusHelper.sendVPNHasStopNow(activity);
                        activity.finish();

                    }).setSingleButton(true);
            stopDialog.setCancelable(false);
            DialogManager.getInstance().showDialogInItsContext(stopDialog);
       }
    }

    @Override
    public void showHelperTypes(List<GameHelperTypeItemBean> itemBeans, String content) {
        // The container is visible only for games that are not assist-plug games and when buying
        // is shown. The click listener is still attached in every case, and it requires login.
        if (!presenter.isAssistPlugGame() && ChannelConfig.isShowBuy()) {
            helperContainer.setVisibility(View.VISIBLE);
        } else {
            helperContainer.setVisibility(View.GONE);
        }
        helperContainer.setOnClickListener(v -> {
            if (UserManager.getInstance().isLoggedIn()) {
                showHelperDialog(itemBeans, content);
            } else {
                UserPageNavigator.openLogin(activity);
            }
            EmptyEvents.logElse(presenter.gameName);
        });
    }

    @Override
    public void finishActivity() {
        // Finishing goes through onBackPressed, so the activity's own back handling runs.
        activity.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.t2;
    }

    @Override
    public int getMenuRes() {
        return R.menu.menu_speed_detail;
    }

    @Override
    public String getPageName() {
        return "GameSpeedDetailFragment";
    }
}
