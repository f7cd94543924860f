/*
 * Hosts a video player in a title-bar fragment and switches its layout between a portrait view,
 * where the bottom bar follows paddingEnabled, and a landscape view. onViewReady must run first:
 * it creates the player if none survives, wires listener objects that each update the views handed
 * to them, builds a PlaybackController subclass for fullscreen switching, and installs the mask
 * and back click listeners. Tapping the mask flips the title bar, controller and play button
 * together, and while they show, a toggle back is scheduled after three seconds. restoreState and
 * resetLayout change orientation, system bars and the bottom bar, while setBuffering shows or
 * hides the whole fragment when the layout is not fullscreen.
 */
package com.zenneto.app.fragment.video;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;

import app.util.DisplayHelper;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.ui.account.game.GameDetailActivity;
import app.video.player.VideoPlayer;
import app.video.player.listener.CompletionListener;
import app.video.player.listener.ControllerWrapper;
import app.video.player.listener.ErrorListener;
import app.video.player.listener.PlaybackController;
import app.video.player.listener.PlaybackInfoListener;
import app.video.player.listener.PreparedListener;
import app.video.player.listener.SeekCompleteListener;
import app.video.player.listener.TextureSurfaceListener;
import app.video.player.listener.VideoSizeListener;
import app.ui.page.PageListener;
import app.ui.state.StateCallback;

import com.zenneto.app.R;
import com.zenneto.app.fragment.base.BaseFragment;
import com.zenneto.app.fragment.base.TitleFragment;
import com.zenneto.app.widget.video.play.VideoControllerLayout;
import com.zenneto.app.widget.video.play.VideoLoadingView;
import com.zenneto.app.widget.video.play.VideoPlayMaskView;
import com.zenneto.app.widget.video.play.VideoTextureView;
import com.zenneto.app.widget.video.play.VideoTitleBarLayout;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

public class VideoPlayFragment extends TitleFragment<GameDetailActivity> implements PageListener {

    @FindView(R.id.Cg)
    public VideoPlayMaskView maskView;

    @FindView(R.id.Gg)
    public VideoTextureView textureView;

    @FindView(R.id.Eg)
    public ViewGroup container;

    @FindView(R.id.sg)
    public View bottomBar;

    @FindView(R.id.ug)
    public VideoControllerLayout controllerLayout;

    @FindView(R.id.Ig)
    public VideoTitleBarLayout titleBar;

    @FindView(R.id.Fg)
    public VideoLoadingView loadingView;

    @FindView(R.id.rg)
    public View playButton;

    public boolean isVisibleToUser;
    public View rootView;
    /**
     * Copied from presenter.isFlagEnabled() in onViewReady. When true, the controller enters
     * fullscreen at setup, and restoreState and resetLayout return without doing anything.
     */
    public boolean fullScreen;
    /**
     * Written only by enablePadding. It must be set before onViewReady to affect the bottom bar at
     * setup; resetLayout reads it again later.
     */
    public boolean paddingEnabled;
    /**
     * Created in onViewReady if null and set to null in onDestroy. Most methods use it without a
     * null check, so they must run between those two calls.
     */
    public VideoPlayer player;
    public TextureSurfaceListener surfaceListener;
    public PlaybackController orientationController;
    /**
     * The same instance is passed to TextureSurfaceListener and used by notifyCompletion. It is
     * null until onViewReady.
     */
    public CompletionListener completionBinder;
    /**
     * Optional. resetPlayback does nothing while it is null.
     */
    public PlaybackCallback callback;
    public StateCallback stateListener;

    @Override
    public void onPageLoaded() {
        titleBar.bindGame(presenter.getGameInfo(), presenter.getTitle());
        player.setUrl(presenter.getVideoUrl());
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        rootView = view;
        // Passing the same value as flag and mask turns on hardware acceleration for the window,
        // which a TextureView needs in order to render.
        activity.getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        titleBar.bindGame(presenter.getGameInfo(), presenter.getTitle());
        titleBar.setBackClickListener(new VideoPlayFragment$new(this));
        // The assignment stores the presenter flag in fullScreen and also passes it to the texture
        // view.
        textureView.onFullScreenChanged(fullScreen = presenter.isFlagEnabled());
        controllerLayout.setFullscreen(fullScreen);
        // A player kept from an earlier view is reused, because only onDestroy clears it.
        if (player == null) {
            player = new VideoPlayer();
        }
        setBottomBarVisible(paddingEnabled);
        player.setHost(this);
        player.setUrl(presenter.getVideoUrl());
        player.setInfoListener(new PlaybackInfoListener(this, loadingView));
        // The completion listener is kept in completionBinder so the surface listener set up later
        // and notifyCompletion use this same instance.
        player.setCompletionListener(completionBinder = new CompletionListener(this, loadingView, controllerLayout, playButton));
        player.setErrorListener(new ErrorListener(this, loadingView, controllerLayout));
        player.setVideoSizeListener(new VideoSizeListener(this, textureView));
        player.setPreparedListener(new PreparedListener(this, controllerLayout));
        player.setStateListener(new ControllerWrapper(controllerLayout));
        player.setSeekListener(new SeekCompleteListener(controllerLayout));
        // Subclassed so that controller visibility also sets the play button's selected state,
        // which onPlayButtonClick reads, and so that onReset can switch fullscreen from the
        // requested orientation.
        orientationController = new PlaybackController(this, rootView, controllerLayout, textureView) {
            @Override
            public void setControllerVisible(boolean visible) {
                super.setControllerVisible(visible);
                VideoPlayFragment.this.setPlayButtonSelected(visible);
            }

            @Override
            public void onReset() {
                // Acts only when the layout is unbound or fullscreen. A requested landscape
                // orientation exits fullscreen; any other value enters it.
                if (null == VideoPlayFragment.this.controllerLayout || VideoPlayFragment.this.controllerLayout.isFullscreen()) {
                    boolean landscape = activityOf(VideoPlayFragment.this).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    if (landscape) {
                        exitFullScreen();
                    } else {
                        enterFullScreen();
                    }
                    // The texture view is asked to lay out again and the mask mode is refreshed
                    // after the switch.
                    VideoPlayFragment.this.textureView.requestLayout();
                    VideoPlayFragment.this.updateMaskView();
                }
            }
        };
        controllerLayout.setListener(orientationController);
        // The mask starts selected so that the toggle below flips it to unselected. Title bar,
        // controller and play button then start hidden, and prepareForControl posts no timer.
        maskView.setSelected(true);
        toggleMaskState();
        maskView.setOnClickListener(new VideoPlayFragment$case(this));
        textureView.setSurfaceTextureListener(surfaceListener = new TextureSurfaceListener(this, textureView, completionBinder));
        // In fullscreen mode the controller enters fullscreen straight away, before the mask mode
        // is set.
        if (fullScreen) {
            orientationController.enterFullScreen();
        }
        updateMaskView();
    }

    public void updateMaskView() {
        if (null != maskView) {
            // The first argument is true for every requested orientation except portrait,
            // including unspecified.
            maskView.setMode(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT != VideoPlayFragment.this.activity.getRequestedOrientation(), controllerLayout.isFullscreen());
        }
    }

    @Override
    public void loadDefaultData() {
        super.loadDefaultData();
        startPlayback();
    }

    @Override
    public boolean isEmptyView() {
        if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationController.onReset();
        } else if (presenter.isFlagEnabled()) {
            activity.finish();
        } else {
            orientationController.exitFullScreen();
        }
        return true;
    }

    public void startPlayback() {
        startVideo(false);
    }

    /**
     * When the player is not idle, the playing content is paused with controls shown. When it is
     * idle, the video is opened and the texture view is re-attached at child index 1, which keeps
     * its place in the container's stacking order. startPlayback is the only caller in this class
     * and always passes false, so play() is the branch taken there.
     */
    public void startVideo(boolean paused) {
        LogUtils.logInfo(this, "startVideo");
        playButton.setVisibility(View.INVISIBLE);
        if (!player.isIdle()) {
            orientationController.pauseWithControls();
        } else {
            loadingView.setVisibility(View.VISIBLE);
            player.openIfIdle();
            LogUtils.logInfo("mTextureView.getParent()----1", textureView.getParent());
            container.removeView(textureView);
            LogUtils.logInfo("mTextureView.getParent()----2", textureView.getParent());
            container.addView(textureView, 1);
            LogUtils.logInfo("mTextureView.getParent()----3", textureView.getParent(),
                textureView.getSurfaceTextureListener());
        }
        if (paused) {
            orientationController.pause();
        } else {
            orientationController.play();
        }
    }

    @ViewClick(2131297193)
    public void onPlayButtonClick() {
        if (playButton.isSelected()) {
            showPlayButton();
        } else {
            startPlayback();
        }
    }

    @Override
    public void showTitle(String url) {
        // A new URL is stored and the player is released before playback restarts. The same URL
        // just calls startPlayback again. A null url throws at equals.
        if (!url.equals(presenter.getVideoUrl())) {
            presenter.setVideoUrl(url);
            player.setUrl(url);
            player.releasePlayer(false);
        }

        startPlayback();
    }

    @Override
    public void setupPlayer() {
        playButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setBuffering(boolean buffering) {
        LogUtils.logInfo("showFragment >>>> ", buffering);
        if (stateListener != null) {
            stateListener.onStateChanged(buffering);
        }
        if (controllerLayout == null || !controllerLayout.isFullscreen()) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (buffering) {
                transaction.show(VideoPlayFragment.this);
            } else {
                transaction.hide(VideoPlayFragment.this);
                resetPlayback();
            }
            BaseFragment.commitAllowingStateLossSafely(transaction);
            LogUtils.logInfo("isHidden()", isHidden());
        }
    }

    @Override
    public void setLandscape(boolean landscape) {
        isVisibleToUser = landscape;
    }

    @Override
    public VideoPlayer getController() {
        return player;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != player) {
            player.releasePlayer(true);
            player.reset();
        }
        player = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        showPlayButton();
    }

    public void showPlayButton() {
        // The container check skips the work before views are bound. The loader is hidden, the
        // play button shown, and the controller toggled.
        if (null != container) {
            loadingView.setVisibility(View.INVISIBLE);
            playButton.setVisibility(View.VISIBLE);
            orientationController.toggleController();
        }
    }

    public void notifyCompletion() {
        // Passes null to the completion listener. It needs completionBinder, which onViewReady
        // sets.
        completionBinder.onCompletion(null);
    }

    /**
     * Switches to landscape: bottom bar hidden, title bar shown if fullscreen, system bars
     * hidden. An idle player also hides the fragment unless fullscreen.
     */
    @Override
    public void restoreState() {
        if (fullScreen) {
            return;
        }
        if (stateListener != null) {
            stateListener.onStart();
        }
        setBottomBarVisible(false);
        setTitleBarVisible(true);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Reports the new state to the callback before the idle check, which can hide the
        // fragment.
        resetPlayback();
        if (player.isIdle()) {
            setBuffering(false);
        }
        setSystemBarsVisible(true);
    }

    /**
     * Switches to portrait. The bottom bar follows paddingEnabled and the title bar is hidden.
     */
    @Override
    public void resetLayout() {
        if (fullScreen) {
            return;
        }
        if (stateListener != null) {
            // Listeners are told before the layout changes. Unlike restoreState, this path does
            // not check whether the player is idle.
            stateListener.onStop();
        }
        setBottomBarVisible(paddingEnabled);
        setTitleBarVisible(false);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resetPlayback();
        setSystemBarsVisible(false);
    }

    /**
     * Example: true sets six flags, including FULLSCREEN and HIDE_NAVIGATION, which hide the
     * status and navigation bars, and false keeps only three layout flags, so the bars show while
     * the layout still extends under them. The API level 19 check matches when
     * SYSTEM_UI_FLAG_IMMERSIVE_STICKY became available.
     */
    private void setSystemBarsVisible(boolean visible) {
        Window window = activity.getWindow();
        if (visible) {
            container.setBackgroundResource(R.color.G);
            updateMaskView();
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                window.getDecorView().setSystemUiVisibility(flags);
            }
        } else {
            container.setBackgroundResource(0);
            updateMaskView();
            if (android.os.Build.VERSION.SDK_INT >= 19) {
                int flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    @Override
    public void release() {
        // Removes every pending callback on the handler, including the delayed toggle posted by
        // prepareForControl.
        HandlerUtils.clearAllCallbacks(handler);
    }

    @Override
    public void prepareForControl() {
        // Cancelling first leaves at most one pending toggle. Trace: a tap selects the mask, a
        // toggle is posted, three seconds later it unselects the mask, and the nested call posts
        // nothing more.
        release();
        if (maskView.isSelected()) {
            // Hide the controls again after three seconds
            postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleMaskState();
                }
            }, 3000L);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.n3;
    }

    public boolean isControllerVisible() {
        // Reports the controller layout's fullscreen state, not whether the view is visible. It is
        // false while the layout is unbound.
        return controllerLayout != null && controllerLayout.isFullscreen();
    }

    public void enablePadding() {
        paddingEnabled = true;
    }

    @Override
    public String getPageName() {
        return "VideoFragment";
    }

    private void setControllerVisible(boolean visible) {
        controllerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setPlayButtonVisible(boolean visible) {
        playButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setTitleBarVisible(boolean visible) {
        // The title bar appears only when it is requested and the layout is fullscreen, so in the
        // embedded view it stays invisible even while the mask is selected.
        titleBar.setVisibility(visible && isControllerVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    private void toggleMaskState() {
        // The flipped selected state is applied to title bar, controller and play button in that
        // order, then the auto-hide timer is reset.
        maskView.setSelected(!maskView.isSelected());
        setTitleBarVisible(maskView.isSelected());
        setControllerVisible(maskView.isSelected());
        setPlayButtonVisible(maskView.isSelected());
        prepareForControl();
    }

    private void setBottomBarVisible(boolean visible) {
        if (visible) {
            bottomBar.setVisibility(View.VISIBLE);
            // While the bottom bar shows, the controller gets a bottom padding of 8 dp converted
            // to pixels; otherwise the padding is zero.
            controllerLayout.setPadding(0, 0, 0, DisplayHelper.getInstance().dpToPxCached(8.0F));
        } else {
            bottomBar.setVisibility(View.INVISIBLE);
            controllerLayout.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void resetPlayback() {
        if (callback != null) {
            // The player must be non-null here; this runs only between onViewReady and onDestroy.
            callback.onStateChanged(player.canPlay(), isControllerVisible());
        }
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    public void setPlayButtonSelected(boolean selected) {
        playButton.setSelected(selected);
    }

    public void setStateListener(StateCallback stateListener) {
        this.stateListener = stateListener;
    }

    public static void toggleFromClick(VideoPlayFragment videoPlayFragment) {
        // Static entry point used by the mask click listener to reach the private toggle.
        videoPlayFragment.toggleMaskState();
    }

    public static Activity activityOf(VideoPlayFragment videoPlayFragment) {
        // Used by the anonymous controller's onReset to read the requested orientation.
        return videoPlayFragment.activity;
    }

    public interface PlaybackCallback {
        /**
         * resetPlayback passes player.canPlay() as the first argument and isControllerVisible(),
         * which is the fullscreen state, as the second.
         */
        void onStateChanged(boolean initialized, boolean controllerVisible);
    }
}
