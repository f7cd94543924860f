/*
 * Plain holder for a Spannable, a width, a height and a Layout.
 */
package app.config.text;

import android.text.Layout;
import android.text.Spannable;

public class TextLayoutInfo {
  public Spannable text;
  public float width;
  public float height;
  public Layout layout;
}
