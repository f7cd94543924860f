/*
 * Rounded-corner icon view that can overlay a small badge drawable near its top-right corner. The
 * constructor sets horizontal padding, stretched scaling, the corner radius and the badge margin.
 * loadBadge fetches a tag drawable from the shared cache by key, and onDraw paints it at its
 * intrinsic size on top of the icon.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.common.service.ui.DrawableCache;
import app.util.DisplayHelper;

import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class BadgeIconView extends RoundedCornersIconView {

    public Drawable badgeDrawable;

    public BadgeIconView(Context context) {
        super(context);

        setPadding(DisplayHelper.getInstance().dpToPxCached(6.5f), 0, DisplayHelper.getInstance().dpToPxCached(6.5f), 0);
        setScaleType(ImageView.ScaleType.FIT_XY);
        this.cornerRadius = 15;

        badgeMargin = DisplayHelper.getInstance().dpToPxCached(8.0f);
    }

    public void loadBadge(String icon) {
        // A null or empty key returns early, so any badge loaded earlier stays in place.
        if (TextUtils.isEmpty(icon)) {
            return;
        }
        badgeDrawable = DrawableCache.getDefaultDrawable().getTagDrawable(icon);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeDrawable != null) {

            // Right edge sits 7dp inside the right padding. If the 6.5dp padding is 13 px and 7dp
            // is 14 px, a 200 px wide view with a 30 px badge gives left = 200 - 13 - 14 - 30 =
            // 143.
            int left = getWidth() - getPaddingRight() - DisplayHelper.getInstance().dpToPxCached(7.0f) - badgeDrawable.getIntrinsicWidth();
            int top = getPaddingTop() + DisplayHelper.getInstance().dpToPxCached(8.0f);
            int right = left + badgeDrawable.getIntrinsicWidth();
            int bottom = top + badgeDrawable.getIntrinsicHeight();

            badgeDrawable.setBounds(left, top, right, bottom);
            badgeDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
