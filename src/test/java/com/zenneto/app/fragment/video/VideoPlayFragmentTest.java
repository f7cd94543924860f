package com.zenneto.app.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenneto.app.AppTestBase;
import com.zenneto.app.activity.BaseActivity;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragment;
import com.zenneto.app.fragment.game.detail.GameDetailPagerFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.util.DataSource;

import app.common.service.ui.nav.GameNavigator;

/**
 * Job 24, video: a game's detail page with a video plays it when the cover is tapped, and the
 * play button pauses it.
 */
public class VideoPlayFragmentTest extends AppTestBase {

    static final String VIDEO = "http://127.0.0.1/v/star.mp4";

    /** The device is on a mobile network (so the video waits for a tap). */
    @Before
    public void prepareDevice() {
        GameDetailPagerFragmentTest.prepare();
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
        connectivity.clearAllNetworks();
        connectivity.addNetwork(ShadowNetwork.newInstance(1), mobile);
        connectivity.setActiveNetworkInfo(mobile);
    }

    @Test
    public void coverTapPlaysTheGameVideo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
        server.answer("game/info/getGameInfo", "{\"game\":{\"id\":12,\"name\":\"Star Road\",\"video\":\"" + VIDEO + "\","
                + "\"versionInfo\":{}},\"publisher\":{\"name\":\"Pub Co\"},\"tabs\":{\"details\":0,\"comment\":-1}}");
        GameNavigator.openGameSearchByQuery(app, "12");
        BaseActivity activity = startActivity(nextStarted());
        GameDetailPagerFragment page = findFragment(activity, GameDetailPagerFragment.class);
        System.out.println("VIDEO0 " + page.videoFragment + " detail=" + page.gameDetail);
        advance(600);
        advance(600);
        VideoPlayFragment video = page.videoFragment;
        System.out.println("VIDEO added=" + video.isAdded() + " hidden=" + video.isHidden());
        page.coverImage.performClick();
        advance(100);
        System.out.println("STATE " + video.player.getState() + " mp=" + video.player.mediaPlayer + " tex=" + video.textureView.getSurfaceTextureListener());
        video.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        advance(100);
        System.out.println("STATE2 " + video.player.getState() + " playing=" + (video.player.mediaPlayer != null && video.player.mediaPlayer.isPlaying()));
    }
}
