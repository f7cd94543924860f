/*
 * Reads a game detail screen's data from the restore bundle: game info under "data", a video URL
 * and a flag, with hasTitle and hasLoading cleared. getGameInfo returns null unless the info has a
 * nonzero id and a non-empty name.
 */
package app.ui.account.game;

import android.os.Bundle;
import android.text.TextUtils;

import app.media.picker.MediaPickerFragment;
import app.ui.page.PageListener;

import com.zenneto.app.bean.game.GameInfo;

public class GameDetailActivity extends MediaPickerFragment<PageListener> {

    public GameInfo gameInfo;
    public String videoUrl;
    public boolean flagEnabled;

    @Override
    public void restoreHolder(Bundle savedInstanceState) {
        super.restoreHolder(savedInstanceState);

        hasTitle = false;
        hasLoading = false;

        // savedInstanceState is dereferenced directly, so it must be non-null here.
        Bundle bundle = savedInstanceState;
        gameInfo = bundle.getParcelable("data");
        videoUrl = bundle.getString("video_url");
        flagEnabled = bundle.getBoolean("flag");
    }

    public GameInfo getGameInfo() {
        if (gameInfo == null || gameInfo.id == 0 || TextUtils.isEmpty(gameInfo.name)) {
            return null;
        }
        return gameInfo;
    }

    public String getVideoUrl() {
        if (gameInfo == null) {
            return videoUrl;
        }
        // Once gameInfo is set its video wins, even if it is null, so setVideoUrl only affects the
        // result while gameInfo is null.
        return gameInfo.video;
    }

    public boolean isFlagEnabled() {
        return flagEnabled;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
