package com.zenneto.app.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.widget.ImageView;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.common.service.ui.nav.GameNavigator;
import app.video.player.constant.PlayState;

/**
 * Job 24, video: a game's detail page with a video plays it when the cover is tapped, and the
 * play button pauses it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlayFragmentTest extends AppTestBase {

    static final String VIDEO = "https://media.example/v/star.mp4";

    @Test
    public void coverTapPlaysTheGameVideo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
        server.answer("game/info/getGameInfo", "{\"game\":{\"id\":12,\"name\":\"Star Road\",\"video\":\"" + VIDEO + "\","
                + "\"coverImage\":\"" + server.getBaseUrl() + "cover.png\","
                + "\"versionInfo\":{}},\"publisher\":{\"name\":\"Pub Co\"},\"tabs\":{\"details\":0,\"comment\":-1}}");
        GameNavigator.openGameSearchByQuery(app, "12");
        BaseActivity activity = startActivity(nextStarted());
        GameDetailPagerFragment page = findFragment(activity, GameDetailPagerFragment.class);
        advance(1200);
        // Robolectric's Wi-Fi is off, so the video waits for a tap.
        VideoPlayFragment video = page.videoFragment;
        assertTrue(video.isAdded() && video.isHidden());

        page.coverImage.performClick();
        advance(100);
        assertFalse(video.isHidden());
        // the screen hands the player its surface
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        advance(100);
        assertEquals(DataSource.toDataSource(VIDEO), shadowOf(video.player.mediaPlayer).getDataSource());
        assertTrue(video.player.mediaPlayer.isPlaying());
        assertEquals(PlayState.STATE_PLAYING, video.player.getState());

        // the controller's play button pauses
        video.controllerLayout.playButton.performClick();
        advance(100);
        assertFalse(video.player.mediaPlayer.isPlaying());
        assertEquals(PlayState.STATE_PAUSED, video.player.getState());
        // a tap on the picture shows the controls and the big play button with their icons
        video.maskView.performClick();
        settle();
        draw(activity, "h4_video_paused");
        assertTrue(video.playButton.isShown() && ((ImageView) video.playButton).getDrawable() != null);
        assertTrue(video.controllerLayout.isShown() && video.controllerLayout.playButton.getDrawable() != null);
    }
}
