/*
 * Reports a ready bitmap with two paths and maxSize, an error message, or cancellation.
 */
package ocr.callback;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onImageReady(String path, Bitmap bitmap, String ocrImgPathInner, int maxSize);
    void onImageError(String msg);
    void onCancel();
}
