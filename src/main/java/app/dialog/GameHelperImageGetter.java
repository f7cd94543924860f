/*
 * Stateless shared image getter that hands each HTML image source to DisplayUtils, which loads a
 * scaled drawable for it.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.text.Html;

import app.format.DisplayUtils;

import org.jetbrains.annotations.Nullable;

public final class GameHelperImageGetter implements Html.ImageGetter {
    public static final GameHelperImageGetter INSTANCE = new GameHelperImageGetter();

    @Override
    public final Drawable getDrawable(@Nullable String url) {
        return DisplayUtils.getInstance().loadScaledDrawable(url);
    }
}
