package app.ui.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.common.view.drawable.TextWithIconDrawable;

public class PaddedDrawable extends TextWithIconDrawable {
    public Rect padding = new Rect();

    @Override
    public TextWithIconDrawable setBackground(Drawable drawable) {

        // 由于图片自带padding，所以需要记录下来
        drawable.getPadding(padding);
        return super.setBackground(drawable);
    }

    @Override
    public float getTextX() {
        // Centres the text inside the padded width: width 100, padding 10 each side and text 20
        // give 10 + 60 / 2 = 40.
        return padding.left + (intrinsicWidth - padding.left - padding.right - textWidth) / 2;
    }
}
