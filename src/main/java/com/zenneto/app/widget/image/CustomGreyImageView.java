/*
 * An image view whose only behaviour is loading a URL through ImageLoader, choosing the
 * transformation load or the placeholder-and-error load by a flag.
 */
package com.zenneto.app.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.common.service.ui.ImageLoader;

public class CustomGreyImageView extends AppCompatImageView {

    public CustomGreyImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * res is passed only on the non-grey path; the grey path does not use it.
     */
    public void applyGreyEffect(String lableUrl, boolean grey, int res) {
        if (grey) {
            ImageLoader.getInstance().loadWithImageTransformation(this, lableUrl);
        } else {
            ImageLoader.loadWithErrorAndPlaceholder(this, lableUrl, res);
        }

    }

}
