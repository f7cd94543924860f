/*
 * Turns an installed package's icon into a Bitmap. getAppIcon fetches the Drawable from
 * PackageManager and, from API 26, hands it to drawableToBitmap, which flattens adaptive icons.
 * Any failure ends in a printed stack trace and null.
 */
package app.util;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

public class AppIconUtils {
    public static Bitmap getAppIcon(PackageManager pm, String packageName) {
        try {
            Drawable icon = pm.getApplicationIcon(packageName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return drawableToBitmap(icon);
            }
            // Below API 26 the icon is assumed to be a BitmapDrawable; any other type throws
            // ClassCastException, which the catch turns into null.
            return ((BitmapDrawable) icon).getBitmap();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof AdaptiveIconDrawable) {
            AdaptiveIconDrawable d = (AdaptiveIconDrawable) drawable;
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{d.getBackground(), d.getForeground()});
            int w = layerDrawable.getIntrinsicWidth();
            int h = layerDrawable.getIntrinsicHeight();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // A new Drawable has empty bounds and would draw nothing, so the background and
            // foreground layers are stretched over the whole intrinsic-size bitmap.
            layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            layerDrawable.draw(canvas);
            return bitmap;
        }
        return null;
    }
}
