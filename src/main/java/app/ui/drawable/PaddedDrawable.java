package app.ui.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.common.view.drawable.PathShapeDrawable;
import app.common.view.drawable.TextWithIconDrawable;

public class PaddedDrawable extends TextWithIconDrawable {
    public Rect padding = new Rect();

    @Override
    public PathShapeDrawable setDrawable(Drawable drawable) {

        // 由于图片自带padding，所以需要记录下来
        drawable.getPadding(padding);
        return super.setDrawable(drawable);
    }

    @Override
    public float getTextOffset() {
        // Centres the icon and text inside the padded width: width 100, padding 10 each side and
        // icon 20 give 10 + 60 / 2 = 40.
        return padding.left + (width - padding.left - padding.right - iconWidth) / 2;
    }
}
