package app.json;

import android.view.MotionEvent;
import android.view.View;

import app.util.ViewHelper;

public class PressFeedback {
  public Runnable releaseAction = new Runnable() {
    @Override
    public void run() {
      // select runs before release, because release sets pressedPosition back to -1.
      target.select(pressedPosition);
      release();
    }
  };
  public View view;
  public int pressedPosition;
  public TouchListener target;

  private void release() {
    target.reset();
    pressedPosition = -1;
    view.setPressed(false);
    view.invalidate();
  }

  private void attachTouchListener(final View v) {
    this.view = v;
    v.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // A non-clickable view declines the event by returning false.
        boolean isClickable = PressFeedback.this.view.isClickable();
        if (!isClickable) {
          return false;
        }
        int action = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            // hitTest gives -1 for no hit; any higher index marks a press and claims the gesture.
            pressedPosition = target.hitTest(x, y);
            ViewHelper.getInstance().setLastPoint(x, y);
            PressFeedback.this.view.setPressed(true);
            if (pressedPosition > -1) {
              PressFeedback.this.view.invalidate();
              return true;
            }
            // no hit: falls through to the move check
          case MotionEvent.ACTION_MOVE:
            // Moving past slop from the down point drops the press, so a drag never selects.
            if (ViewHelper.getInstance().isMoveBeyondSlop(x, y)) {
              release();
            }
            return pressedPosition > -1;
          case MotionEvent.ACTION_UP:
            // An up with no hit press falls through to the cancel reset and returns false.
            if (pressedPosition != -1) {
              releaseAction.run();
              return true;
            }
            // nothing pressed: falls through and resets like a cancel
          case MotionEvent.ACTION_CANCEL:
            release();
            return false;
        }
        return false;
      }
    });
  }

  public static class TouchHandler {
    public View view;
    public TouchListener target;
    public boolean clickable;

    public TouchHandler(View v) {
      this.view = v;
    }

    public TouchHandler setClickable(boolean clickable) {
      this.clickable = clickable;
      return this;
    }

    public TouchHandler setTarget(TouchListener target) {
      this.target = target;
      return this;
    }

    public PressFeedback build() {
      // The view is always made clickable here, whatever setClickable stored.
      view.setClickable(true);
      PressFeedback handler = new PressFeedback();
      handler.attachTouchListener(view);
      handler.target = this.target;
      return handler;
    }
  }

  public static class TouchListener {
    public int hitTest(float x, float y) {
      return -1;
    }
    public void reset() {}
    public void select(int pressedPosition) {}
  }
}
