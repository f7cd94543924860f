/*
 * Shows one editor recommendation as a list of mixed items, with a fixed comment bar and an
 * embedded video player that follows the tapped video item. Adapter callbacks send sort changes to
 * the presenter, video taps to scrollVideoIntoView, and share buttons to a lazily built
 * ShareDialog. showRecommend binds the comment bar with DetailClickListener and
 * ShareClickListener. refreshRecommend adds a hidden VideoPlayFragment once; its state callbacks
 * toggle videoFullscreen, and each scroll moves the video frame to the item's screen position.
 * Between onViewReady and onDestroy, comment events for this game make the presenter reload.
 */
package com.zenneto.app.fragment.game.recommend;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.common.view.adapter.ItemClickListener;
import app.util.DisplayHelper;
import app.util.StatusBarUtils;
import app.callback.base.EditorItemListener;
import app.callback.base.IndexCallback;
import app.ui.state.StateCallback;
import app.game.editor.GameEditorRecommendPage;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.format.ConfigManager;
import app.common.service.ui.dialog.DialogManager;
import break_.static_.else_.public_.switch_.comment.CommentStatusDispatcher;
import app.common.service.ui.nav.GameNavigator;
import app.dialog.ShareDialog;
import app.ui.game.recommend.EditorRecommendListCallback;

import com.zenneto.app.R;
import com.zenneto.app.adapter.game.GameEditRecommendDetailAdapter;
import com.zenneto.app.adapter.holder.game.editor.EditorDetailShareHolder;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.comment.CommentItemBean;
import com.zenneto.app.bean.game.recommend.EditorItemBean;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.RecycleFragment;
import com.zenneto.app.fragment.video.VideoPlayFragment;
import com.zenneto.app.widget.comment.CommentBottomLayout;
import com.zenneto.app.widget.recycler.BaseViewAdapter;
import com.zenneto.app.widget.recycler.CustomRecyclerView;
import com.zenneto.app.widget.toolbar.TitleBarLayout;
import com.zenneto.app.widget.video.play.VideoFrameContentLayout;
import com.zenneto.app.widget.video.play.VideoFrameLayout;

import ken.android.view.FindView;

/**
 * 编辑推荐详情
 */
public class GameEditorRecommendDetailFragment extends RecycleFragment<GameEditorRecommendPage, BaseBean>
        implements EditorRecommendListCallback {
    /**
     * True between the player's onStart and onStop callbacks; while it is set, scrollVideoIntoView
     * leaves the frame where it is.
     */
    public boolean videoFullscreen;

    @FindView(R.id.Sv)
    public CommentBottomLayout commentLayout;

    /**
     * The last tapped video item's view and its adapter position; set on each tap and read on
     * every scroll.
     */
    public View editorItemView;
    public int editorPosition;
    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the item's on-screen y.
     */
    public int[] location = new int[2];

    @FindView(R.id.pb)
    public VideoFrameLayout videoFrame;
    @FindView(R.id.ob)
    public VideoFrameContentLayout videoContent;

    public VideoPlayFragment videoFragment;
    public ShareDialog shareDialog;
    /**
     * Running sum of every scroll dy seen, passed to onToolbarScrolled as the list's offset:
     * scrolling down 30 then up 10 leaves 20.
     */
    public int scrollOffset = 0;
    public boolean videoStarted = false;
    public int videoHeight;

    /**
     * Static entry used by ShareClickListener to reach the private showShareDialog.
     */
    public static void triggerShareDialog(GameEditorRecommendDetailFragment fragment) {
        fragment.showShareDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.L1;
    }

    @Override
    public int getMenuRes() {
        return R.menu.this__4;
    }

    @Override
    public void onRecyclerReady(CustomRecyclerView recyclerView) {
        super.onRecyclerReady(recyclerView);
        recyclerView.applyDividerSize(0);
    }

    @Override
    public BaseViewAdapter<BaseBean> createAdapter() {
        return new GameEditRecommendDetailAdapter()
                .setArticleListener(new IndexCallback() {
                    @Override
                    public void onIndex(int index) {
                        // The article sort index is passed to the presenter unchanged.
                        presenter.setSortType(index);
                    }
                })
                .setVideoListener(new EditorItemListener() {
                    @Override
                    public void onEditorItemClick(View item, EditorItemBean videoItem) {
                        editorItemView = item;
                        editorPosition = videoItem.position;
                        // The frame is aligned first; buffering and the title are set only once
                        // the player fragment is attached.
                        scrollVideoIntoView();
                        if (videoFragment.isAdded()) {
                            videoFragment.setBuffering(true);
                            videoFragment.showTitle(videoItem.appTopicItem.getContent().videoUrl);
                        }
                    }
                }).setShareListener(new EditorDetailShareHolder.ShareListener() {
                    @Override
                    public void onFirstShare() {
                        // Each of the three share buttons calls a method that prepares the dialog
                        // and shares with its own set of flags.
                        shareDefault();
                    }

                    @Override
                    public void onSecondShare() {
                        shareWithImage();
                    }

                    @Override
                    public void onThirdShare() {
                        shareWithImageAndText();
                    }
                })
                .setCommentListener(new ItemClickListener<CommentItemBean>() {
                    @Override
                    public void onItemClick(View itemView, int position, CommentItemBean itemData) {

                    }
                })
                .setFragmentManager(getChildFragmentManager());
    }

    @Override
    public void showRecommend(GameEditorRecommendBean recommend) {
        // Each call creates new listeners that capture the bean given here, so detail taps open
        // this recommendation.
        commentLayout.bindRecommend(recommend, new DetailClickListener(this, recommend), new ShareClickListener(this));
    }

    @Override
    public void initPresenterData() {
        super.initPresenterData();
        // Height from a 202:360 ratio of screen width, less the status bar and a dimension: a 1080
        // px screen, 72 px status bar and 48 px dimension give 202*1080/360 = 606, then 606-72-48
        // = 486. Multiplying before dividing keeps integer precision.
        videoHeight = 202 * BoxApplication.instance.screenWidth / 360 - StatusBarUtils.getInstance().statusBarHeight - getResources().getDimensionPixelOffset(R.dimen.Y);
    }

    @Override
    public void onViewReady(View contentView) {
        super.onViewReady(contentView);
        // The toolbar is reset, then its items are deselected, before the title settings below are
        // applied.
        actionToolbar.reset();
        actionToolbar.setItemsSelected(false);

        if (actionToolbar instanceof TitleBarLayout) {
            TitleBarLayout titleBarLayout = (TitleBarLayout) actionToolbar;
            titleBarLayout.setTitleMaxLength(200);
            // The 80 dp padding is converted to pixels through the cached helper.
            titleBarLayout.setTitleHorizontalPadding(DisplayHelper.getInstance().dpToPxCached(80.0F));
        }

        commentLayout.setVisibility(View.VISIBLE);

        // Paired with removeListener in onDestroy.
        CommentStatusDispatcher.getInstance().addListener(this);
    }

    @Override
    public boolean isEmptyView() {
        // While the video controller is showing, the player's isEmptyView is called and true is
        // returned without consulting the base check; otherwise the base result is used.
        if (videoFragment != null && videoFragment.isControllerVisible()) {
            videoFragment.isEmptyView();
            return true;
        }
        return super.isEmptyView();
    }

    @Override
    public void onScrolled2(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled2(recyclerView, dx, dy);
        scrollOffset += dy;
        onToolbarScrolled(actionToolbar, actionToolbar.getHeight(), scrollOffset);

        // Every scroll re-aligns the video frame with the tapped item.
        scrollVideoIntoView();
    }

    private void scrollVideoIntoView() {
        // Nothing to align before any video item is tapped, during fullscreen, or when the frame
        // view was not bound.
        if (videoFullscreen || editorItemView == null || videoFrame == null) {
            return;
        }
        editorItemView.getLocationOnScreen(location);
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        // When the item's position lies between the first and last visible positions, the frame is
        // scrolled by minus the item's screen y, so an item at y=350 gives scrollTo(0,-350) and
        // the content moves down 350 px to sit over it.
        if (firstItem <= editorPosition && editorPosition <= layoutManager.findLastVisibleItemPosition()) {
            int editorY = location[1];
            videoFrame.scrollTo(0, -editorY);
        } else {
            // When the item is off screen, the player shows its play button and the frame's
            // content is scrolled 10000 px up, out of view.
            videoFragment.showPlayButton();
            videoFrame.scrollTo(0, 10000);
        }
    }

    @Override
    public void onComment(CommentItemBean mCommentItemBean) {
        // Only comments whose appTopicId equals presenter.gameId trigger a reload.
        if (mCommentItemBean.comment.appTopicId == presenter.gameId) {
            presenter.submitUpload();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommentStatusDispatcher.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the report item acts, and only once the recommendation bean is loaded; returning
        // true marks every item as handled.
        if (item.getItemId() == R.id.sy) {
            if (presenter.getRecommendBean() != null) {
                GameNavigator.openReport(activity, String.valueOf(presenter.getRecommendBean().id), "editor");
            }
        }
        return true;
    }

    @Override
    public String getPageName() {
        return "GameEditorRecommendDetailFragment";
    }

    @Override
    public void onToolbarAlphaChanged(boolean currentVisibleState) {
        super.onToolbarAlphaChanged(currentVisibleState);
        if (currentVisibleState) {
            // The bean may still be null before data arrives, in which case the title is left as
            // it was.
            if (presenter.getRecommendBean() != null) {
                actionToolbar.setTitle(presenter.getRecommendBean().title);
            }
        } else {
            // The title is cleared while the toolbar is see-through and restored from the bean
            // once it is solid again.
            actionToolbar.setTitle("");
        }
    }

    private void prepareShareData() {
        // The dialog is built once and cached, so later calls reuse it even if the bean changes;
        // with an empty title or description it stays null, and the share methods check for that.
        if (shareDialog == null) {
            GameEditorRecommendBean recommend = presenter.getRecommendBean();
            String title = recommend.title;
            String desc = recommend.description;
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(desc)) {
                return;
            }
            String url = ConfigManager.getInstance().getWapUrlWithCode();
            // The detail URL replaces the default wap URL only when the share-detail config switch
            // is on.
            if (ConfigManager.getInstance().isShareDetailSwitch()) {
                url = ApiUrls.buildDetailUrl(3, String.valueOf(presenter.getRecommendBean().id));
            }
            shareDialog = new ShareDialog(activity)
                    .setTitle(title)
                    .setDescription(desc)
                    .setLinkUrl(url)
                    .setShareType(0);
        }
    }

    private void showShareDialog() {
        prepareShareData();
        DialogManager.getInstance().showDialogInItsContext(shareDialog);
    }

    public void shareDefault() {
        prepareShareData();
        // Sharing is skipped when prepareShareData could not build the dialog.
        if (shareDialog != null) {
            shareDialog.share(false, false, false);
        }
    }

    public void shareWithImage() {
        prepareShareData();
        if (shareDialog != null) {
            shareDialog.share(true, false, false);
        }
    }

    public void shareWithImageAndText() {
        prepareShareData();
        if (shareDialog != null) {
            shareDialog.share(true, true, false);
        }
    }

    @Override
    public void refreshRecommend() {
        // Runs only once: the first call creates the player, and later calls return at once.
        if (videoFragment != null) {
            return;
        }
        videoFragment = new VideoPlayFragment();
        Bundle data = new Bundle();
        data.putBoolean("flag", false);
        videoFragment.setStateListener(new StateCallback() {
            @Override
            public void onStart() {
                // Entering fullscreen sets the flag that stops scrollVideoIntoView, then starts
                // the frame and content views; onStop reverses both.
                videoFullscreen = true;
                videoFrame.onStart();
                videoContent.onStart();
            }

            @Override
            public void onStop() {
                videoFullscreen = false;
                videoFrame.onStop();
                videoContent.onStop();
            }

            @Override
            public void onStateChanged(boolean playing) {

            }
        });
        videoFragment.setArguments(data);
        videoFragment.setPlaybackCallback(new VideoPlayFragment.PlaybackCallback() {
            @Override
            public void onStateChanged(boolean playing, boolean buffering) {
                // The toolbar is hidden while the player buffers and shown otherwise.
                actionToolbar.setShown(!buffering);
            }
        });
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.ob, videoFragment);
        // The player goes into the container with id R.id.ob, the same view bound to videoContent,
        // and is hidden in the same transaction.
        ft.hide(videoFragment);
        BaseFragment.commitAllowingStateLossSafely(ft);
    }
}
