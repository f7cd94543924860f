package app.ui.page;

import app.ui.view.BaseView;
import app.video.player.listener.VideoPlayer;

/**
 * Implementers must also handle VideoPlayer calls, not only page display.
 */
public interface PageListener extends BaseView ,VideoPlayer {
    void showTitle(String title);

    void onPageLoaded();
}
