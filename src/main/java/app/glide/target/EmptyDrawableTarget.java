/*
 * Glide target whose callbacks do nothing by default, so subclasses override only what they need;
 * load start is final and ignored.
 */
package app.glide.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 快速实现空的target
 */
public class EmptyDrawableTarget<Z extends Drawable> extends SimpleTarget<Z> {

    @Override
    public void onResourceReady(Z resource, Transition<? super Z> transition) {

    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {

    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        // Clearing is reported through onLoadFailed with the placeholder, so an override of
        // onLoadFailed sees both failures and clears.
        onLoadFailed(placeholder);
    }

    @Override
    public final void onLoadStarted(@Nullable Drawable placeholder) {
    }
}
