/*
 * Every load is passed straight to Glide with the given context, and getInstance hands out one
 * shared engine. Full-size loads go into the ImageView as they are, while folder covers and grid
 * cells are scaled and cropped to a small square.
 */
package app.common.service.ui;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's images through Glide.
 */
public class ImageEngineProvider implements ImageEngine {

    /**
     * Glide decodes thumbnails to this side in px, so a 4000x3000 photo becomes a 200x200 centre
     * crop in the grid.
     */
    public static final int THUMB_SIZE = 200;

    public static volatile ImageEngineProvider instance;

    public static ImageEngineProvider getInstance() {
        if (instance == null) {
            // Checked again under the lock so that two threads which both saw null build only one
            // engine; volatile makes the built object visible to both of them.
            synchronized (ImageEngineProvider.class) {
                if (instance == null) {
                    instance = new ImageEngineProvider();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview shows long pictures in the same ImageView; the long-image view stays unused.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(THUMB_SIZE, THUMB_SIZE).centerCrop().into(imageView);
    }
}
