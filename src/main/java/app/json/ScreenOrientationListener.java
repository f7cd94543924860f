package app.json;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;

import app.util.HandlerUtils;

public class ScreenOrientationListener extends OrientationEventListener implements Runnable {
  public interface OrientationCallback {
    void onOrientation(int who);
  }
  public Handler handler = null;
  public OrientationCallback callback;
  public int lastOrientation = -1;

  public ScreenOrientationListener(Context context) {
    super(context);
    handler = new Handler(Looper.getMainLooper());
  }

  private void scheduleUpdate(int orientation) {
    lastOrientation = orientation;
    // run reads lastOrientation when it fires 100 ms later, so it reports the value stored by
    // then.
    HandlerUtils.postDelayed(handler, this, 100L);
  }

  /**
   * This compares against the last scheduled value, so repeated readings in one band schedule
   * nothing new.
   */
  private boolean isSameOrientation(int orientation) {
    return orientation == lastOrientation;
  }

  @Override
  public void disable() {
    super.disable();
    HandlerUtils.removeCallbacksAndMessages(handler);
  }

  @Override
  public void onOrientationChanged(int orientation) {
    // Zero and the unknown reading -1 are skipped, and 330 to 359 matches no band, so the last
    // value stays.
    if (orientation > 0) {
      if (orientation < 60) {
        if (!isSameOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
          scheduleUpdate(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
      } else if (orientation < 150) {
        if (!isSameOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)) {
          scheduleUpdate(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
      } else if (orientation < 240) {
        if (!isSameOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
          scheduleUpdate(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
      } else if (orientation < 330) {
        if (!isSameOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)) {
          scheduleUpdate(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
      }
    }
  }

  @Override
  public void run() {
    System.out.println("ScreenOrientationEvent run: " + lastOrientation);
    if (callback != null) {
      callback.onOrientation(lastOrientation);
    }
  }

  public void setCallback(OrientationCallback callback) {
    this.callback = callback;
  }
}
