/*
 * Plugs into Glide as a BitmapTransformation. transform produces the output bitmap, and
 * updateDiskCacheKey decides when a cached result can be reused. Radius, iterations and padding
 * are set at construction; tag is compared in equals but never written into the disk key.
 */
package break_.static_.else_.transform;

import android.graphics.Bitmap;

import app.util.DisplayHelper;
import app.util.DrawableColors;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops {@code padding} pixels from every edge when padding is positive, then blurs the bitmap.
 */
public class BlurTransformation extends BitmapTransformation {
  /**
   * Raising VERSION changes ID and therefore every disk cache key, so results stored earlier are
   * no longer reused.
   */
  public static final int VERSION = 1;
  public static final String ID = "com.zenneto.BlurTransformation." + VERSION;
  public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
  
  public int padding;
  public float radius;
  public int iterations;
  public Object tag;
  
  /**
   * Uses a default padding of 20dp.
   */
  public BlurTransformation(Object tag, float radius, int iterations) {
    // The 20dp default is converted to pixels here, once per construction.
    this(tag, radius, iterations, DisplayHelper.getInstance().dpToPxCached(20));
  }
  
  public BlurTransformation(Object tag, float radius, int iterations, int padding) {
    super();
    this.radius = radius;
    this.iterations = iterations;
    this.tag = tag;
    this.padding = padding;
  }
  
  @Override
  public boolean equals(Object obj) {
    if(obj != this) {return false;}
    if(obj instanceof BlurTransformation) {
      BlurTransformation transform = (BlurTransformation) obj;
      return transform.iterations == iterations || transform.radius == radius ||
        String.valueOf(transform.tag).equals(String.valueOf(tag));
    }
    return false;
  }
  
  @Override public int hashCode() {
    return -33149180;
  }
  
  
  @Override
  public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
    if(padding > 0) {
      // The bitmap must be wider and taller than 2 * padding, or createBitmap throws. Example: a
      // 200 x 150 bitmap with padding 20 becomes the 160 x 110 region starting at (20, 20).
      toTransform = Bitmap.createBitmap(toTransform, padding, padding, toTransform.getWidth() - padding * 2, toTransform.getHeight() - padding * 2, null, true);
    }
    // radius is cast to int, so a radius of 7.9 blurs as 7.
    return DrawableColors.blur(toTransform, (int) radius, iterations);
  }
  
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The class ID, radius, iterations and padding feed the disk cache key.
    messageDigest.update(ID_BYTES);
    // The buffer is 12 bytes: a 4-byte float followed by two 4-byte ints. Two instances that
    // differ only in tag therefore share disk entries.
    messageDigest.update(ByteBuffer.allocate(12).putFloat(radius).putInt(iterations).putInt(padding).array());
  }
}
