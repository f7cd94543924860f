/*
 * Hosts the main tabbed screen. setupPages gives the presenter three pages (home, speed list and
 * manager), whose add order fixes the tab indices, and onPageChosen keeps the bottom tab views
 * selected in step. The root view is hidden in onViewReady and shown again in setUpViews, which
 * loadDefaultData runs after applying the current index. setUpViews registers this fragment with
 * UserManager and CommonPreferences and queues the startup prompts through UpdateDialogManager;
 * onDestroy undoes the registrations and clears those dialogs. updateArguments applies a new
 * intent and reruns loadDefaultData, so the prompts and registrations run again.
 */
package com.zenneto.app.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ActionListener;
import app.callback.GameBoxUpdateListener;
import app.callback.loop.TitleListener;
import app.common.service.net.download.DownloadManager;
import app.common.service.data.CommonPreferences;
import app.core.logic.page.MainPresenter;
import app.util.ChannelConfig;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.dialog.AppUpdateChecker;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.SearchHotKeywordManager;
import app.common.service.ui.dialog.UpdateDialogManager;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.nav.UserPageNavigator;
import app.common.service.ui.stats.HomeEvents;
import app.common.service.ui.stats.SpeedListEvents;
import app.common.view.listener.DialogListener;
import app.dialog.BaseDialog;
import app.dialog.LoginGuideDialog;
import app.file.LocationUtils;
import app.format.ConfigManager;
import app.qqlogin.UserManager;
import app.qqlogin.WeiboShareHelper;
import app.ui.callback.IndexCallback;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.ViewUtils;
import push.notification.NotificationHelper;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.coupons.DiscountCouponsResultBean;
import com.zenneto.app.bean.data.AnnouncementNoticeBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;
import com.zenneto.app.bean.user.UserReLoginBean;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.fragment.main.ManagerFragment;
import com.zenneto.app.fragment.main.home.HomePagerFragment;
import com.zenneto.app.model.pager.IMainModel;
import com.zenneto.app.widget.home.HomeFloatFrameLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * 主界面框架
 */
public class MainFragment extends ViewPagerFragment<MainPresenter> implements IMainModel, ActionListener, TitleListener {

    /**
     * Tab indices. They must match the order setupPages adds the pages, since onPageChosen selects
     * tab child i for page i.
     */
    public static int homeTab = 0;
    public static int speedTab = 1;
    public static int managerTab = 2;
    /**
     * Static, so it outlives this instance. Only a constructor that finds it null creates it; it
     * routes position to onPositionChanged and drops index, and onDestroy clears it.
     */
    public static IndexCallback tabSwitchListener;
    @FindView(R.id.aj)
    public ImageView bannerImage;
    @FindView(R.id.a7)
    public HomeFloatFrameLayout homeFloatLayout;
    @FindView(R.id.Ee)
    public ViewGroup tabContainer = null;
    /**
     * Time of the last back press that showed the exit hint, used by the 1500 ms window in
     * isEmptyView.
     */
    public long lastBackPressTime;
    @FindView(R.id.gx)
    public TextView titleView;

    public MainFragment() {
        BoxApplication.instance.initUmeng();
        if (tabSwitchListener == null) {
            tabSwitchListener = new IndexCallback() {

                @Override
                public void onIndexChanged(int position, int index) {
                    onPositionChanged(position);
                }

            };
        }
    }

    /**
     * Runs on every loadDefaultData call. The root is shown first and the listeners are
     * registered, then each prompt is handed to UpdateDialogManager with its own show condition,
     * and presenter.start runs last.
     */
    private void setUpViews() {
        rootView.setVisibility(View.VISIBLE);
        CommonPreferences.getInstance().setPanelListener(this);
        UserManager.getInstance().addListener(this);
        UpdateDialogManager.getInstance().showAll(activity);
        checkAutoStart();
        showReloginDialog();
        showNetworkDialog();
        checkAppUpdate();
        loadAnnouncement();
        loadCoupons();
        presenter.start();
    }

    /**
     * Switches only when reloadIfCurrent allows it. The home tab click and the speed list callback
     * in setupPages both use this.
     */
    private void openHomeTab() {
        if (reloadIfCurrent(homeTab)) {
            onPositionChanged(homeTab);
            HomeEvents.reportHomeRecommend();
        }
    }

    private void loadAnnouncement() {
        presenter.loadAnnouncements(new MainPresenter.NoticeCallback() {
            @Override
            public void onLoaded(AnnouncementNoticeBean bean, boolean isRequest) {
                // Display is requested only when a notice arrived and isRequest is set; a null
                // bean always yields false.
                UpdateDialogManager.getInstance().showAnnouncement(activity, bean, false, bean != null && isRequest);
            }
        });
    }

    private void checkAppUpdate() {
        // 这里检测游戏宝盒更新
        AppUpdateChecker.getInstance().checkUpdateWithCallback(activity, true, new GameBoxUpdateListener() {
            @Override
            public void onGameBoxUpdate(GameBoxUpdateBean updateBean, boolean checkBox) {
                // Same rule as for announcements: a null update bean or checkBox false yields
                // false.
                UpdateDialogManager.getInstance().showUpdateDialog(activity, updateBean, false, updateBean != null && checkBox);
            }
        });
    }

    private void loadCoupons() {
        presenter.loadCoupons(new MainPresenter.CouponsCallback() {
            @Override
            public void onLoaded(DiscountCouponsResultBean discountCoupons) {
                // Counts as having coupons only with a non-null result whose userCouponVoList has
                // at least one entry.
                boolean hasCoupon = discountCoupons != null
                        && ((discountCoupons.userCouponVoList != null && discountCoupons.userCouponVoList.size() > 0)
                );
                // Example: two coupons with Huawei channel payment enabled gives sendCoupon false.
                // The release action opens the member center.
                boolean sendCoupon = hasCoupon && !ConfigManager.getInstance().isHuaweiChannelPaymentEnabled();
                UpdateDialogManager.getInstance().showCouponDialog(activity, discountCoupons, false, sendCoupon, new BaseDialog.ReleaseListener() {
                    @Override
                    public void onRelease() {
                        PageNavigator.openMemberCenter(activity);
                    }
                });
            }
        });
    }

    private void checkAutoStart() {
        if (!CommonPreferences.getInstance().hasPanelSpeed()) {
            return;
        }
        // The anonymous Runnable is run directly on the calling thread, not posted.
        new Runnable() {

            @Override
            public void run() {
                boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
                boolean isOpenApp = CommonPreferences.getInstance().isOpenApp();
                // The guide is requested with true only for a logged-out user while isOpenApp is
                // false, and setOpenApp is called first in that case. onTitle reruns this check.
                boolean checkAppState = !isLoggedIn && !isOpenApp;
                if (checkAppState) {
                    CommonPreferences.getInstance().setOpenApp();
                }
                UpdateDialogManager.getInstance().showLoginGuideDialog(activity, false, checkAppState);
            }

        }.run();
    }

    private void showNetworkDialog() {
        // Example: with some notification channels disabled and isSecondAppOpen true, this gives
        // true. With all channels enabled it is false whatever isSecondAppOpen returns.
        boolean showNetwork = !NotificationHelper.getInstance().areAllChannelsEnabled(ViewUtils.getContext(getContext())) && CommonPreferences.getInstance().isSecondAppOpen();
        UpdateDialogManager.getInstance().showOpenPushDialog(activity, false, showNetwork);
    }

    private void showReloginDialog() {
        boolean isRelogin = false;
        UserReLoginBean userReLoginBean = null;
        if (getArguments() != null) {
            isRelogin = getArguments().getBoolean("show_relogin_dlg");
            userReLoginBean = getArguments().getParcelable("relogin_bean");
        }
        // Both the argument flag and a relogin bean are needed; the flag alone with no bean yields
        // false. The dialog button opens the login page.
        isRelogin = isRelogin && userReLoginBean != null;
        UpdateDialogManager.getInstance().showRelogin(activity, userReLoginBean, false, isRelogin, new DialogListener() {

            @Override
            public void onButtonClick(View view, AlertDialog dlg) {
                UserPageNavigator.openLogin(ViewUtils.getContext(getContext()));
            }
        });
    }

    @Override
    public void dispatchAction(int actionCode) {
        LogUtils.logDebugMessage("loginStatus=" + actionCode);
        // Only action code 1 does more than log: it closes login guide dialogs and, on a first
        // login, shows the reward form.
        if (1 == actionCode) {
            DialogManager.getInstance().dismissDialogsOfClass(ViewUtils.getContext(getContext()), LoginGuideDialog.class);
            if (UserManager.getInstance().isFirstLogin()) {
                DialogManager.getInstance().showFormDialog(ViewUtils.getContext(getContext()), R.drawable.E2, "恭喜你已获得", "P.S.后续通过完成任务可延长会员到期时间哦~", "每日不限加速时长", "1天VIP会员");
            }
        }
    }

    /**
     * Each page gets title_linear false, and the add order gives indices 0, 1 and 2, which the tab
     * constants use.
     */
    @Override
    public void setupPages() {
        HomePagerFragment homeFragment = new HomePagerFragment();
        Bundle homeBundle = new Bundle();
        homeBundle.putBoolean("title_linear", false);
        homeFragment.setArguments(homeBundle);
        presenter.addFragment(homeFragment);

        GameSpeedPagerFragment gameSpeedFragment = new GameSpeedPagerFragment();
        Bundle gameBundle = new Bundle();
        gameBundle.putBoolean("title_linear", false);
        gameSpeedFragment.setArguments(gameBundle);
        // Callback from the speed list. It switches to the home tab, then either opens the MIUI
        // guide when ChannelConfig.refreshState() is true or moves the current page to its inner
        // position 1; the cast requires that page to be a ViewPagerFragment.
        gameSpeedFragment.setCallback(new Runnable() {

            @Override
            public void run() {
                MainFragment.this.openHomeTab();
                if (ChannelConfig.refreshState()) {
                    PageNavigator.openMiuiGuide(activity);
                } else {
                    ((ViewPagerFragment) presenter.getCurrentFragment()).onPositionChanged(1);
                }
                SpeedListEvents.reportSpeedListGoNow();
            }
        });
        presenter.addFragment(gameSpeedFragment);

        ManagerFragment managerFragment = new ManagerFragment();
        Bundle managerBundle = new Bundle();
        managerBundle.putBoolean("title_linear", false);
        managerFragment.setArguments(managerBundle);
        presenter.addFragment(managerFragment);

        // Loads search hot keywords with argument 0 once the pages exist.
        SearchHotKeywordManager.getInstance().loadKeywords(0);
    }

    @Override
    public void onPageChosen(int position) {
        super.onPageChosen(position);
        // Example: position 2 selects only the third tab child and clears the other two. Any tab
        // children beyond the pages are simply deselected.
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            tabContainer.getChildAt(i).setSelected(position == i);
        }
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        // The helper banner stays hidden until the presenter delivers an item. It is then shown
        // and its icon is loaded with a placeholder fallback; a click opens that item and reports
        // the event.
        presenter.loadGameHelper((GameHelperItemBean bean) -> {
            homeFloatLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadWithErrorAndPlaceholder(bannerImage, bean.icon, R.drawable.z6);
            homeFloatLayout.setClickListener(() -> {
                GameNavigator.handleHelperItem(activity, bean);
                HomeEvents.reportHomeActivityIcon();
            });

        });
        // Once the constant is stored, later launches match it and skip the clear. A different
        // constant on these lines would clear the tasks once more.
        int code = CommonPreferences.getInstance().getClearDownloadInfoCode();
        // 每个标记值只清理一次下载任务
        if (code != 2024032015) {
            DownloadManager.getInstance().clearTasks();
            CommonPreferences.getInstance().setClearDownloadInfoCode(2024032015);
        }
        LocationUtils.promptGpsIfNeeded(activity);
    }

    /**
     * 初始化
     */
    @Override
    public void onViewReady(View layout) {
        super.onViewReady(layout);
        WeiboShareHelper.getInstance(activity);
        // Stays hidden until setUpViews, reached through loadDefaultData, makes it visible.
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadDefaultData() {
        // Applies the presenter's current index to the pager and then to the tab highlights,
        // before the startup work in setUpViews.
        onPositionChanged(presenter.getCurrentIndex());
        onPageChosen(presenter.getCurrentIndex());
        setUpViews();
    }

    @Override
    public boolean isEmptyView() {
        long currentTime = System.currentTimeMillis();
        // Back press confirmation. A first press, or one more than 1500 ms after the last hint,
        // shows the hint and returns true. Example: with presses at 10,000 and 11,200 ms, the
        // second clears pendingInit and defers to the superclass, while a 2,000 ms gap shows the
        // hint again.
        if (currentTime - lastBackPressTime > 1500) {
            lastBackPressTime = currentTime;
            ToastUtil.getInstance().showResourceText(R.string.Ld);
            return true;
        } else {
            BoxApplication.instance.pendingInit = false;
            return super.isEmptyView();
        }
    }

    @Override
    public void updateArguments(Intent intent) {
        super.updateArguments(intent);
        // -1 means the extra is absent, so the current index is kept. go_va_accelerate moves the
        // current page to its inner position 0 before loadDefaultData reruns.
        final int index = intent.getIntExtra("index_main", -1);
        if (index != -1) {
            presenter.setCurrentIndex(index);
        }
        if (intent.getBooleanExtra("go_va_accelerate", false)) {
            ((ViewPagerFragment) presenter.getCurrentFragment()).onPositionChanged(0);
        }
        loadDefaultData();
    }

    @ViewClick(R.id.Co)
    public void onManagerClick(View v) {
        onPositionChanged(managerTab);
        HomeEvents.reportHomeManage();
    }

    @ViewClick(R.id.Cm)
    public void onHomeClick(View v) {
        openHomeTab();
    }

    @ViewClick(R.id.Cn)
    public void onSpeedClick(View v) {
        // Same guard as the home tab: switches and reports only when reloadIfCurrent returns true.
        if (reloadIfCurrent(speedTab)) {
            onPositionChanged(speedTab);
            HomeEvents.reportHomeSpeed();
        }
    }

    @Override public void onTitle(String title) {
        // The title text is ignored; any title change just reruns checkAutoStart.
        checkAutoStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static listener so it does not hold this destroyed instance, then undoes the
        // registrations made in setUpViews.
        tabSwitchListener = null;
        UserManager.getInstance().removeListener(this);
        CommonPreferences.getInstance().setPanelListener(null);
        UpdateDialogManager.getInstance().clearDialogs();
    }

    @Override
    public int getLayoutId() {
        return R.layout.T2;
    }

    @Override
    public String getPageName() {
        return "MainFragment";
    }

}
