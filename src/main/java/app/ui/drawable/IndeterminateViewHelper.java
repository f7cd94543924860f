package app.ui.drawable;

import android.view.View;
import app.ui.badge.BadgeView;

public class IndeterminateViewHelper extends BadgeView {

  /**
   * Creates a new IndeterminateViewHelper for the given view.
   *
   * @param v the view passed to the base class
   */
  public IndeterminateViewHelper(View v) {
    // All setup is left to BadgeView; this subclass only overrides hasIcon.
    super(v);
  }

  /**
   * Always returns true.
   *
   * @return true
   */
  @Override
  public boolean hasIcon() {
    return true;
  }
}
