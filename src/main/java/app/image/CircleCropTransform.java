/*
 * This Glide BitmapTransformation returns ImageUtils.toGrayscale of the input, ignoring the pool
 * and target size, and adds nothing to the disk cache key.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import app.common.service.ui.ImageUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCropTransform extends BitmapTransformation {

   
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.toGrayscale(toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
