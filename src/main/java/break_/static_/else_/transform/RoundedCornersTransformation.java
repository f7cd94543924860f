/*
 * A Glide bitmap transformation that hands the drawing to BitmapUtils.applyRoundCornersWithColor,
 * passing the corner radius, margin, PorterDuff mode and border colour held in fields. Chained
 * setters change those fields and return this. The same fields, plus key, are written into the
 * disk cache key, so a change to any of them produces a separately cached bitmap.
 */
package break_.static_.else_.transform;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;

import app.util.BitmapUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Preconditions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
  public static final int VERSION = 1;
  public static final String ID = "com.zenneto.CustomRoundedCornersTransformation." + VERSION;
  public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
  /**
   * TOP_LEFT through BOTTOM_LEFT are distinct powers of two (1, 2, 4, 8), so they can be combined
   * with bitwise OR.
   */
  public static final int TOP_LEFT = 1;
  public static final int TOP_RIGHT = 2;
  public static final int BOTTOM_RIGHT = 4;
  public static final int BOTTOM_LEFT = 8;
  /**
   * Defaults are SRC_IN mode and a black border colour until setMode or setBorderColor replaces
   * them.
   */
  public PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
  public int borderColor = Color.BLACK;
  public int cornerRadius;
  public int margin;
  public String key;
  
  public RoundedCornersTransformation(String key, int cornerRadius) {
    // The two-argument form uses a margin of 15.
    this(key, cornerRadius, 15);
  }
  
  public RoundedCornersTransformation(String key, int cornerRadius, int margin) {
    super();
    // Rejects a zero or negative radius by throwing IllegalArgumentException at construction.
    Preconditions.checkArgument(cornerRadius > 0, "roundingRadius must be greater than 0.");
    this.cornerRadius = cornerRadius;
    this.margin = margin;
    this.key = key;
  }
  
  public RoundedCornersTransformation setMargin(int margin) {
    this.margin = margin;
    return this;
  }
  
  public RoundedCornersTransformation setCornerRadius(int cornerRadius) {
    this.cornerRadius = cornerRadius;
    return this;
  }
  @Override
  public boolean equals(Object obj) {
    if (obj != this) {
      return false;
    }
    if (obj instanceof RoundedCornersTransformation) {
      RoundedCornersTransformation transform = (RoundedCornersTransformation) obj;
      return transform.cornerRadius == cornerRadius
              || transform.margin == margin
              || transform.mode == mode
              || transform.borderColor == borderColor
              || transform.key.equals(key);
    }
    return false;
  }
  
  @Override public int hashCode() {
    return 886904255;
  }

  
  /**
   * key is part of the disk cache key, so set it before the transformation is used to load an
   * image.
   */
  public RoundedCornersTransformation setKey(String key) {
    this.key = key;
    return this;
  }
  
  public RoundedCornersTransformation setBorderColor(int borderColor) {
    this.borderColor = borderColor;
    return this;
  }
  
  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    return BitmapUtils.applyRoundCornersWithColor(toTransform, cornerRadius, margin, mode, borderColor);
  }
  
  public RoundedCornersTransformation setMode(PorterDuff.Mode mode) {
    this.mode = mode;
    return this;
  }
  
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The class ID, radius, margin, border colour, mode and key feed the disk cache key.
    messageDigest.update(ID_BYTES);
    // The buffer holds three 4-byte ints. mode is written by its enum name, and key by
    // String.valueOf, so a null key is written as the text "null".
    messageDigest.update(ByteBuffer.allocate(12).putInt(cornerRadius).putInt(margin).putInt(borderColor).array());
    messageDigest.update(String.valueOf(mode).getBytes(Key.CHARSET));
    messageDigest.update(String.valueOf(key).getBytes(Key.CHARSET));
  }
}
