/*
 * Red dot that shows when downloads or game upgrades are waiting. It listens to both the download
 * manager and the game update manager. Every event from either ends in refresh, which recomputes
 * count as accelerated downloads plus upgradable games, then invalidates the host. detach must
 * unregister both listeners.
 */
package app.ui.badge;

import android.graphics.Canvas;
import android.view.View;

import app.util.DisplayHelper;
import app.callback.GameInfoListener;
import app.common.service.ui.dialog.GameUpdateManager;
import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.network.download.DownloadFileBean;

public class CombinedCountBadge extends BadgeView implements DownloadListener, GameInfoListener {
    public CombinedCountBadge(View v) {
        super(v);
        // The starting count includes upgradable games only; downloads are added on the first
        // refresh.
        count = GameUpdateManager.getInstance().countUpgradableGames();

        GameUpdateManager.getInstance().addListener(this);
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    public void onDownloadCreated(DownloadFileBean bean) {
        // Every download callback forwards here, so each event leads to one recount and redraw.
        onDownloadFailed(bean);
    }

    @Override
    public void onGameInfo(GameInfoAndTagBean bean, int index) {
        refresh();
    }

    @Override
    public void detach() {
        DownloadManager.getInstance().removeListener(this);
        GameUpdateManager.getInstance().removeListener(this);
    }

    /**
     * Replaces the base flow: no number, pill or icon is drawn, only the dot, and only when count
     * is positive.
     */
    @Override
    public void draw(Canvas canvas) {
        try {
            if (count > 0) {
                drawDot(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadCancelled(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadStarted(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadProgress(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadFailed(DownloadFileBean bean) {
        refresh();
    }

    @Override
    public void onDownloadUpdated(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void onDownloadCompleted(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void refresh() {
        count = DownloadManager.getInstance().getAcceleratedSize()
                + GameUpdateManager.getInstance().countUpgradableGames();
        super.refresh();
    }

    @Override
    public void onDownloadRemoved(DownloadFileBean bean) {
        onDownloadFailed(bean);
    }

    @Override
    public void drawDot(Canvas canvas) {
        paint.setColor(activeColor);
        canvas.drawCircle(bounds.left + 10 * dp, bounds.top + 4 * dp,
                DisplayHelper.getInstance().dpToPxCached(4), paint);
    }
}
