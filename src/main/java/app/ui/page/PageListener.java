package app.ui.page;

import app.ui.view.BaseView;
import app.video.player.listener.VideoPlayerHost;

/**
 * Implementers must also handle VideoPlayerHost calls, not only page display.
 */
public interface PageListener extends BaseView ,VideoPlayerHost {
    void showTitle(String title);

    void onPageLoaded();
}
