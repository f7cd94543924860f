/*
 * Download button for the game detail page that shows a fixed label and a fixed background, and on
 * click marks the download for the VA install way. Clicks are dropped while DownloadHelper reports
 * that no download is allowed. Otherwise the caller's callback fires first, then the base click
 * handling runs.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.common.service.DownloadHelper;
import app.common.service.net.download.DownloadListener;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

public class GameDetailVaBtn extends GameDownloadHorizontalIBtn {
    public GameDetailVaBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getStatusText() {
        return "闪玩空间下载";
    }

    @Override
    public void applyStateStyle() {
        super.applyStateStyle();
        setBackgroundResource(R.drawable.p1);
    }

    @Override
    public void dispatchClick(View.OnClickListener l) {
        // Returning here also skips the callback and leaves installWay unchanged.
        if (!DownloadHelper.getInstance().canDownload()) {
            return;
        }
        if (callback != null) {
            callback.onDownloadAction();
        }
        // Set on every allowed click before the base handler runs, so the download built from
        // gameInfo installs the VA way.
        downloadBean.ext.installWay = (1);
        super.dispatchClick(l);
    }

    public void bindGameInfo(GameInfo info, boolean vipRequired, int downloadCount, boolean speedSupported, DownloadListener listener, DownloadCallback callback) {
        // The listener, speed flag and callback are set before the base bind runs.
        setStatusListener(listener);
        this.speedSupported = speedSupported;
        this.callback = callback;
        super.bindGameInfo(info, vipRequired, downloadCount);
    }
}
