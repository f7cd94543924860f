package app.common.service.ui;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.util.FileUtils2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers for saving pictures: grey copies, watermarks, files and the system gallery.
 */
public class ImageUtils {

    /**
     * A grey copy of the bitmap, the same size; the source is left as it is.
     */
    public static Bitmap toGrayscale(Bitmap source) {
        Bitmap grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(source, 0, 0, paint);
        return grey;
    }

    /**
     * A copy of base with overlay drawn in its bottom-right corner, marginRight and marginBottom px
     * away from the edges.
     */
    public static Bitmap overlayBottomRight(Bitmap base, Bitmap overlay, int marginRight, int marginBottom) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        if (overlay != null) {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(overlay, result.getWidth() - overlay.getWidth() - marginRight,
                    result.getHeight() - overlay.getHeight() - marginBottom, null);
        }
        return result;
    }

    /**
     * Writes the bitmap as PNG; false when it can't be written.
     */
    public static boolean saveBitmapToFile(File file, Bitmap bitmap) {
        if (file == null || bitmap == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the picture into the shared Pictures collection so the gallery shows it.
     */
    public static void saveImageToGallery(Context context, String path, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, fileName.endsWith(".png") ? "image/png" : "image/jpeg");
        try {
            android.net.Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (InputStream in = new FileInputStream(path);
                 OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                FileUtils2.copyStream(in, out, false, false, new byte[8192]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Where the cropper writes the cut of a picked photo: "crop_" and the photo's name in the
     * app's cache folder. Null for an empty path.
     */
    public static File getCropFile(Context context, String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return null;
        }
        return new File(FileUtils2.getCacheRoot(context), "crop_" + new File(photoPath).getName());
    }
}
