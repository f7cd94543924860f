/*
 * Game detail screen: a tabbed pager under a collapsing header, filled in when the presenter
 * reports success through onDetailSuccess. That callback picks one of three layouts (a
 * switch-speed item, an assist tool or a regular game), binds the header, builds the info,
 * activity and comment tabs, wires the bottom bar and, when the game has a video, prepares a
 * VideoPlayFragment. gameDetail is the shared state for most later callbacks and stays null until
 * that success, so the comment and follow handlers expect it loaded. initDelayedState defers
 * opening a non-first tab, applying the follow icon, and attaching and autoplaying the video.
 */
package com.zenneto.app.fragment.game.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import app.mvp.BasePresenter;
import app.util.DisplayHelper;
import app.util.FileUtils2;
import app.util.LogUtils;
import app.util.NetworkUtils;
import app.callback.ActionDispatcher;
import app.callback.ActionListener;
import app.callback.pkg.ErrorCallback;
import app.ui.state.StateCallback;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.common.service.report.send.detail.GameDetailFragment;
import app.common.service.ui.ImageLoader;
import app.format.ConfigManager;
import app.common.service.ui.dialog.DialogManager;
import app.common.service.ui.dialog.SettingsHelper;
import app.common.service.ui.nav.GameNavigator;
import app.common.service.ui.stats.GameDetailEvents;
import app.qqlogin.UserManager;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.data.GameDetailData;
import com.zenneto.app.bean.game.GameBrowserGameInfoBean;
import com.zenneto.app.bean.game.GameDetailBean;
import com.zenneto.app.bean.game.GameDetailTabBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.ViewPagerFragment;
import com.zenneto.app.fragment.game.activity.ActivityTagListFragment;
import com.zenneto.app.fragment.video.VideoPlayFragment;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.detail.GameDetailBottomLayout;
import com.zenneto.app.widget.game.detail.GameDetailCoverImage;
import com.zenneto.app.widget.game.detail.GameDetailTabWidget;
import com.zenneto.app.widget.toolbar.ActionBasicLayout;
import com.zenneto.app.widget.toolbar.TitleBarLayout;
import com.zenneto.app.widget.video.play.VideoFrameContentLayout;
import com.zenneto.app.widget.video.play.VideoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * Registers itself as a UserManager listener in initPresenterData and removes itself in onDestroy.
 * The static helpers below give the click listeners and inner classes access to its members.
 */
public class GameDetailPagerFragment extends ViewPagerFragment<GameDetailFragment> implements GameDetailModel, ActionListener {

    @FindView(R.id.vz)
    public View emptyBanner;
    /**
     * Pager index of the comment tab. It stays 0 when no comment tab is built, in which case
     * refreshDetail selects nothing and showEmptyView goes to page 0.
     */
    public int commentTabIndex = 0;
    /**
     * Set from the response in onDetailSuccess. It stays 0 for switch-speed items, whose branch
     * never assigns an id. Used for the share URL and the report screen.
     */
    public int gameId;
    /**
     * These three fields are copied from the response after the header is bound, and feed the
     * share dialog and the toolbar title.
     */
    public String iconUrl = "";
    public String gameName = "";
    public String editorRecommend = "";
    /**
     * Page to open once loaded: 0 is selected at once in onDetailSuccess, and any larger value
     * after the delay in initDelayedState.
     */
    public int initialPageIndex = 0;
    /**
     * True only when the collect response carries data whose boolean is true; it is applied
     * through setLoading in the delayed step.
     */
    public boolean collected;
    @FindView(R.id.P8)
    public com.google.android.material.appbar.AppBarLayout appBarLayout = null;
    @FindView(R.id.T8)
    public View toolbarContainer = null;
    @FindView(R.id.y9)
    public GameDetailCoverImage coverImage = null;
    @FindView(R.id.F9)
    public GameIconLayout iconLayout = null;
    @FindView(R.id.G9)
    public TextView nameText = null;
    @FindView(R.id.E9)
    public TextView subInfoText = null;
    @FindView(R.id.D9)
    public TextView publisherText = null;
    @FindView(R.id.ta)
    public TextView scoreText = null;
    @FindView(R.id.R8)
    public GameDetailBottomLayout bottomLayout = null;
    @FindView(R.id.va)
    public VideoFrameLayout videoFrame = null;
    @FindView(R.id.wa)
    public VideoFrameContentLayout videoContent = null;
    @FindView(R.id.z9)
    public TextView editorRecommendText = null;
    @FindView(R.id.bE)
    public GameDetailTabWidget tabBar = null;
    /**
     * Created only for games with a non-empty video URL, so every use checks it for null.
     */
    public VideoPlayFragment videoFragment;
    /**
     * Null until onDetailSuccess. For switch-speed items it is rebuilt from the switch-speed bean.
     */
    public GameDetailBean gameDetail;
    /**
     * Set only when the comment tab is built, so hideLoading3 and refreshDetail check it for null.
     */
    public GameDetailCommentFragment commentFragment;

    /**
     * Several of these static helpers return the same actionToolbar; they differ only in the
     * caller that uses them.
     */
    public static ActionBasicLayout getActionBarForOffset(GameDetailPagerFragment fragment) {
        return fragment.actionToolbar;
    }

    public static ActionBasicLayout getActionBarForPosition(GameDetailPagerFragment fragment) {
        return fragment.actionToolbar;
    }

    /**
     * Forwards the icon position and the amount scrolled to the base class's onToolbarScrolled.
     */
    public static void updateActionBarOf(GameDetailPagerFragment fragment,
            ActionBasicLayout actionBar, int totalScroll, int adjust) {
        fragment.onToolbarScrolled(actionBar, totalScroll, adjust);
    }

    public static BasePresenter presenterForScroll(GameDetailPagerFragment fragment) {
        return fragment.presenter;
    }

    public static int getInitialPageIndex(GameDetailPagerFragment fragment) {
        return fragment.initialPageIndex;
    }

    public static boolean isCollected(GameDetailPagerFragment fragment) {
        return fragment.collected;
    }

    public static void postRunnableDelayedOf(GameDetailPagerFragment fragment, Runnable runnable,
            long millis) {
        fragment.postRunnableDelayed(runnable, millis);
    }

    public static BasePresenter presenterForComments(GameDetailPagerFragment fragment) {
        return fragment.presenter;
    }

    public static ActionBasicLayout getActionBarForHide(GameDetailPagerFragment fragment) {
        return fragment.actionToolbar;
    }

    public static ActionBasicLayout getActionBarForShow(GameDetailPagerFragment fragment) {
        return fragment.actionToolbar;
    }

    public static ActionBasicLayout getActionBarForMenu(GameDetailPagerFragment fragment) {
        return fragment.actionToolbar;
    }

    @Override
    public void dispatchAction(int action) {
        // Any action other than 1 drops the cached user comment, so dismissDialog3 takes its
        // load-comments path unless a comment request is already marked. It expects gameDetail to
        // be loaded.
        if (1 != action) {
            gameDetail.mUserCommentBean = null;
        }
    }

    @Override
    public void setupPages() {
        // Only the resource is set here; onDetailSuccess replaces titles with the list of tabs it
        // actually builds.
        titleArrayRes = R.array.case__3;
    }

    @Override
    public void onPageChosen(int position) {
        // Page selections made before the tabs exist are ignored; pagesLoaded is set in
        // onDetailSuccess just before the adapter is refreshed.
        if (!pagesLoaded) {
            return;
        }
        super.onPageChosen(position);
        // The bound check keeps the stats event from indexing past the built titles; for example,
        // position 2 with only two tabs logs nothing.
        if (titles != null && titles.length > position) {
            GameDetailEvents.showGameDetail(titles[position]);
        }
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        // Paired with removeListener in onDestroy.
        UserManager.getInstance().addListener(this);
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);

        // Add listener to the extended app bar that will hide/show the action bar.
        appBarLayout.addOnOffsetChangedListener(
                new com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(com.google.android.material.appbar.AppBarLayout appBarLayout, int verticalOffset) {
                        try {
                            // verticalOffset runs from 0 down to minus the scroll range as the
                            // header collapses. The cover counts as hidden once the scroll reaches
                            // the cover height less the toolbar height. With a 600 px cover and a
                            // 150 px toolbar that is an offset of -450 or beyond, and the video
                            // fragment then shows its play button.
                            boolean isHidden =
                                    coverImage.getHeight() - getActionBarForOffset(GameDetailPagerFragment.this).getHeight() <= Math.abs(verticalOffset);
                            if (isHidden && videoFragment != null && videoFragment.isAdded()) {
                                videoFragment.showPlayButton();
                            }

                            // Negating the offset scrolls the video frame by the same amount the
                            // header moved. For example, an offset of -200 gives scrollTo(0, 200).
                            videoFrame.scrollTo(0, -verticalOffset);

                            int top = (int) iconLayout.getY();
                            // When the editor recommendation is gone, its height is taken off the
                            // icon's Y before that value is passed as the toolbar position.
                            if (editorRecommendText.getVisibility() == View.GONE) {
                                top -= editorRecommendText.getHeight();
                            }
                            updateActionBarOf(GameDetailPagerFragment.this,
                                    getActionBarForPosition(GameDetailPagerFragment.this), top,
                                    -verticalOffset);

                        } catch (Exception e) {
                            // Any failure while reading the views is printed and dropped, so an
                            // offset update never throws out of the listener.
                            e.printStackTrace();
                        }
                    }
                });

        // The title starts empty; onToolbarAlphaChanged sets the game name once data has arrived.
        actionToolbar.reset();
        actionToolbar.setItemsSelected(false);
        actionToolbar.setTitle("");

        // Only a TitleBarLayout toolbar gets the longer title limit and the 80 dp side padding,
        // converted to pixels.
        if (actionToolbar instanceof TitleBarLayout) {
            TitleBarLayout layout = (TitleBarLayout) actionToolbar;
            layout.setTitleMaxLength(200);
            layout.setTitleHorizontalPadding(DisplayHelper.getInstance().dpToPxCached(80.0F));
        }

        // Both listeners hold this fragment: the action listener calls share, and the play
        // listener calls toggleFavorite.
        bottomLayout.setActionClickListener(new ActionClickListener(this));
        bottomLayout.setPlayClickListener(new PlayClickListener(this));
        // Visibility depends on assist-tool mode and on whether a switch-speed item exists.
        this.bottomLayout.updateVisibility(this.presenter.assistPlug, this.presenter.getSwitchSpeedItem() != null);
    }

    @Override
    public void showGameInfo(GameBrowserGameInfoBean bean) {
        this.bottomLayout.bindBrowserGame(bean);
    }

    @Override
    public int getMenuRes() {
        // Assist tools use their own menu resource.
        if (this.presenter.assistPlug) {
            return R.menu.case__3;
        } else {
            return R.menu.try__4;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false before the tabs are built, so the item stays unhandled. Afterwards every
        // item, known or not, reports as handled.
        if (!pagesLoaded) {
            return false;
        }

        switch (item.getItemId()) {
            case R.id.uy:
                share();
                break;

            case R.id.sy:
                //举报游戏
                GameDetailEvents.reportGame();
                GameNavigator.openReport(activity, String.valueOf(gameId), "game");
                break;

            default:
                break;
        }
        return true;
    }

    private void share() {
        GameDetailEvents.share();
        // The share event is logged before the null check, so it counts taps even when no dialog
        // can open.
        if (gameDetail == null) {
            return;
        }

        String url = ConfigManager.getInstance().getGameShareUrl(String.valueOf(gameId));
        // When the detail-share switch is on, it overrides the configured share URL with a detail
        // URL. That URL is built with 1 for assist tools and 2 otherwise, and both are keyed by
        // gameId.
        if (ConfigManager.getInstance().isShareDetailSwitch()) {
            url = this.presenter.assistPlug ? ApiUrls.buildDetailUrl(1, String.valueOf(gameId))
                    : ApiUrls.buildDetailUrl(2, String.valueOf(gameId));
        }
        DialogManager.getInstance().showDetailDialog(activity, gameName, editorRecommend, url, iconUrl,
                1);
    }


    @Override
    public GameDetailFragment createPresenter() {
        return new GameDetailFragment();
    }

    @Override
    public boolean hasStatusView() {
        return true;
    }

    @Override
    public void showEmptyView() {
        // Moves to the comment tab, or to page 0 when none was built.
        onPositionChanged(commentTabIndex);
    }

    @Override
    public boolean isEmptyView() {
        // While the video controller is visible, the video fragment handles the call and true is
        // returned without asking the base class.
        if (videoFragment != null && videoFragment.isControllerVisible()) {
            videoFragment.isEmptyView();
            return true;
        }
        return super.isEmptyView();
    }

    @Override
    public void onDetailSuccess(EntityResponseBean<GameDetailData> bean) {
        gameDetail = bean.data.mGameDetailResponseBean.data;

        String coverImageUrl = "";
        String iconUrl = "";
        String gameName = "";
        String editorRecommend = "";
        // These locals shadow the fields of the same name and are copied into them after the
        // branch. id stays 0 in the switch-speed branch.
        int id = 0;

        // A switch-speed item takes priority over the loaded detail. A bean rebuilt from it
        // replaces gameDetail and is written back into the response, so the info tab that later
        // receives bean sees the same object.
        SwitchSpeedItemBean switchSpeedBean = presenter.getSwitchSpeedItem();
        if (switchSpeedBean != null) {
            gameDetail = GameDetailBean.buildGameDetailBean(switchSpeedBean);
            bean.data.mGameDetailResponseBean.data = gameDetail;

            coverImageUrl = switchSpeedBean.getDetailPageBanner();
            iconUrl = switchSpeedBean.getIcon();
            gameName = switchSpeedBean.getName();
            String nameEn = switchSpeedBean.getNameEn();
            editorRecommend = switchSpeedBean.getEditorRecommend();
            publisherText.setVisibility(View.GONE);
            subInfoText.setText(nameEn);

            scoreText.setVisibility(View.GONE);
            editorRecommendText.setVisibility(View.VISIBLE);
            editorRecommendText.setText(editorRecommend);
            tabBar.setVisibility(View.VISIBLE);
        } else if (this.presenter.assistPlug) {
            publisherText.setText("辅助工具");
            editorRecommend = gameDetail.detail.devRecommend;
            subInfoText.setText(editorRecommend);
            editorRecommendText.setVisibility(View.GONE);
            scoreText.setVisibility(View.GONE);
            tabBar.setVisibility(View.GONE);
            coverImageUrl = gameDetail.detail.coverImage;
            iconUrl = gameDetail.baseInfo.icon;
            gameName = gameDetail.baseInfo.name;
            id = gameDetail.baseInfo.id;
        } else {
            GameInfo gameInfo = gameDetail.game;
            coverImageUrl = gameInfo.coverImage;
            iconUrl = gameInfo.versionInfo.icon;
            gameName = gameInfo.name;
            id = gameInfo.id;
            editorRecommendText.setVisibility(View.VISIBLE);
            scoreText.setVisibility(View.VISIBLE);
            tabBar.setVisibility(View.VISIBLE);
            // The sub line joins two strings with no separator. Reserve games show bespeak times
            // and reserve count; other games show the formatted file size and download count.
            if (gameDetail.game.versionInfo.isReserve()) {
                subInfoText.setText(
                        String.format("%s%s", gameDetail.game.versionInfo.getBespeakTimes(),
                                gameDetail.game.versionInfo.getReserveCount()));
            } else {
                subInfoText.setText(String.format("%s%s",
                        FileUtils2.formatSize(gameDetail.game.versionInfo.fileSize),
                        gameDetail.game.versionInfo.getDownloadCounts()));
            }
            publisherText.setText(gameDetail.publisher.name);
            updateScoreView();
            editorRecommend = gameDetail.game.devRecommend;
            editorRecommendText.setText(editorRecommend);
        }

        // An empty cover URL swaps the cover view for the empty banner; the image request below
        // still runs with the empty model.
        if(TextUtils.isEmpty(coverImageUrl)){
            emptyBanner.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
        }

        this.gameId = id;
        this.iconUrl = iconUrl;
        this.gameName = gameName;
        this.editorRecommend = editorRecommend;

        new ImageLoader.ImageRequestBuilder()
                .setContext(activity)
                .setModel(coverImageUrl)
                .setImageView(coverImage)
                .usePlaceholderColor()
                .into2();

        ImageLoader.loadRoundedImage(iconLayout.getBaseIcon(), iconUrl);
        iconLayout.bindTagBean(gameDetail);

        nameText.setText(gameName);

        List<String> titleList = new ArrayList<>();
        // tabPos starts at -1 and is raised once per tab added, so it ends as the index of the
        // last tab, or -1 if none was added.
        int tabPos = -1;
        // The info tab is built for assist tools or when the details tab value is 0 or more. It is
        // handed the response through onDetailResponse.
        if (this.presenter.assistPlug || gameDetail.tabs.details >= 0) { // tab info page
            ++tabPos;
            titleList.add(getString(R.string.A7));

            GameDetailInfoFragment f = new GameDetailInfoFragment();
            f.setModel(this);
            f.setPageLoadingFlag(false);
            f.onDetailResponse(bean);
            f.setKeyword("" + gameDetail.game.id);
            f.setHeaderInfo(this.presenter.assistPlug, this.presenter.assistToolId);

            presenter.addFragment(f);
        }

        // tab activity page
        if ((!this.presenter.assistPlug) && gameDetail.game.hasActivityWelfare()) {
            ++tabPos;
            titleList.add(getString(R.string.H6));
            Bundle data = new Bundle();
            data.putInt("id", id);
            data.putInt("f_type", 1);
            BaseFragment f = ActivityTagListFragment.newInstance(data);
            f.setPageLoadingFlag(false);
            presenter.addFragment(f);
        }

        // tab comment page
        if (!this.presenter.assistPlug) {
            GameDetailTabBean tabData = gameDetail.tabs;
            // The comment tab needs tabs data with comment at 0 or more. Because it is added last,
            // its index equals tabPos: info, activity and comment give 0, 1 and 2, so
            // commentTabIndex is 2.
            if (tabData != null && tabData.comment >= 0) {
                ++tabPos;
                titleList.add(getString(R.string.g7));
                GameDetailCommentFragment f = new GameDetailCommentFragment();
                f.setModel(this);
                f.setCountListener(new ErrorCallback() {
                    @Override
                    public void onErrorCode(int errorCode) {

                    }

                    @Override
                    public void onDismiss() {
                        // A dismiss reported by the comment fragment refreshes the bottom bar's
                        // model.
                        bottomLayout.refreshModel();
                    }
                });
                f.setPageLoadingFlag(false);
                f.setGameDetail(gameDetail);
                commentFragment = f;
                f.setStateListener(new GameDetailCommentFragment.CommentStateListener() {
                    @Override
                    public void onStateChanged(boolean visible) {
                        // The bottom comment button is hidden while the comment fragment reports
                        // itself visible, and shown otherwise.
                        bottomLayout.setCommentBtnVisibility(!visible);
                    }
                });
                presenter.addFragment(f);

                commentTabIndex = tabPos;
            }
        }

        // pagesLoaded must be set before the selections below, because onPageChosen ignores calls
        // until it is true. The offscreen limit equals the page count, so every tab stays alive.
        pagesLoaded = true;
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(presenter.getFragmentCount());
        titles = titleList.toArray(new String[titleList.size()]);
        tabWidget.setTabs(titles);
        this.bottomLayout.bindDetail(gameDetail, true);
        // tabPos now points at the last tab added. It falls back to 0 unless the comments were
        // asked for, or when no tab was added. Only page 0 is selected here; any other page is
        // selected after the delay in initDelayedState.
        if (!presenter.getShowComments() || tabPos == -1) {
            tabPos = 0;
        }
        // Example: with comments requested and the info, activity and comment tabs built, tabPos
        // is 2 and that page opens after the delay. Without a comment tab, the last tab built
        // opens instead.
        this.initialPageIndex = tabPos;
        if (tabPos == 0) {
            onPositionChanged(tabPos);
            onPageChosen(initialPageIndex);
        }
        // The video URL decides both the play icon on the cover and whether a video fragment is
        // created.
        boolean hasVideo = !TextUtils.isEmpty(gameDetail.game.video);
        LogUtils.logDebugMessage("game video ="+gameDetail.game.video);
        coverImage.setShowFrame(gameDetail.game.isSupportLocalization());
        coverImage.setShowPlayIcon(hasVideo);
        if (hasVideo) {
            videoFragment = new VideoPlayFragment();
            Bundle args = new Bundle();
            args.putBoolean("flag", false);
            args.putParcelable("data", gameDetail.getGameInfo());
            videoFragment.setArguments(args);
            // While a video plays, the bottom bar is hidden and the frame and content views are
            // told playback started; stopping reverses both.
            videoFragment.setStateListener(new StateCallback() {
                @Override
                public void onStateChanged(boolean visible) {

                }

                @Override
                public void onStart() {
                    videoFrame.onStart();
                    videoContent.onStart();
                    bottomLayout.setVisibility(View.GONE);
                }

                @Override
                public void onStop() {
                    videoFrame.onStop();
                    videoContent.onStop();
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            });
            videoFragment.setPlaybackCallback(new VideoPlayFragment.PlaybackCallback() {
                @Override
                public void onStateChanged(boolean visible, boolean fullScreen) {
                    // Full screen hides the action bar. Leaving it shows the bar again, hides
                    // every menu item while visible is true, and shows them when it is false.
                    if (fullScreen) {
                        getActionBarForHide(GameDetailPagerFragment.this).setShown(false);
                    } else {
                        getActionBarForShow(GameDetailPagerFragment.this).setShown(true);
                        Menu menu = getActionBarForMenu(GameDetailPagerFragment.this).getMenu();
                        for (int i = 0, size = menu.size(); i < size; ++i) {
                            menu.getItem(i).setVisible(!visible);
                        }
                    }
                }
            });
            // The cover is clickable only when there is a video to play.
            coverImage.setOnClickListener(new CoverClickListener(this));
        }
        if (this.presenter.getFavorite()) {
            this.bottomLayout.refreshDownLayout();
        }
        hideLoading();
        bottomLayout.bindModel(this);
        // collected is read here but applied only in the delayed step, through setLoading.
        collected = BasePresenter.hasEntityData(bean.data.mCollectResponseBean)
                && bean.data.mCollectResponseBean.data.booleanValue();
        // Called last because the delayed work reads initialPageIndex, collected and
        // videoFragment, all of which are set above.
        initDelayedState();
    }

    /**
     * Two delays chain here. After 500 ms, a scroll-to-comments request runs refreshDetail, a
     * non-zero initialPageIndex is selected, and the collect state is applied. The video fragment
     * is then added hidden to the video content container with a commit that tolerates saved
     * state. After 500 ms more, autoplay is tried.
     */
    private void initDelayedState() {
        postRunnableDelayed(new Runnable() {
            @Override
            public void run() {
                // refreshDetail sets initialPageIndex to commentTabIndex, so the selection just
                // below opens the comment tab again rather than the page chosen in
                // onDetailSuccess.
                if (presenter.getScrollCommentsToTop()) {
                    refreshDetail();
                }
                if (initialPageIndex > 0) {
                    onPositionChanged(initialPageIndex);
                    onPageChosen(initialPageIndex);
                }
                setLoading(collected);
                if (videoFragment != null) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    ft.add(R.id.wa, videoFragment);
                    ft.hide(videoFragment);
                    BaseFragment.commitAllowingStateLossSafely(ft);
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Every condition is checked again when this runs, because the detail,
                            // the video or the fragment's attachment can change during the delay.
                            // Autoplay also needs Wi-Fi and the Wi-Fi play setting.
                            if (NetworkUtils.getInstance().isWifiConnected()
                                    && SettingsHelper.getInstance().isVideoPlayInWifi() && (gameDetail != null)
                                    && !TextUtils.isEmpty(gameDetail.game.video)
                                    && (videoFragment != null) && videoFragment.isAdded()) {
                                videoFragment.setBuffering(true);
                                videoFragment.startVideo(true);
                            }
                        }
                    }, 500);
                }
            }
        }, 500);
    }

    @Override
    public void refreshDetail() {
        // Collapses the header, then opens the comment tab when its index is above 0; an index of
        // 0 leaves the current page as it is.
        appBarLayout.setExpanded(false);
        initialPageIndex = commentTabIndex;
        if ((initialPageIndex > 0)) {
            onPositionChanged(initialPageIndex);
            onPageChosen(initialPageIndex);
        }
        // The comment list is scrolled to the top only when a comment tab was built.
        if (commentFragment != null) {
            commentFragment.scrollToTop();
        }
    }

    @Override
    public void onDetailFailure(EntityResponseBean<GameDetailData> bean) {
        showError();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bottomLayout can still be null here, so it is checked before releasing.
        if (bottomLayout != null) {
            bottomLayout.releaseDownLayout();
        }
        UserManager.getInstance().removeListener(this);
    }

    @Override
    public void onToolbarAlphaChanged(boolean isResume) {
        super.onToolbarAlphaChanged(isResume);
        if (actionToolbar != null) {
            // The title only shows while the toolbar is solid and after the detail has loaded.
            if ((!isResume) || (gameDetail == null)) {
                actionToolbar.setTitle("");
            } else {
                actionToolbar.setTitle(gameName);
            }
        }
    }

    @Override
    public String getPageName() {
        return "GameDetailPagerFragment";
    }

    @Override
    public int getLayoutId() {
        return R.layout.i1;
    }


    @Override
    public void hideLoading3() {
        GameDetailCommentFragment f = commentFragment;
        if (f != null) {
            // The cached comment is pushed to the comment tab only when it has an author whose id
            // equals the signed-in user's id.
            CommentItemBean myComment = gameDetail.mUserCommentBean;
            if (myComment != null && myComment.commentUser != null
                    && UserManager.getInstance().getUserId().equals(gameDetail.mUserCommentBean.commentUser.id)) {
                f.onCommentUpdated(gameDetail.mUserCommentBean, true);
            }
        }
    }

    @Override
    public void onDetailError() {
        // The score screen gets the user's own comment for editing, and the edit event is logged.
        // When the cached comment is missing or belongs to someone else, it gets null so a new one
        // is written.
        CommentItemBean myComment = gameDetail.mUserCommentBean;
        final CommentItemBean commentValue = myComment != null
                && myComment.commentUser != null
                && UserManager.getInstance().getUserId().equals(gameDetail.mUserCommentBean.commentUser.id)
                ? gameDetail.mUserCommentBean : null;
        if (commentValue != null) {
            GameDetailEvents.editMyReview();
        }
        GameNavigator.openGameScoreWithComment(activity, gameDetail.getGameInfo(), commentValue);
    }

    @Override
    public void dismissDialog3() {
        // With no cached comment and no request marked, comments are loaded through the
        // application's dispatcher. Otherwise the score screen opens straight away via
        // onDetailError.
        if (gameDetail.mUserCommentBean == null && !gameDetail.mUserCommentRequest) {
            BoxApplication.instance.start(new ActionDispatcher() {
                @Override
                public void onStart() {
                    ((GameDetailFragment) presenterForComments(GameDetailPagerFragment.this)).loadComments();
                }
            });
        } else {
            onDetailError();
        }
    }

    @Override
    @ViewClick(2131296841)
    public void showDownloadButton() {
        // Assist tools have no publisher page. For games, the publisher page opens only when the
        // detail, game and publisher are all present.
        if (this.presenter.assistPlug) {
            return;
        }
        GameInfoAndTagBean gameDetail = this.gameDetail;
        if (gameDetail != null && gameDetail.game != null && gameDetail.publisher != null) {
            GameNavigator
                    .openPublisher(activity, String.valueOf(gameDetail.game.publisherId), this.gameDetail.publisher.name,
                            "");
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The speed button is refreshed on every page change.
        bottomLayout.updateSpeedButton();
    }

    private void updateScoreView() {
        float score = gameDetail.game.getDetailScore();
        // A positive score shows one decimal, so 8.46 shows as 8.5. Zero or below shows the fixed
        // two-line label in smaller text.
        if (score > 0) {
            scoreText.setTextSize(17.0f);
            scoreText.setTextColor(getResources().getColor(R.color.H));
            scoreText.setText(String.format("%.1f", score));
            scoreText.setBackgroundResource(R.drawable.a8);
        } else {
            scoreText.setTextSize(10.0f);
            scoreText.setTextColor(getResources().getColor(R.color.f1));
            scoreText.setText("暂无\n评分");
            scoreText.setBackgroundResource(R.drawable.b8);
        }
    }

    private void toggleFavorite() {
        //收藏游戏
        GameDetailEvents.favoriteGame();

        // The event is logged even without detail. The dispatcher passes the current follow flag
        // to toggleFollow; within this class the flag is written only by setLoading.
        if (this.gameDetail == null) {
            return;
        }
        BoxApplication.instance.start(new ActionDispatcher() {
            @Override
            public void onStart() {
                ((GameDetailFragment) presenterForFollow(GameDetailPagerFragment.this))
                        .toggleFollow(gameDetailOf(GameDetailPagerFragment.this).game.follow);
            }
        });
    }

    public static GameDetailBean gameDetailOf(GameDetailPagerFragment fragment) {
        return fragment.gameDetail;
    }

    public static BasePresenter presenterForFollow(GameDetailPagerFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Lets the click listeners reach the private share and toggleFavorite.
     */
    public static void shareOf(GameDetailPagerFragment fragment) {
        fragment.share();
    }

    public static void toggleFavoriteOf(GameDetailPagerFragment fragment) {
        fragment.toggleFavorite();
    }

    @Override
    public void setLoading(boolean loading) {
        // Writes the value into the game's follow flag and the bottom toggle icon, so it expects
        // gameDetail to be loaded.
        gameDetail.game.follow = loading;
        if (bottomLayout != null) {
            bottomLayout.setToggleIcon(loading);
        }
    }
}
