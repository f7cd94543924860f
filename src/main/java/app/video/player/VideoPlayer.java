/*
 * Wraps one MediaPlayer at a time and tracks its playback state and mode for a host UI. Callers
 * first set the url, surface texture, host, controller and listeners. openPlayer creates the
 * player and attaches those listeners, and prepare feeds it the url and renders into the surface
 * texture. play, pause, seekTo and stop drive it afterward. State changes from prepare, play and
 * pause go through updateState, which notifies the host, while releasePlayer sets STATE_IDLE
 * directly so openIfIdle or prepare can start over.
 */
package app.video.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.common.service.ui.stats.VideoEvents;
import app.mvp.BasePresenter;
import app.video.player.listener.BufferingUpdateListener;
import app.video.player.listener.CompletionListener;
import app.video.player.listener.ControllerWrapper;
import app.video.player.listener.ErrorListener;
import app.video.player.listener.PlaybackInfoListener;
import app.video.player.listener.PreparedListener;
import app.video.player.listener.SeekCompleteListener;
import app.video.player.listener.VideoPlayerHost;
import app.video.player.listener.VideoSizeListener;
import app.video.player.constant.PlayState;
import app.video.player.constant.PlayerType;

public class VideoPlayer {

    public static final String TAG = "VideoControl";

    public MediaPlayer mediaPlayer;

    public String url;
    public String title;

    public SurfaceTexture surfaceTexture;

    public long startPosition;

    /**
     * Position in ms stored by savePosition and cleared by stop(true). play seeks to it whenever
     * it is above 0.
     */
    public long savedPosition;

    public PreparedListener preparedListener;

    // 视频画面变化监听
    public VideoSizeListener videoSizeListener;

    // seek跳转结束监听
    public SeekCompleteListener seekListener;

    // 错误信息监听
    public ErrorListener errorListener;

    // 播放结束监听
    public CompletionListener completionListener;

    // 视频播放控制
    public ControllerWrapper callback;

    // 信息监听
    public PlaybackInfoListener infoListener;

    // 如果播放器被销毁，这里需要设置为null
    public VideoPlayerHost host;

    public Context context;

    /**
     * True from openPlayer until the end of prepare. canPlay counts it as playable even before the
     * state says so.
     */
    public boolean preparing;

    public PlayState state = PlayState.STATE_IDLE;

    /**
     * releasePlayer sets PLAYER_NORMAL, so PLAYER_IDLE is seen only before the first release.
     */
    public PlayerType mode = PlayerType.PLAYER_IDLE;

    public VideoPlayer() {

    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreparedListener(PreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    public void setVideoSizeListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }

    public void setSeekListener(SeekCompleteListener seekListener) {
        this.seekListener = seekListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    public void setStateListener(ControllerWrapper callback) {
        this.callback = callback;
    }

    public void setInfoListener(PlaybackInfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public boolean isIdle() {
        return PlayState.STATE_IDLE == state;
    }

    public long getCurrentPosition() {
        return null != mediaPlayer ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * True while preparing, or in the preparing, prepared, playing or buffering-playing states.
     * Paused, buffering-paused, idle, error and completed give false.
     */
    public boolean canPlay() {
        if (preparing || PlayState.STATE_PREPARING == state
                || PlayState.STATE_PREPARED == state
                || PlayState.STATE_BUFFERING_PLAYING == state
                || PlayState.STATE_PLAYING == state) {
            return true;
        }
        return false;
    }

    /**
     * 记录播放控制器
     *
     * @param host {@link VideoPlayerHost}
     */
    public void setHost(VideoPlayerHost host) {
        this.host = host;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 播放器重置，但不是释放
     * 清空播放器引用和所有监听
     */
    public void reset() {
        // Only the reference is dropped and release() is not called here, so releasePlayer or stop
        // must run first if the player should be freed.
        mediaPlayer = null;
        surfaceTexture = null;

        // Each listener's clear() is called before the field is nulled. A player created later
        // gets null listeners unless the setters are called again.
        if (null != preparedListener) {
            preparedListener.clear();
            preparedListener = null;
        }
        if (null != videoSizeListener) {
            videoSizeListener.clear();
            videoSizeListener = null;
        }
        if (null != completionListener) {
            completionListener.clear();
            completionListener = null;
        }
        if (null != errorListener) {
            errorListener.clear();
            errorListener = null;
        }
        if (null != infoListener) {
            infoListener.clear();
            infoListener = null;
        }
        if (null != callback) {
            callback.clear();
            callback = null;
        }
        if (null != seekListener) {
            seekListener.clear();
            seekListener = null;
        }
        // With host null, openPlayer and updateState fail until setHost is called again, because
        // both call the host without a check.
        host = null;
    }

    /**
     * 保存当前播放进度，空闲状态下不保存
     */
    public void savePosition() {
        // MediaPlayer can throw IllegalStateException from getCurrentPosition in some states; a
        // failure keeps the previous savedPosition.
        try {
            if (!isIdle()) {
                savedPosition = null != mediaPlayer ? mediaPlayer.getCurrentPosition() : 0;
                // Negative positions are stored as 0, so play() skips the seek.
                if (savedPosition <= 0L) {
                    savedPosition = 0L;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频当前播放状态
     * 如正常，错误，暂停
     *
     * @return PlayState {@link PlayState}
     */
    public PlayState getState() {
        return state;
    }

    /**
     * Set data source
     */
    public void prepare() {
        try {
            // A null or empty url makes prepare do nothing except clear preparing.
            if (!TextUtils.isEmpty(url)) {
                // An existing player is reused. MediaPlayer accepts setDataSource only in its idle
                // state, so a second prepare on the same player throws and ends in
                // releasePlayer(true).
                if (null == mediaPlayer) {
                    openPlayer();
                }
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                // Passing the current mode leaves it unchanged, while the state becomes
                // STATE_PREPARING and the host is notified.
                updateState(PlayState.STATE_PREPARING, mode);
                // A minimal SurfaceHolder whose only working method is getSurface, which wraps
                // surfaceTexture in a new Surface. MediaPlayer.setDisplay reads the surface from
                // it, so surfaceTexture must be set before prepare.
                mediaPlayer.setDisplay(new SurfaceHolder() {
                    @Override
                    public void addCallback(Callback callback) {

                    }

                    @Override
                    public void removeCallback(Callback callback) {

                    }

                    @Override
                    public boolean isCreating() {
                        return false;
                    }

                    @Override
                    public void setType(int type) {

                    }

                    @Override
                    public void setFixedSize(int width, int height) {

                    }

                    @Override
                    public void setSizeFromLayout() {

                    }

                    @Override
                    public void setFormat(int i) {

                    }

                    @Override
                    public void setKeepScreenOn(boolean b) {

                    }

                    @Override
                    public Canvas lockCanvas() {
                        return null;
                    }

                    @Override
                    public Canvas lockCanvas(Rect rect) {
                        return null;
                    }

                    @Override
                    public void unlockCanvasAndPost(Canvas canvas) {

                    }

                    @Override
                    public Rect getSurfaceFrame() {
                        return null;
                    }

                    @Override
                    public Surface getSurface() {
                        return new Surface(surfaceTexture);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A caught failure frees the player, hides the controls through callback and returns
            // to STATE_IDLE.
            releasePlayer(true);
        }
        // Cleared after both the success path and the caught-failure path.
        preparing = false;
    }

    /**
     * 创建播放器并绑定监听
     */
    public void openPlayer() {
        BasePresenter.trackEvent("home_video_play", VideoEvents.VIDEO_KEY_ONE);
        // Set before releasePlayer(false), which drops any previous player without touching the
        // controls and sets STATE_IDLE and PLAYER_NORMAL.
        preparing = true;
        // 播放器重置
        releasePlayer(false);
        // 创建播放器
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // 绑定播放器的监听
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnSeekCompleteListener(seekListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnInfoListener(infoListener);
        // A new BufferingUpdateListener is built for each player and given this object.
        mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
        // 播放时保持屏幕常亮
        mediaPlayer.setScreenOnWhilePlaying(true);
        // 播放器创建后绑定展示的UI
        host.setupPlayer();
    }

    /**
     * 播放已暂停的视频
     */
    public void play() {
        if (null == mediaPlayer) {
            return;
        }
        // savedPosition is not cleared after the seek, so every play() call seeks back to it until
        // savePosition or stop(true) changes it.
        if (savedPosition > 0) {
            seekTo(((int) savedPosition));
        }
        // At most one branch runs, because after the first one state is STATE_PLAYING. Example:
        // PREPARED leads to start and STATE_PLAYING, and BUFFERING_PAUSED leads to start and
        // STATE_BUFFERING_PLAYING.
        if (PlayState.STATE_PAUSED == state
                || PlayState.STATE_PREPARED == state) {
            mediaPlayer.start();
            state = PlayState.STATE_PLAYING;
            updateState(state, mode);
        }
        if (PlayState.STATE_BUFFERING_PAUSED == state) {
            mediaPlayer.start();
            state = PlayState.STATE_BUFFERING_PLAYING;
            updateState(state, mode);
        }
    }

    /**
     * 暂停正在播放的视频
     */
    public void pause() {
        if (PlayState.STATE_PLAYING == state) {
            mediaPlayer.pause();
            state = PlayState.STATE_PAUSED;
            updateState(state, mode);
        }
        // The host is told STATE_PAUSED, and updateState also stores that, replacing
        // STATE_BUFFERING_PAUSED. A later play() therefore takes the paused branch into
        // STATE_PLAYING.
        if (PlayState.STATE_BUFFERING_PLAYING == state) {
            mediaPlayer.pause();
            state = PlayState.STATE_BUFFERING_PAUSED;
            updateState(PlayState.STATE_PAUSED, mode);
        }
    }

    /**
     * 停止播放
     *
     * @param reset 是否清除保存的播放进度
     */
    public void stop(boolean reset) {
        // Passing true hides the controls through callback, which must be non-null here.
        releasePlayer(true);
        if (reset) {
            savedPosition = 0L;
        }
    }

    /**
     * 跳转到指定位置
     *
     * @param position 单位毫秒
     */
    public void seekTo(int position) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(position);
        }
    }

    /**
     * 设置音量开关
     *
     * @param soundOn true 为最大音量，false 为静音
     */
    public void setSoundOn(boolean soundOn) {
        if (null == mediaPlayer) {
            return;
        }
        if (soundOn) {
            mediaPlayer.setVolume(1f, 1f);
        } else {
            mediaPlayer.setVolume(0f, 0f);
        }
    }

    /**
     * 记录起始播放位置
     *
     * @param startPosition startPosition
     */
    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * 释放
     *
     * @param reset 是否让控制器隐藏控件
     */
    public void releasePlayer(boolean reset) {
        if (mediaPlayer != null) {
            // stop() runs only while playing; release() follows either way.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (reset) {
            // Needs a non-null callback. Both prepare's failure path and stop pass true.
            callback.hideControls();
        }
        state = PlayState.STATE_IDLE;
        mode = PlayerType.PLAYER_NORMAL;
    }

    public void updateState(PlayState play, PlayerType type) {
        // STATE_NO_CHANGE and STATE_UN_CHANGE mean keep the current value, so a caller can update
        // just one of the two. host.resetPlayback() runs in every case, so host must be set.
        if (PlayState.STATE_NO_CHANGE != play) {
            state = play;
        }
        if (PlayerType.STATE_UN_CHANGE != type) {
            mode = type;
        }
        host.resetPlayback();
    }

    /**
     * 初始化播放器
     */
    public void openIfIdle() {
        // Only idle, failed or finished players reopen, and one that is preparing, playing or
        // paused is left alone. openPlayer sets no data source, so prepare must follow.
        if (PlayState.STATE_IDLE == state
                || PlayState.STATE_ERROR == state
                || PlayState.STATE_COMPLETED == state) {
            openPlayer();
        }
    }

    /**
     * 切换渲染用的 Surface
     */
    public void transSurfaceTexture(SurfaceTexture texture) {
        // Needs an existing player. The new texture is not stored in surfaceTexture, so
        // getSurfaceTexture still returns the earlier one.
        mediaPlayer.setSurface(new Surface(texture));
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }
}
