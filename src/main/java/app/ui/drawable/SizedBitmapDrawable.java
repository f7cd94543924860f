/*
 * Wraps a bitmap but reports the width and height given to the constructor as its intrinsic size,
 * so layouts measure it by those values rather than by the bitmap's pixel dimensions.
 */
package app.ui.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class SizedBitmapDrawable extends BitmapDrawable {
  public int width;
  public int height;

  public SizedBitmapDrawable(Resources resources, Bitmap b, int width, int height) {
    super(resources, b);
    this.width = width;
    this.height = height;
  }

  @Override
  public int getIntrinsicHeight() {
    return this.height;
  }

  @Override
  public int getIntrinsicWidth() {
    return this.width;
  }
}
