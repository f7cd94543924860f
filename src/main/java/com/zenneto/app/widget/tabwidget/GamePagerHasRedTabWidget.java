/*
 * Tab bar with count badges on its first two tabs. Tab 0 shows the number of upgradable games from
 * GameUpdateManager, and tab 1 shows DownloadManager's accelerated size. Both counts are read in
 * the constructor, then read again and redrawn through invalidate() whenever either manager calls
 * back. The view registers as a listener of both managers in its constructor and unregisters in
 * onDetachedFromWindow. The tab first in content gets an inset rounded background.
 */
package com.zenneto.app.widget.tabwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import app.util.DisplayHelper;
import app.callback.GameInfoListener;
import app.common.service.net.download.DownloadListener;
import app.common.service.net.download.DownloadManager;
import app.common.service.ui.dialog.GameUpdateManager;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.network.download.DownloadFileBean;
import com.zenneto.lib.views.text.tabwidget.TabWidget;

public class GamePagerHasRedTabWidget extends HasRedTabWidget implements
		GameInfoListener, DownloadListener {
	/**
	 * Reused on every draw to hold each badge's rectangle.
	 */
	public RectF gameBadgeRect = new RectF();
	public RectF msgBadgeRect = new RectF();

	public int gameCount = 0;
	public int msgCount = 0;

	public GamePagerHasRedTabWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Seeded here so the badges are correct before any callback arrives.
		gameCount = GameUpdateManager.getInstance().countUpgradableGames();
		msgCount = DownloadManager.getInstance().getAcceleratedSize();

		GameUpdateManager.getInstance().addListener(this);
		DownloadManager.getInstance().addListener(this);
	}

	@Override
	public void onGameInfo(GameInfoAndTagBean game, int errCode) {
		gameCount = GameUpdateManager.getInstance().countUpgradableGames();
		invalidate();
	}

	@Override
	public void drawBadgeAt(Canvas canvas, float left, float top,
			float right, float bottom, int index) {
		// Only indices 0 and 1 get badges. A count with two or more characters widens the badge by
		// 5dp; for example, 12 is "12", length 2. A count of zero draws nothing.
		if (index == 0) {
			if (String.valueOf(gameCount).length() > 1) {
				right += DisplayHelper.getInstance().dpToPxCached(5f);
			}
			gameBadgeRect.set(left, top, right, bottom);
			drawBadge(canvas, gameBadgeRect, gameCount);
		} else if (index == 1) {
			if (String.valueOf(msgCount).length() > 1) {
				right += DisplayHelper.getInstance().dpToPxCached(5f);
			}
			msgBadgeRect.set(left, top, right, bottom);
			drawBadge(canvas, msgBadgeRect, msgCount);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Without this, the managers would keep a reference to this detached view and keep calling
		// back into it.
		GameUpdateManager.getInstance().removeListener(this);
		DownloadManager.getInstance().removeListener(this);
	}

	@Override
	public void onDownloadCreated(DownloadFileBean model) {
		// Every download event takes the same path: onDownloadFailed recounts the accelerated size
		// and ignores the model.
		onDownloadFailed(model);
	}

	@Override
	public void onDownloadUpdated(DownloadFileBean model) {
		onDownloadFailed(model);
	}

	@Override
	public void onDownloadRemoved(DownloadFileBean model) {
		onDownloadFailed(model);
	}

	@Override
	public void onDownloadCancelled(DownloadFileBean model) {
		onDownloadFailed(model);
	}

	@Override
	public void onDownloadCompleted(DownloadFileBean model) {
		onDownloadFailed(model);
	}

	@Override
	public void onDownloadStarted(DownloadFileBean model) {
		onDownloadFailed(model);
	}

	@Override
	public void onDownloadFailed(DownloadFileBean model) {
		msgCount = DownloadManager.getInstance().getAcceleratedSize();
		invalidate();
	}

	@Override
	public void onDownloadProgress(DownloadFileBean model) {
		onDownloadFailed(model);
	}

	@Override
	public void onDrawTab(Canvas canvas, TabWidget.TabItem tab,
			boolean firstTabInScreen, boolean lastTabInScreen,
			boolean firstTabInContent) {
		if (firstTabInContent) {
			getPaint().setColor(getResources().getColor(R.color.q0));
			// The background is inset by 1dp on each side. For example, with 1dp = 2px, bounds
			// (0,0,100,40) become (2,2,98,38), rounded with an 8dp radius.
			int dpOfWidth = DisplayHelper.getInstance().dpToPxCached(1f);
			RectF rect = new RectF();
			rect.set(tab.bounds.left + dpOfWidth, tab.bounds.top + dpOfWidth,
					tab.bounds.right - dpOfWidth, tab.bounds.bottom - dpOfWidth);
			canvas.drawRoundRect(rect, DisplayHelper.getInstance()
					.dpToPxCached(8f), DisplayHelper.getInstance().dpToPxCached(
					8f), getPaint());
		} else {
			super.onDrawTab(canvas, tab, firstTabInScreen, lastTabInScreen,
					firstTabInContent);
		}
	}
}
