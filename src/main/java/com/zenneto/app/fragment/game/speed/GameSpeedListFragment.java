/*
 * Lists installed games that can be accelerated and shows the game currently being accelerated in
 * a list header. Page loads arrive in onDataLoaded, which splits items into speedGameItems and
 * otherItems and keeps InstalledAppManager in step with dataList; onSpeedItemsLoaded and
 * uninstallApp later edit the same three lists. Acceleration state reaches the header through the
 * VpnSpeedStarter callbacks, chiefly onGameSpeedRunning, while onCount and onTime stop
 * acceleration when speed time or anti-addiction time reaches zero. isSecondLoadDone counts load
 * reports so that the speed panel is shown once. Listeners registered in onViewReady and
 * initPresenterData are removed in onDestroy.
 */
package com.zenneto.app.fragment.game.speed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import app.callback.ActionListener;
import app.callback.UserInfoListener;
import app.callback.ViewCallback;
import app.callback.typed.CountCallback;
import app.callback.typed.TimeCallback;
import app.dialog.BaseDialog;
import app.dialog.FeedbackDialog;
import app.dialog.GameHelperDownloadDialog;
import app.dialog.NoticeDialog;
import app.common.module.dialog.popup.SwitchMenuPopup;
import app.game.speed.binding.HelperItemClickListener;
import app.ui.game.speed.GameSpeedItemCallback;
import app.game.speed.panel.GameSpeedPanelLayout;
import app.common.service.data.CommonPreferences;
import app.common.service.data.SpeedPreferences;
import app.mvp.BasePresenter;
import app.common.service.report.send.feedback.GameSpeedPresenter;
import app.common.service.ui.AppStatusDispatcher;
import app.common.service.ui.AppUtils;
import app.util.ChannelConfig;
import app.common.service.ui.ImageLoader;
import app.common.service.ui.InstalledAppManager;
import app.format.AddictionTimer;
import app.format.ConfigManager;
import app.format.DisplayUtils;
import app.format.RealNameAuthUtils;
import app.common.service.ui.dialog.DialogManager;
import break_.static_.else_.public_.switch_.comment.HighPraiseHelper;
import app.vpn.speed.listener.GameDetailLauncher;
import app.vpn.speed.listener.SpeedItemNotifier;
import app.vpn.speed.listener.VpnSpeedStarter;
import app.time.TimeFormatter;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.nav.PageNavigator;
import app.common.service.ui.stats.EmptyEvents;
import app.common.service.ui.stats.SpeedListEvents;
import app.qqlogin.UserInfoNotifier;
import app.qqlogin.UserManager;
import app.common.view.drawable.PathShapeDrawable;
import app.common.view.drawable.PlaceholderDrawable;
import app.common.view.drawable.TextWithIconDrawable;
import app.common.view.listener.DialogListener;
import app.ui.span.DrawableSpan;
import app.ui.span.SimpleClickSpan;
import app.ui.span.SpanTouchHandler;
import app.ui.layout.TextLayoutBuilder;
import app.json.ThemeConstants;
import app.util.DisplayHelper;
import app.util.LogUtils;
import app.util.ToastUtil;
import app.util.ViewHelper;
import app.util.ViewUtils;
import app.util.events.StateListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ss.android.bean.VPNDataBean;
import com.ss.android.bean.VPNNetStatusBean;
import com.ss.android.helper.VPNStatusHelper;
import com.ss.android.listener.OnGameSpeedStatusListener;
import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameBannerAdapter;
import com.zenneto.app.adapter.game.GameSpeedListAdapter;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.game.GameDisplayHitBean;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedCCBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.bean.user.UserInfoBean;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.widget.custom.SpeedTimeView;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedBtn;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;
import com.zenneto.app.widget.game.speed.GameSpeedTwoChannelLayout;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.app.widget.toolbar.ActionBarSearchLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

import org.jetbrains.annotations.NotNull;

/**
 *游戏加速列表
 */
public class GameSpeedListFragment extends RecycleFragment<GameSpeedPresenter, GameSpeedItemBean>
        implements GameSpeedItemCallback, OnGameSpeedStatusListener, ActionListener, UserInfoListener, CountCallback, TimeCallback {


    /**
     * Set in createAdapter and notified directly whenever dataList, speedGameItems or otherItems
     * are edited outside the base class's load path.
     */
    public GameSpeedListAdapter adapter;


    /**
     * Items whose speedGame is null; onSpeedItemsLoaded rebuilds dataList from speedGameItems
     * followed by this list.
     */
    public List<GameSpeedItemBean> otherItems = new ArrayList<>();
    /**
     * The feedback dialog created by showGameScoreDialog; any copy still showing is dismissed
     * before a new one replaces it.
     */
    public FeedbackDialog speedDialog;

    @FindView(R.id.b0)
    public ActionBarSearchLayout searchLayout;
    /**
     * Inflated in onRecyclerReady but attached only by refreshBannerView, which adds it as a list
     * footer while dataList has items and removes it otherwise; tapping it opens the game manager.
     */
    public View headerView;
    /**
     * True when the most recent page response had items, not when dataList as a whole does; passed
     * to GameSpeedPanelLayout.show.
     */
    public boolean hasList;

    @FindView(R.id.TI)
    public SpeedTimeView speedTimeView;

    @FindView(R.id.pd)
    public View tipView;
    @FindView(R.id.od)
    public TextView tipCountView;

    @FindView(R.id.px)
    public Group adView;
    @FindView(R.id.ox)
    public ConstraintLayout adCard;

    @FindView(R.id.DA)
    public ImageView adCloseView;

    @FindView(R.id.FA)
    public GameIconLayout adIconLayout;

    @FindView(R.id.GA)
    public TextView adTitleView;

    @FindView(R.id.EA)
    public TextView adDescView;

    /**
     * The helper-list callback checks bannerPager for null before configuring any of these three
     * views.
     */
    public FrameLayout bannerContainer;
    public ViewPager bannerPager;
    public LinearLayout indicatorLayout;


    /**
     * Header views for the game being accelerated, found in onRecyclerReady and updated from the
     * VPN status callbacks.
     */
    public ImageView gameIcon;
    public GameSpeedTwoChannelLayout speedTwoChannelLayout;
    public View accelerateView;
    public TextView name;
    public TextView remainTime;

    /**
     * Mirrors setUserVisibleHint; the toolbar switch popup appears only while this is true.
     */
    public boolean userVisible;
    /**
     * The last switch popup created; setUserVisibleHint dismisses it when the page is hidden.
     */
    public SwitchMenuPopup popupWindow;


    /**
     * Set only by onTipDismiss; it makes that method run once and freezes the count text in
     * setSpeedLevel.
     */
    public boolean tipClosed;
    /**
     * Set by both tip handlers; once true, setSpeedLevel leaves tipView alone, so the tip stays
     * hidden.
     */
    public boolean tipDismissed;
    /**
     * Run by the second link in the empty-state text; while it is null, tapping that link does
     * nothing.
     */
    public Runnable callback;

    /**
     * These static accessors give the listener classes and anonymous callbacks access to fields.
     * Several return the same activity field under different names, and each reads the field at
     * call time.
     */
    public static boolean getHasList(GameSpeedListFragment fragment) {
        return fragment.hasList;
    }

    public static Activity getActivityForGlide(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForClick(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForHit(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForBanner(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForSearch(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static boolean getUserVisible(GameSpeedListFragment fragment) {
        return fragment.userVisible;
    }

    public static SwitchMenuPopup getPopupWindow(GameSpeedListFragment fragment) {
        return fragment.popupWindow;
    }

    /**
     * Returns the value it stored so callers can use the assignment as an expression;
     * setPendingCheck below works the same way.
     */
    public static SwitchMenuPopup setPopupWindow(GameSpeedListFragment fragment, SwitchMenuPopup popup) {
        fragment.popupWindow = popup;
        return popup;
    }

    public static boolean setPendingCheck(GameSpeedListFragment fragment, boolean pendingCheck) {
        fragment.pendingCheck = pendingCheck;
        return pendingCheck;
    }

    public static Activity getActivityForStop(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForScore(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static BasePresenter getPresenterForHit(GameSpeedListFragment fragment) {
        return fragment.presenter;
    }

    public static BasePresenter getPresenterForFeedback(GameSpeedListFragment fragment) {
        return fragment.presenter;
    }

    public static Activity getActivityForSettings(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Runnable getCallback(GameSpeedListFragment fragment) {
        return fragment.callback;
    }

    public static Activity getActivityForLayout(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static Activity getActivityForTip(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    public static void selectIndicatorFor(GameSpeedListFragment fragment, int index, ViewGroup layoutIndicator) {
        fragment.selectIndicator(index, layoutIndicator);
    }

    public static void showPageIndicatorsFor(GameSpeedListFragment fragment, int pages, ViewGroup indicatorLayout) {
        fragment.showPageIndicators(pages, indicatorLayout);
    }

    public static void startBannerScrollFor(GameSpeedListFragment fragment) {
        fragment.startBannerAutoScroll();
    }

    public static Activity getActivityForBar(GameSpeedListFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x2;
    }

    @Override
    public int getEmptyIcon() {
        return R.drawable.M6;
    }

    @Override
    public int getStatusTopMargin() {
        return 0;
    }

    @Override
    public BaseViewAdapter<GameSpeedItemBean> createAdapter() {
        // Kept in a field because several handlers call notifyDataSetChanged on it directly;
        // multi-select is turned off.
        return adapter = new GameSpeedListAdapter().setMultiSelect(false);
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        //列表头部
        View header = ViewUtils.inflateView(activity, R.layout.q3);
        // The header is inflated once per recycler; it holds the banner, the running game's icon
        // and name, the remaining time and the stop control.
        bannerContainer = header.findViewById(R.id.T6);
        bannerPager = header.findViewById(R.id.ZI);
        indicatorLayout = header.findViewById(R.id.Uw);

        gameIcon = header.findViewById(R.id.rd);
        speedTwoChannelLayout = header.findViewById(R.id.nd);
        //首页是否显示频道切换按钮
        speedTwoChannelLayout.setVisibility(ConfigManager.getInstance().isDualChannelAccelerationControlSwitch() ? View.VISIBLE : View.GONE);
        accelerateView = header.findViewById(R.id.md);
        name = header.findViewById(R.id.sd);
        remainTime = header.findViewById(R.id.vd);
        // The icon opens a search by the game's local id, accelerateView opens the game's detail
        // page, and the td view launches the game itself or its web page.
        gameIcon.setOnClickListener(new GameSpeedListFragment$OpenGameClickListener(this));
        accelerateView.setOnClickListener(new GameSpeedListFragment$OpenGameSettingsClickListener(this));
        View gameSettingsView = header.findViewById(R.id.td);
        gameSettingsView.setOnClickListener(new GameSpeedListFragment$OpenGameAppClickListener(this));
        //关闭加速
        View stopView = header.findViewById(R.id.ud);
        stopView.setOnClickListener(new GameSpeedListFragment$StopVpnClickListener(this));
        //添加头部信息
        recyclerView.addHeader(header);
        recyclerView.setHorizontalDivider(null);
        recyclerView.applyDividerSizeDp(11.0F);

        // Not attached yet; after each data change, refreshBannerView decides whether it appears
        // at the end of the list.
        headerView = ViewUtils.inflateView(activity, R.layout.y0);
        headerView.setOnClickListener(new GameSpeedListFragment$OpenGameManagerClickListener(this));
    }




    public void stopVPN() {
        // Nothing is shown when acceleration is not running, so a tap on the stop view is then
        // ignored.
        if (VpnSpeedStarter.getInstance().isRunning()) {
            NoticeDialog noticeDialog = new NoticeDialog(activity)
                    .setHideClose(true)
                    .setTitleText(getString(R.string.l0))
                    .setContent(getString(R.string.i0))
                    .setSureText(getString(R.string.k0))
                    .setSureCallback(new DialogListener() {
                        @Override
                        public void onButtonClick(View view, AlertDialog dialog) {
                            // Set before the stop is sent so that showGameScoreDialog can pass its
                            // first check; screenshots are stopped before the VPN stop is sent.
                            pendingCheck = true;
                            BoxApplication.instance.stopScreenShot();
                            VPNStatusHelper.sendVPNHasStopNow(activity);
                        }
                    }).setCancelCallback((view, dialog) -> {
                    });

            DialogManager.getInstance().showDialogInItsContext(noticeDialog);
        }

    }


    public void openGameApp() {
        // There is no running-state check here, unlike in openGame and openGameSettings; a missing
        // game or an empty package name returns before any logging.
        GameSpeedCCBean ccBean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
        if (ccBean == null || TextUtils.isEmpty(ccBean.packageName)) {
            return;
        }
        // Assist-plug games open their openUrl in a web page titled with the game name; other
        // games are launched by package name. The name is logged in either case.
        if (ccBean.isAssistPlugGame) {
            PageNavigator.openWebPageSimple(ViewUtils.getContext(getContext()), ccBean.openUrl, ccBean.name);
        } else {
            AppUtils.launchApp(ViewUtils.getContext(getContext()), ccBean.packageName);
        }
        EmptyEvents.logCase(ccBean.name);
    }


    public void openGame() {
        // Returns at once when acceleration is stopped, and also when the parsed game is missing
        // or has no localGameId.
        if (!VpnSpeedStarter.getInstance().isRunning()) {
            return;
        }
        GameSpeedCCBean gameSpeedCCBean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
        if (gameSpeedCCBean != null && !TextUtils.isEmpty(gameSpeedCCBean.localGameId)) {
            GameNavigator.openGameSearchByQuery(getContext(), gameSpeedCCBean.localGameId);
        }
    }


    public void openGameSettings() {
        if (!VpnSpeedStarter.getInstance().isRunning()) {
            return;
        }


        GameSpeedCCBean gameSpeedCCBean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
        // Requires a non-empty getGameId; the whole bean, not just the id, is passed to
        // GameDetailLauncher.
        if (gameSpeedCCBean != null && !TextUtils.isEmpty(gameSpeedCCBean.getGameId())) {

            //跳转到 加速游戏的详情
            GameDetailLauncher.launch(ViewUtils.getContext(getContext()), gameSpeedCCBean);

        }

    }


    @Override
    public int getMenuRes() {
        // Two flags pick one of four menus: refreshState true with real-name enabled gives
        // final__3, true without it const__3, false with it super__3, and false without it
        // class__3.
        if (ChannelConfig.refreshState()) {
            if (ConfigManager.getInstance().isRealNameEnabled()) {
                return R.menu.final__3;
            } else {
                return R.menu.const__3;
            }
        } else {
            if (ConfigManager.getInstance().isRealNameEnabled()) {
                return R.menu.super__3;
            } else {
                return R.menu.class__3;
            }
        }
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        // Registers first, then calls onGameSpeedRunning with 1 when acceleration is running and 5
        // otherwise, so the header matches the current state without waiting for an event; 5 takes
        // the path that clears the timers.
        VpnSpeedStarter.getInstance().addListener(this);
        onGameSpeedRunning(VpnSpeedStarter.getInstance().isRunning() ? 1 : 5);

        searchLayout.setVisibility(View.VISIBLE);
        // Each keyword tap reports the search statistic and opens the search page at that
        // keyword's index.
        searchLayout.setSearchClickListener(new ActionBarSearchLayout.OnKeywordSelectedListener() {
            @Override
            public void onKeywordSelected(int index) {
                SpeedListEvents.reportSpeedListSearch();
                GameNavigator.openSearchWithType(getActivityForSearch(GameSpeedListFragment.this), index);

            }
        });

        actionToolbar.setSwitchListener(new ViewCallback() {
            @Override
            public void onView(View anchor) {
                // The popup needs an anchor, a visible page and the speed-hint preference. It
                // drops down shifted left by dx, the P7 dimension less the j0 margin, and is
                // aligned to the start edge.
                if (anchor != null && userVisible && SpeedPreferences.INSTANCE.shouldShowSpeedHint()) {
                    popupWindow = new SwitchMenuPopup(getContext());
                    int margin = (int) getResources().getDimension(R.dimen.j0);
                    int dx = (int) getResources().getDimension(R.dimen.P7) - margin;
                    popupWindow.showAsDropDown(anchor, -dx, 0, Gravity.START);
                }
            }
        });
    }


    /**
     * Hides the tip for good; tipDismissed makes setSpeedLevel ignore every later count.
     */
    @ViewClick(2131297036)
    public void onTipClose() {
        tipView.setVisibility(View.GONE);
        tipDismissed = true;
    }

    @ViewClick(2131297034)
    public void onTipDismiss() {
        // tipClosed makes this run at most once, so refreshUserData is requested only on the first
        // tap. Both flags are set, so later counts neither show the tip nor change its text.
        if (tipClosed) {
            return;
        }
        tipClosed = true;
        presenter.refreshUserData();
        tipView.setVisibility(View.GONE);
        tipDismissed = true;
    }


    /**
     * Increments loadCount on every call and returns true only on the call that makes it exactly
     * 2. Callers in onDataLoaded and in the helper-list success and failure paths call it inside
     * their conditions, so the panel is shown once, by whichever report comes second. For example,
     * a page load (1) followed by a helper-list failure (2) shows it, and a further page load (3)
     * does not. Two page loads also reach 2.
     */
    public boolean isSecondLoadDone() {
        return ++loadCount == 2;
    }

    public int loadCount;

    /**
     * Holds the single banner auto-scroll subscription; it is disposed before being replaced and
     * in onDestroy.
     */
    private Disposable bannerScrollDisposable;

    private void refreshBannerView(View headerView) {
        if (headerView == null) {
            return;
        }
        // headerView is detached from any current parent before addFooter, since an Android view
        // can have only one parent; with an empty dataList it is removed from the footers instead.
        if (BasePresenter.isListNotEmpty(dataList)) {
            ViewGroup vp = (ViewGroup) headerView.getParent();
            if (vp != null) {
                vp.removeView(headerView);
            }
            recyclerView.addFooter(headerView);
        } else {
            recyclerView.removeFooter(headerView);
        }
    }


    @Override
    public void initPresenterData() {
        super.initPresenterData();
        // Speed time is loaded now only for a logged-in user; dispatchAction loads it when it
        // later receives status 1.
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.loadUserSpeedTime();
        }
        UserManager.getInstance().addListener(this);
        UserInfoNotifier.getInstance().addListener(this);
        presenter.resetLayout();

        // SpanTouchHandler lets the click spans built in getEmptyText react to touches in the
        // empty-state text.
        emptyText.setCompoundDrawablePadding(DisplayHelper.getInstance().dpToPxCached(20));
        emptyText.setMovementMethod(SpanTouchHandler.getInstance());



        SpeedItemNotifier.getInstance().addListener(this);
        AppStatusDispatcher.getInstance().addListener(this);

        // The success path reads list.get(0), so it needs at least one helper item. Both success
        // and failure feed isSecondLoadDone, but success does so only after the first icon loads
        // and only if bannerPager is non-null.
        presenter.loadHelperList(new GameSpeedPresenter.GameHelperListListener() {
            @Override
            public void onLoaded(final List<GameHelperItemBean> list) {
                //取第一个作为banner
                Glide.with(getActivityForGlide(GameSpeedListFragment.this))
                        .asBitmap()
                        .load(list.get(0).icon).into(new SimpleTarget<Bitmap>() {
                    // Scales the first icon to the card width, which is the screen width less 26dp
                    // of side margins, keeping its aspect ratio. On a 1080px screen at density 3
                    // the width is 1080 - 78 = 1002, and a 750x300 bitmap gives 1002 / 750 * 300 =
                    // 400.8, truncated to 400px.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        //注意卡片有左右 13dp的边距
                        int bannerHeight = (int) ((float) (DisplayUtils.getScreenWidth(getActivityForBanner(GameSpeedListFragment.this)) - DisplayUtils.dp2px(getActivityForLayout(GameSpeedListFragment.this), 26F)) / resource.getWidth() * resource.getHeight());
                        ViewGroup.LayoutParams params;
                        if (bannerPager != null) {
                            params = bannerPager.getLayoutParams();
                            params.height = bannerHeight;
                            bannerPager.requestLayout();
                            bannerPager.setAdapter(new GameBannerAdapter(list));
                            // The page listener moves the selected dot to each page the pager
                            // lands on.
                            bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    selectIndicatorFor(GameSpeedListFragment.this, position, indicatorLayout);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                            // Indicators are requested for every page count, but with one page
                            // showPageIndicators leaves the row empty and auto-scroll is not
                            // started.
                            showPageIndicatorsFor(GameSpeedListFragment.this, list.size(), indicatorLayout);
                            if (list.size() > 1) {
                                startBannerScrollFor(GameSpeedListFragment.this);
                            }
                            // Banner visibility depends only on ChannelConfig.isShowBuy, even
                            // after the pager has been set up.
                            if (ChannelConfig.isShowBuy()) {
                                bannerContainer.setVisibility(View.VISIBLE);
                            } else {
                                bannerContainer.setVisibility(View.GONE);
                            }


                            if (isSecondLoadDone()) {
                                GameSpeedPanelLayout.show(getActivityForBar(GameSpeedListFragment.this), getHasList(GameSpeedListFragment.this));
                            }
                        }
                    }
                });

            }

            @Override
            public void onFailed() {
                // A failed helper-list load still counts toward the reports that show the panel.
                if (isSecondLoadDone()) {
                    GameSpeedPanelLayout.show(getActivityForClick(GameSpeedListFragment.this), getHasList(GameSpeedListFragment.this));
                }
            }
        });

        presenter.loadHelperItem(data -> {
            // The stored mode is read before it is overwritten with the new showFlag, so hiding
            // depends on the previous load. For example, stored 3 with a new flag of 0 hides the
            // card once and stores 0, and the next load with flag 0 shows it. A new flag of 1
            // hides it every time.
            int showMode = CommonPreferences.getInstance().getPopupActivity(data.id);
            //保存每次更新活动的状态
            CommonPreferences.getInstance().setPopupActivity(data.id, data.showFlag);
            if (data.showFlag == 1 || showMode == 3) {
                return;
            }
            adView.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImage(adIconLayout.getBaseIcon(), data.icon);
            adTitleView.setText(data.title);
            adDescView.setText(data.desc);
            adCard.setOnClickListener(new HelperItemClickListener(this, data));
            // The close button only hides the card in this view; nothing is saved, so the next
            // load decides again.
            adCloseView.setOnClickListener(v -> {
                adView.setVisibility(View.GONE);
            });
        });

    }

    private void startBannerAutoScroll() {
        if (bannerPager != null) {
            // Disposing the previous subscription keeps repeated helper-list loads from running
            // two timers on one pager.
            if (bannerScrollDisposable != null) {
                bannerScrollDisposable.dispose();
            }
            // Ticks every 3000 ms on the main thread, the first after 3000 ms. The next index
            // wraps to 0 at the page count, so with 3 pages, item 2 moves to 0.
            bannerScrollDisposable = Observable.interval(3000, 3000,
                    TimeUnit.MILLISECONDS).
                    observeOn(AndroidSchedulers.mainThread()).subscribe(alone -> {
                int currentItem = bannerPager.getCurrentItem() + 1;
                int count = bannerPager.getAdapter().getCount();
                if (currentItem >= count) {
                    currentItem = 0;
                }
                bannerPager.setCurrentItem(currentItem);
            });
        }
    }


    private void showPageIndicators(int pages, ViewGroup indicatorLayout) {
        // The row is always cleared first, so a call with 0 or 1 pages leaves it empty. Each dot
        // is 5dp square with a 4dp right margin, and the first dot starts selected.
        indicatorLayout.removeAllViews();
        if (pages <= 1) {
            return;
        }
        for (int i = 0; i < pages; i++) {
            View pagerView = View.inflate(indicatorLayout.getContext(), R.layout.G3, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DisplayHelper.getInstance().dpToPxCached(5), DisplayHelper.getInstance().dpToPxCached(5));
            lp.rightMargin = DisplayHelper.getInstance().dpToPxCached(4);
            pagerView.setLayoutParams(lp);
            if (i == 0) {
                pagerView.setBackgroundResource(R.drawable.vh);
            } else {
                pagerView.setBackgroundResource(R.drawable.uh);
            }
            indicatorLayout.addView(pagerView);
        }
    }

    private void selectIndicator(int index, ViewGroup layoutIndicator) {
        // Does nothing with fewer than two dots or when index is past the last dot; otherwise only
        // the dot at index gets the selected background.
        if (layoutIndicator.getChildCount() <= 1) {
            return;
        }
        if (layoutIndicator.getChildCount() > index) {
            for (int i = 0; i < layoutIndicator.getChildCount(); i++) {
                View indicatorView = layoutIndicator.getChildAt(i);
                if (i != index) {
                    indicatorView.setBackgroundResource(R.drawable.uh);
                } else {
                    indicatorView.setBackgroundResource(R.drawable.vh);

                }
            }
        }
    }

    /**
     * Items with a non-null speedGame; placed ahead of otherItems when onSpeedItemsLoaded rebuilds
     * dataList.
     */
    public List<GameSpeedItemBean> speedGameItems = new ArrayList<>();

    /**
     * Set true when the user confirms stopping acceleration and cleared at the start of
     * showGameScoreDialog, so one stop allows at most one rating attempt.
     */
    public boolean pendingCheck;

    @Override
    public void onDataLoaded(EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> response, boolean isClear) {

        List<GameSpeedItemBean> curItems = response.data.list;
        boolean emptyList = curItems.isEmpty();
        // A clearing load empties both split lists; otherwise this page's items are appended to
        // them.
        if (isClear) {
            speedGameItems.clear();
            otherItems.clear();
        }
        if (!emptyList) {
            for (GameSpeedItemBean item : curItems) {
                // Special packages are left out of the split lists only; the response list handed
                // to super still contains them.
                if (InstalledAppManager.isSpecialPackage(item.packageName)) {
                    continue;
                }
                if (item.speedGame != null) {
                    speedGameItems.add(item);
                } else {
                    otherItems.add(item);
                }
            }
        }
        // Given the raw response list before the base class consumes it.
        presenter.pinPackagesToTop(response.data.list);
        super.onDataLoaded(response, isClear);
        //把加速列表更新到默认列表里面，
        InstalledAppManager.getInstance().setSpeedPackages(dataList);
        // Derived from this page alone, and set after InstalledAppManager has been given the
        // merged dataList.
        hasList = !emptyList;
        if (isSecondLoadDone()) {
            GameSpeedPanelLayout.show(activity, hasList);
        }
        refreshBannerView(headerView);
    }

    @Override
    public void dispatchAction(int loginStatus) {
        LogUtils.logDebugMessage("loginStatus=" + loginStatus);
        if (1 == loginStatus) {
            presenter.loadUserSpeedTime();
        }
    }

    @Override
    public void onUserInfo(UserInfoBean body) {
        // stopSpeed here only refreshes speedTimeView from UserManager's current user info, not
        // from body, or hides the view when logged out.
        stopSpeed();
    }


    @Override
    public void onInstall(String pkgName) {
    }


    @Override
    public void onEmptyClick() {
    }


    @Override
    public void stopSpeed() {
        if (UserManager.getInstance().isLoggedIn()) {
            updateSpeedTimeView(UserManager.getInstance().getUserInfoBean());
        } else {
            speedTimeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSpeedLevel(int count) {
        // Once tipDismissed is set, counts are ignored. Otherwise a count above 0 shows the tip,
        // and the number in its text changes only until tipClosed is set. For count 3, the tip
        // becomes visible with 3 formatted into R.string.cc.
        if (!tipDismissed) {
            tipView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            if (!tipClosed) {
                tipCountView.setText(getString(R.string.cc, Integer.valueOf(count)));
            }
        }
    }

    private void dismissNotification() {
        // Refreshes the download state of a GameHelperDownloadDialog if DialogManager finds one
        // open for this activity; otherwise nothing happens.
        GameHelperDownloadDialog dialog=(GameHelperDownloadDialog) DialogManager.getInstance().findDialog(activity,GameHelperDownloadDialog.class);
        if (dialog!=null){
            dialog.refreshDownloadState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When acceleration is not running, hides accelerateView and sets every visible game
        // button's time to 0, so none shows a stale countdown.
        if (!VpnSpeedStarter.getInstance().isRunning()) {
            if (accelerateView != null) {
                accelerateView.setVisibility(View.GONE);
            }
            resetAllSpeedButtons();
        }
        searchLayout.setThemeColor(Color.TRANSPARENT);

        dismissNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from all five sources registered in onViewReady and initPresenterData, and
        // disposes the banner timer so it stops moving the pager.
        SpeedItemNotifier.getInstance().removeListener(this);
        AppStatusDispatcher.getInstance().removeListener(this);
        VpnSpeedStarter.getInstance().removeListener(this);
        UserManager.getInstance().removeListener(this);
        UserInfoNotifier.getInstance().removeListener(this);
        if (bannerScrollDisposable != null) {
            bannerScrollDisposable.dispose();
            bannerScrollDisposable = null;
        }
    }

    private void resetAllSpeedButtons() {
        // Only attached child views with a tag are touched; either button type may be absent from
        // an item, so each is null-checked.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView.getTag() != null) {
                GameSpeedBtn speedBtn = (GameSpeedBtn) itemView.findViewById(R.id.uc);
                if (speedBtn != null) {
                    speedBtn.onGameSpeedTime(0L);
                }
                GameSpeedLayoutBtn speedLayoutBtn = (GameSpeedLayoutBtn) itemView.findViewById(R.id.s7);
                if (speedLayoutBtn != null) {
                    speedLayoutBtn.onGameSpeedTime(0L);
                }

            }
        }
    }

    private void resetOtherSpeedButtons() {
        // Works only while acceleration is running. Items whose tag string differs from the
        // running gameId get their time reset to 0, and the running game's buttons keep theirs.
        if (VpnSpeedStarter.getInstance().isRunning()) {
            VPNDataBean vnpDataBean = VpnSpeedStarter.getInstance().getVPNDataBean();
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View itemView = recyclerView.getChildAt(i);
                if (itemView.getTag() != null && !itemView.getTag().toString().equals(vnpDataBean.gameId)) {
                    GameSpeedBtn speedBtn = (GameSpeedBtn) itemView.findViewById(R.id.uc);
                    if (speedBtn != null) {
                        speedBtn.onGameSpeedTime(0L);
                    }
                    GameSpeedLayoutBtn speedLayoutBtn = (GameSpeedLayoutBtn) itemView.findViewById(R.id.s7);
                    if (speedLayoutBtn != null) {
                        speedLayoutBtn.onGameSpeedTime(0L);
                    }
                }
            }
        }
    }

    @Override
    public void onSpeedItemSelected(GameSpeedItemBean data) {
    }


    private void updateSpeedTimeView(UserInfoBean userBean) {
        int remainTime = userBean.remainSpeedTime;
        int dayTaskAllFinish = userBean.dayTaskAllFinish;
        // Any positive dayTaskAllFinish counts as the daily reward being earned.
        boolean dayReward = dayTaskAllFinish > 0;
        boolean vipValid = UserManager.isVipValid(userBean);
        int remainDays = UserManager.getInstance().getVipRemainDays(userBean);
        speedTimeView.update(vipValid, remainDays, remainTime, dayReward);

    }

    @Override
    public void onGameSpeedRunning(int status) {
        // accelerateView shows only for status 1 when isSwitchGameSpeed is false; status 1 with
        // isSwitchGameSpeed true hides it.
        boolean hasStarted = VpnSpeedStarter.getInstance().isSwitchGameSpeed();
        boolean accelerate = !hasStarted && status == 1;
        if (accelerateView != null) {
            accelerateView.setVisibility(accelerate ? View.VISIBLE : View.GONE);
        }

        // Status 1 takes over the countdown and anti-addiction callbacks. Every other status
        // releases them and stops the timer, and status 3 first runs checkGameHit.
        if (status == 1) {
            speedTimeView.setCountdownListener(this);
            AddictionTimer.getInstance().setCallback(this);
            GameSpeedCCBean ccBean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
            // Without a parsed game, only other items' buttons are reset; the header name and icon
            // keep their previous values.
            if (ccBean == null) {
                resetOtherSpeedButtons();
                return;
            }
            // A non-empty, non-special package is saved as the speed item, may start the
            // anti-addiction timer, and is pinned to the top before the adapter is refreshed. Past
            // this block, the header is updated in every case.
            if (!TextUtils.isEmpty(ccBean.packageName) && !InstalledAppManager.isSpecialPackage(ccBean.packageName)) {
                boolean needAntiCheck = RealNameAuthUtils.getInstance().needAntiAddictionCheck(ccBean.isOverSeaGame(), ccBean.getAgeGroup());
                if (needAntiCheck) {
                    AddictionTimer.getInstance().start();
                }
                CommonPreferences.getInstance().setGameSpeedItem(ccBean.packageName);
                presenter.pinPackagesToTop(dataList);
                //刷新数据
                adapter.notifyDataSetChanged();
            }
            this.name.setText(ccBean.name);
            ImageLoader.getInstance().loadRoundedImageOrBitmap(gameIcon, ccBean.icon, ccBean.getLocalIcon());
            resetOtherSpeedButtons();

        } else {
            if (status == 3) {
                checkGameHit();
            }
            speedTimeView.setCountdownListener(null);
            AddictionTimer.getInstance().setCallback(null);
            AddictionTimer.getInstance().stop();
        }


    }

    @Override
    public void onGameSpeedTime(long time) {
        // Time updates that arrive while acceleration is stopped are dropped, so remainTime keeps
        // its last text.
        if (VpnSpeedStarter.getInstance().isRunning()) {
            remainTime.setText(getString(R.string.bc, TimeFormatter.formatDuration(time, false)));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // ny opens game management, ty opens search, and anything else goes to the base class;
        // both handled cases report a statistic first and return true.
        int itemId = item.getItemId();
        if (itemId != R.id.ny) {
            if (itemId != R.id.ty) {
                return super.onOptionsItemSelected(item);
            }
            SpeedListEvents.reportSpeedListSearch();
            GameNavigator.openSearch(activity);
            return true;
        }
        SpeedListEvents.reportSpeedListGameManagement();
        PageNavigator.openGameManagerDefault4(activity);
        return true;
    }

    @Override
    public void onStopNetConnectFail() {
        if (accelerateView != null) {
            accelerateView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Hiding the page dismisses the last popup; the popupWindow field itself is kept.
        if (!isVisibleToUser && popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    private void showGameScoreDialog() {
        // pendingCheck is cleared before the other checks, so any early return below still uses up
        // this stop's single chance to prompt for a rating.
        if (!pendingCheck) {
            return;
        }
        pendingCheck = false;
        GameSpeedCCBean ccBean = VpnSpeedStarter.getInstance().parseSpeedGameCC();
        if (ccBean == null) {
            return;
        }

        if (ccBean.isAssistPlugGame) {
            return;
        }
        if (InstalledAppManager.isSpecialPackage(ccBean.packageName)) {
            return;
        }
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        //如果计时还没停止
        if (AddictionTimer.getInstance().isActive()) {
            // When the stop came from the anti-addiction timeout, onTime has set the timer active;
            // the flag is reset here and no dialog is shown for this stop.
            AddictionTimer.getInstance().setActive(false);
            return;//等下一次执行
        }
        // CommonPreferences decides whether this package may prompt now; a false result ends here.
        boolean canPop = CommonPreferences.getInstance().recordGoodDayApp(ccBean.packageName);
        if (!canPop) {
            return;
        }

        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
            speedDialog = null;
        }

        // The dialog is tagged with mappingId as a string, plus the game's name, local icon and
        // icon URL.
        speedDialog = new FeedbackDialog(activity, new FeedbackDialog.FeedbackListener() {
            @Override
            public void onSubmitFeedback(@NotNull BaseDialog dialog, @NotNull String input, int score, @NotNull String packageName) {
                // A score of 0 keeps the dialog open with a toast asking for a rating. Any other
                // score closes it and submits the feedback, and a score of 5 also opens the
                // high-praise prompt.
                if (score == 0) {
                    ToastUtil.getInstance().show2("请对本次加速效果进行打分~");
                } else {
                    dialog.dismiss();
                    presenter.submitFeedback(input, score, packageName);
                    if (score == 5) {
                        //显示5分好评
                        HighPraiseHelper.getInstance().show(getContext());
                    }
                }
            }

            @Override
            public void onCloseClicked(@NotNull BaseDialog dialog) {
                dialog.dismiss();
            }
        }).withGameId(ccBean.mappingId + "")
                .withGameName(ccBean.name)
                .withGameIcon(ccBean.getLocalIcon())
                .withIconUrl(ccBean.icon);

        DialogManager.getInstance().showDialogInItsContext(speedDialog);

    }

    @Override
    public void uninstallApp(String packageName) {
        // Matches package names case-insensitively and removes every match from dataList and both
        // split lists. The adapter is notified only if something was removed, but the footer and
        // empty state are refreshed either way.
        Iterator<GameSpeedItemBean> iterator = dataList.iterator();
        GameSpeedItemBean curBean;
        boolean hasUninstall = false;
        while (iterator.hasNext()) {
            curBean = iterator.next();
            if (curBean.packageName.equalsIgnoreCase(packageName)) {
                hasUninstall = true;
                iterator.remove();
                speedGameItems.remove(curBean);
                otherItems.remove(curBean);
            }
        }
        if (hasUninstall) {
            adapter.notifyDataSetChanged();
        }
        refreshBannerView(headerView);
        updateEmptyState();
    }

    @Override
    public void onSpeedItemsLoaded(String gameId, List<GameSpeedItemBean> items) {
        // An empty items list changes nothing. Matches are removed before the activity check, so a
        // finishing activity still loses the old entries without receiving the new ones.
        if (items.isEmpty()) {
            return;
        }
        Iterator<GameSpeedItemBean> iterator = this.dataList.iterator();
        GameSpeedItemBean curBean;
        while (iterator.hasNext()) {
            curBean = iterator.next();
            if (curBean.packageName.equalsIgnoreCase(gameId)) {
                iterator.remove();
                speedGameItems.remove(curBean);
                otherItems.remove(curBean);
            }
        }
        if (activity == null || ViewUtils.isActivityFinishing(activity)) {
            return;
        }
        // Each new item is inserted at index 0, so items [A, B] end up as B then A at the front.
        // Special packages are not inserted but are still announced through onSpeedItemSelected.
        for (GameSpeedItemBean itemBean : items) {
            if (!InstalledAppManager.isSpecialPackage(itemBean.packageName)) {
                if (itemBean.speedGame != null) {
                    speedGameItems.add(0, itemBean);
                } else {
                    otherItems.add(0, itemBean);
                }
            }
            SpeedItemNotifier.getInstance().onSpeedItemSelected(itemBean);
        }
        // dataList is rebuilt as all speed games followed by all other items, then passed to
        // InstalledAppManager before the adapter refresh.
        this.dataList.clear();
        this.dataList.addAll(speedGameItems);
        this.dataList.addAll(otherItems);
        InstalledAppManager.getInstance().setSpeedPackages(this.dataList);
        adapter.notifyDataSetChanged();
        refreshBannerView(headerView);
        updateEmptyState();

    }

    @Override
    public void onGameSpeedNetStatus(VPNNetStatusBean netStatusBean) {

    }

    private void checkGameHit() {

        // Nothing is loaded when VpnSpeedStarter has no game id.
        String gameId = VpnSpeedStarter.getInstance().getGameId();
        if (!TextUtils.isEmpty(gameId)) {
            presenter.loadGameHit(gameId, new GameSpeedPresenter.GameHitListener() {
                @Override
                public void onHit(final GameDisplayHitBean displayHitBean) {

                    // Captured as final for the error callback, which asks the presenter to delete
                    // the game cache stored under this id as a string.
                    final int hitId = displayHitBean.hitId;
                    DialogManager.getInstance().showGameHitDialog(getActivityForScore(GameSpeedListFragment.this), displayHitBean, new StateListener() {
                        @Override
                        public void onStateChanged(int appState) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int error) {
                            ((GameSpeedPresenter) getPresenterForHit(GameSpeedListFragment.this)).deleteGameCache(String.valueOf(hitId));
                        }
                    });


                }
            });
        }

    }

    @Override
    public String getPageName() {
        return "GameSpeedListFragment";
    }

    @Override
    public CharSequence getEmptyText() {
        // The text starts with one of two strings chosen by refreshState. Next comes a 1px-wide,
        // 22dp-tall placeholder between newlines to open a gap, then two icon-and-text drawables,
        // each covered by its own click span.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (ChannelConfig.refreshState()) {
            builder.append(getString(R.string.l));
        } else {
            builder.append(getString(R.string.i));
        }

        PlaceholderDrawable drawable = new PlaceholderDrawable().setWidth(1).setHeight(DisplayHelper.getInstance().dpToPxCached(22));
        builder.append("\n");
        DrawableSpan.appendDrawable(builder, drawable);
        builder.append("\n");
        final PathShapeDrawable gameListIcon = new TextWithIconDrawable()
                .setTextLayout(new TextLayoutBuilder().setText(getResources().getString(R.string.j)).setTextSize(DisplayHelper.getInstance().dpToPxCached(14))
                        .setTextColor(getResources().getColor(R.color.H)).setWidth(DisplayHelper.getInstance().dpToPxCached(173)).build())
                .setIconSize(DisplayHelper.getInstance().dpToPxCached(40))
                .setIconTint(getResources().getColor(R.color.H))
                .setIconBackground(true, ThemeConstants.ACCENT_COLOR).setSpacing(DisplayHelper.getInstance().dpToPxCached(36))
                .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(124));

        // The first link reports the local-apply statistic and opens the game manager; setPressed
        // copies the span's pressed state to its drawable so the icon gives touch feedback.
        SimpleClickSpan span = new SimpleClickSpan(new SimpleClickSpan.Callback() {
            @Override
            public void onClick() {
                SpeedListEvents.reportSpeedListLocalApply();
                PageNavigator.openGameManagerDefault2(getActivityForSettings(GameSpeedListFragment.this));

            }
        }) {
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                gameListIcon.setState(pressed ? ViewHelper.STATE_ENABLED_PRESSED_ARRAY : ViewHelper.EMPTY_STATE);
            }
        };
        // start and end bracket exactly the drawable just appended, so the span covers only that
        // icon.
        int start = builder.length();
        DrawableSpan.appendDrawable(builder, gameListIcon);
        int end = builder.length();
        ViewUtils.setSpan(builder, span, start, end);

        builder.append("     ");
        final PathShapeDrawable pointIcon = new TextWithIconDrawable()
                .setTextLayout(new TextLayoutBuilder().setText(getResources().getString(R.string.k)).setTextSize(DisplayHelper.getInstance().dpToPxCached(14))
                        .setTextColor(getResources().getColor(R.color.H)).setWidth(DisplayHelper.getInstance().dpToPxCached(173)).build())
                .setIconSize(DisplayHelper.getInstance().dpToPxCached(40))
                .setIconTint(getResources().getColor(R.color.H))
                .setIconBackground(true, ThemeConstants.ACCENT_COLOR).setSpacing(DisplayHelper.getInstance().dpToPxCached(36))
                .setMarginLeft(DisplayHelper.getInstance().dpToPxCached(124));

        SimpleClickSpan pointSpan = new SimpleClickSpan(new SimpleClickSpan.Callback() {
            @Override
            public void onClick() {
                if (callback != null) {
                    callback.run();
                }
            }
        }) {
            @Override
            public void setPressed(boolean pressed) {
                super.setPressed(pressed);
                pointIcon.setState(pressed ? ViewHelper.STATE_ENABLED_PRESSED_ARRAY : ViewHelper.EMPTY_STATE);
            }
        };
        start = builder.length();
        DrawableSpan.appendDrawable(builder, pointIcon);
        end = builder.length();
        ViewUtils.setSpan(builder, pointSpan, start, end);

        return builder;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void onCount(int timeInSeconds) {
        // Ticks are ignored while the fragment is not added. Otherwise the remaining seconds are
        // stored with UserManager, and at 0 the VPN is stopped if running and the text dialog is
        // shown either way.
        if (!isAdded()) {
            return;
        }
        UserManager.getInstance().setRemainSpeedTime(timeInSeconds);
        if (timeInSeconds == 0) {
            if (VpnSpeedStarter.getInstance().isRunning()) {
                BoxApplication.instance.stopScreenShot();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }
            DialogManager.getInstance().showTextDialog(activity, R.drawable.T2, getString(R.string.J1), 0, null);

        }
    }

    @Override
    public void onTime(long timeInSeconds) {
        if (!isAdded()) {
            return;
        }
        // At 0, the AddictionTimer is marked active before the VPN stop is sent; this later makes
        // showGameScoreDialog skip its prompt once instead of asking for a rating.
        if (timeInSeconds == 0) {
            LogUtils.logError("AddictionRemainTimeUtil", "要断开了---");
            if (VpnSpeedStarter.getInstance().isRunning()) {//防沉迷时间到，断开连接
                AddictionTimer.getInstance().setActive(true);
                BoxApplication.instance.stopScreenShot();
                VPNStatusHelper.sendVPNHasStopNow(activity);
            }

        }
    }


}
