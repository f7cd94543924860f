/*
 * Detail-page download button built on the horizontal download button. It adds selected and booked
 * backgrounds, replaces its text with a stored region name for speed-supported games, and draws an
 * arrow at the right edge that becomes its own tap target once a region is known. bindGame sets
 * the game id, callback and speed flag before super.bindGameInfo, and for speed-supported games it
 * registers for region selection, which unregisterListener undoes. The region field, set by region
 * matching or by selection events, gates both drawing the arrow and handling its touches.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.common.service.net.download.DownloadListener;
import app.ui.drawable.ArrowDrawable;
import app.common.service.data.CommonPreferences;
import app.vpn.speed.listener.RegionSelectListener;
import app.vpn.speed.listener.RegionSelectNotifier;

import com.zenneto.app.R;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.model.game.detail.GameDetailModel;
import com.zenneto.app.widget.game.down.GameDownloadHorizontalIBtn;

import java.util.Iterator;
import java.util.List;

public class GameDetailDownLeftBtn extends GameDownloadHorizontalIBtn implements RegionSelectListener {
  public boolean booked;
  public boolean selected;
  /**
   * True while a gesture that began on the arrow is in progress.
   */
  public boolean touchInArea;
  public ArrowDrawable icon;
  public String gameId;
  /**
   * Copy of the arrow's bounds, used for hit tests.
   */
  public Rect iconBounds;
  public GameDetailModel model;

  public GameDetailDownLeftBtn(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.selected = false;
    this.booked = false;
    this.icon = new ArrowDrawable();
    this.model = null;
    this.iconBounds = new Rect();
  }

  // Shows the region stored for this game in place of the given text, when one matches.
  private CharSequence resolveRegionText(CharSequence fallback) {
    CharSequence text = fallback;
    // Applies only when speed is supported and downloadBean is set; the stored region is looked up
    // by the game id as text and matched against the bean's regions by mappingId.
    if (this.speedSupported && this.downloadBean != null) {
      RegionInfo regionInfo = CommonPreferences.getInstance().getRegionInfo(String.valueOf(this.downloadBean.gameId));
      List<RegionInfo> list = this.downloadBean.regions;
      if (regionInfo != null && list != null && list.size() > 0) {
        Iterator<RegionInfo> it = list.iterator();
        while (true) {
          if (!it.hasNext()) {
            break;
          }
          RegionInfo candidate = it.next();
          if (candidate != null && regionInfo.mappingId == candidate.mappingId) {
            // region is set on any mappingId match, even when belongRegion is empty; in that case
            // the loop keeps going, and a later match may replace it.
            this.region = candidate;
            if (!TextUtils.isEmpty(candidate.belongRegion)) {
              text = candidate.belongRegion;
              break;
            }
          }
        }
      }
    }
    return text;
  }

  @Override
  public void applyStateStyle() {
    // Each style override calls super first, so its own background replaces the one super chose;
    // it sets that background only when selected, or, in this state, also when booked.
    super.applyStateStyle();
    if (this.selected || this.booked) {
      setBackgroundResource(R.drawable.B0);
    }
  }

  @Override
  public void applyProgressStyle() {
    super.applyProgressStyle();
    if (this.selected) {
      setBackgroundResource(R.drawable.U0);
    }
  }

  @Override
  public void applyWaitingStyle() {
    super.applyWaitingStyle();
    if (this.selected) {
      setBackgroundResource(R.drawable.Ah);
    }
  }

  @Override
  public void applyAlternateStyle() {
    super.applyAlternateStyle();
    if (this.selected) {
      setBackgroundResource(R.drawable.Y0);
    }
  }

  @Override
  public void applyDisabledStyle() {
    super.applyDisabledStyle();
    if (this.selected) {
      setBackgroundResource(R.drawable.Jh);
    }
  }

  @Override
  public void resetDefaultStyle() {
    super.resetDefaultStyle();
    if (this.selected) {
      setBackgroundResource(R.drawable.z0);
    }
  }

  @Override
  public void applyErrorStyle() {
    super.applyErrorStyle();
    if (this.selected) {
      setBackgroundResource(R.drawable.G0);
    }
  }

  public void doNothing(boolean isSpeedGame) {

  }

  @Override
  public void tryHandleClick(boolean cache) {
    super.tryHandleClick(cache);
  }

  @Override
  public void dispatchClick(View.OnClickListener onClickListener) {
    // The booked callback does not end the click; the status check and the normal dispatch still
    // follow it.
    if (this.booked && this.callback != null) {
      this.callback.onDownloadAction();
    }
    // downloadBean must be non-null here. Status 257 (download refused for the user's level) moves
    // this detail page to its comment tab through the model's refreshDetail instead of the normal
    // click, whose tip and detail page are for buttons outside the game's own detail page.
    if (this.downloadBean.status == 257) {
      if (this.model != null) {
        this.model.refreshDetail();
      }
      return;
    }
    super.dispatchClick(onClickListener);
  }

  @Override
  public void onRegionSelected(String selectedGameId, RegionInfo regionInfo) {
    // Events with an empty id or another game's id are ignored.
    if (TextUtils.isEmpty(selectedGameId)) {
      return;
    }
    if (TextUtils.equals(selectedGameId, this.gameId)) {
      this.region = regionInfo;
      // The text is rebuilt through getDownloadText, whose region matching may replace the region
      // just set with the stored match.
      setText(getDownloadText());
    }
  }

  @Override
  public CharSequence getDownloadText() {
    return resolveRegionText(super.getDownloadText());
  }

  public void unregisterListener() {
    RegionSelectNotifier.getInstance().removeListener(this);
  }

  public void setModel(GameDetailModel gameDetailModel) {
    this.model = gameDetailModel;
  }

  public void bindGame(GameInfo gameInfo, boolean isUpdate, int displayVersionCode, boolean speedSupported, DownloadListener statusListener, GameDownloadHorizontalIBtn.DownloadCallback downloadCallback) {
    setStatusListener(statusListener);
    this.gameId = String.valueOf(gameInfo.id);
    this.speedSupported = speedSupported;
    this.callback = downloadCallback;
    // Clearing region before super.bindGameInfo keeps the previous game's region, and with it the
    // arrow, from carrying over.
    this.region = null;
    super.bindGameInfo(gameInfo, isUpdate, displayVersionCode);
    // The listener is added only for speed-supported games; unregisterListener is the matching
    // removal.
    if (speedSupported) {
      RegionSelectNotifier.getInstance().addListener(this);
    }
  }

  public void setSelectedStyle(boolean selected) {
    this.selected = selected;
    // Only true changes the background and progress drawable; false leaves them as they are until
    // the next style method runs.
    if (this.selected) {
      setBackgroundResource(R.drawable.B0);
      this.progressDrawable = getResources().getDrawable(R.drawable.Ng);
    }
  }

  public void setBooked(boolean booked) {
    this.booked = booked;
    if (this.booked) {
      setBackgroundResource(R.drawable.B0);
    }
  }

  @Override
  public CharSequence getSpeedingText() {
    return resolveRegionText(super.getSpeedingText());
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.region != null) {
      this.icon.draw(canvas);
    }
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (this.icon != null) {
      int width = getWidth();
      // The arrow spans the full height at the right edge: a 300px-wide view with a 48px arrow
      // gets 252 to 300.
      int iconLeft = width - this.icon.getIntrinsicWidth();
      int height = getHeight();
      this.iconBounds.set(iconLeft, 0, width, height);
      this.icon.setBounds(iconLeft, 0, width, height);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    // The arrow takes touches only while a region is shown; otherwise the base button handles
    // every event.
    if (this.region != null) {
      int action = motionEvent.getAction();
      int x = (int) motionEvent.getX();
      int y = (int) motionEvent.getY();
      if (action == MotionEvent.ACTION_DOWN) {
        // Whether the gesture belongs to the arrow is decided once, at the down.
        this.touchInArea = this.iconBounds.contains(x, y);
      }
      if (this.touchInArea) {
        if (MotionEvent.ACTION_UP == action) {
          // A release still inside the arrow calls tryHandleClick(false) and clears
          // isUseLocalRegion; a release outside does nothing, though every event of an arrow
          // gesture is still consumed.
          if (this.iconBounds.contains(x, y)) {
            tryHandleClick(false);
            if (this.downloadBean != null) {
              this.downloadBean.isUseLocalRegion = false;
            }
          }
          this.touchInArea = false;
        }
        return true;
      }
    }
    return super.onTouchEvent(motionEvent);
  }

  @Override
  public CharSequence getStatusText() {
    // Booked games show a fixed string resource instead of the base status text.
    return this.booked ?  n(R.string.xa) : super.getStatusText();
  }
}
