/*
 * Tints a drawable by wrapping it with DrawableCompat, using either a single color or a
 * ColorStateList. Callers must use the returned wrapper in place of the original drawable.
 */
package app.common.service.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

public class Params {



    /**
     * 设置Drawable颜色
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable, color);
        return wrappedDrawable;
    }

    public static Drawable tintDrawableWithList(@NonNull Drawable drawable, ColorStateList list) {
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(wrappedDrawable, list);
        return wrappedDrawable;
    }
}
