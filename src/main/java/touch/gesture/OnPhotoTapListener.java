/*
 * Callback that reports a tap on an image view at coordinates x and y.
 */
package touch.gesture;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
