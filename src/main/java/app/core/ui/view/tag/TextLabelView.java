/*
 * Rounded image card that shows bold text centered over its image, darkening bitmap images so the
 * text reads. setLabelText builds the text layout and records its size. drawOverlay centers that
 * layout using the current view size. setImageDrawable tints bitmap drawables before handing them
 * to the superclass.
 */
package app.core.ui.view.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.DisplayHelper;
import app.ui.layout.TextLayoutBuilder;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class TextLabelView extends RoundedCornersIconView {
    /**
     * Shared by all instances; applied with SRC_ATOP, so it colors only where the image already
     * has pixels.
     */
    public static int scrimColor = -1728053248;
    public Layout layout;
    public PointF offset;
    public float textWidth;
    public float textHeight;

    public TextLabelView(Context context) {
        super(context);
        this.setCorners(15);
        this.setCornerRadius(DisplayHelper.getInstance().dpToPxCached(6f));
        // Full parent width and 70dp tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayHelper.getInstance().dpToPxCached(70f));
        layoutParams.leftMargin = DisplayHelper.getInstance().dpToPxCached(13f);
        layoutParams.rightMargin = DisplayHelper.getInstance().dpToPxCached(13f);
        layoutParams.bottomMargin = DisplayHelper.getInstance().dpToPxCached(9f);
        layoutParams.topMargin = DisplayHelper.getInstance().dpToPxCached(15f);
        this.setLayoutParams(layoutParams);
        this.setScaleType(ImageView.ScaleType.FIT_XY);
        this.mRefresh = false;
    }

    // Draws the text layout centered over the image.
    @Override
    public void drawOverlay(Canvas canvas) {
        if (layout != null) {
            canvas.save();
            // The offset is recomputed on each draw from the current size and text; the PointF is reused.
            if (this.offset == null) {
                this.offset = new PointF();
            }
            // With a 1000px-wide view and 400px of text, the layout starts 300px from the left.
            this.offset.set((this.getWidth() - textWidth) / 2.0F, (this.getHeight() - textHeight) / 2.0F);

            canvas.translate(this.offset.x, this.offset.y);
            layout.draw(canvas);
            canvas.restore();
        }

    }

    public void setLabelText(String text) {
        // The layout may wrap at the screen width, yet only the first line's width is used for
        // centering, while the height covers all lines.
        this.layout = (new TextLayoutBuilder()).setText(text).setTextColor(-1).setBold(true).setTextSize(DisplayHelper.getInstance().dpToPxCached(20f)).setWidth(BoxApplication.instance.screenWidth).build();
        this.textWidth = layout.getLineWidth(0);
        this.textHeight = layout.getHeight();
    }

    // Darkens bitmap images so the label stays readable.
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            // mutate gives this drawable its own state, so the filter does not reach other
            // drawables sharing the same resource state.
            drawable = drawable.mutate();
            drawable.setColorFilter(scrimColor, PorterDuff.Mode.SRC_ATOP);
        }

        super.setImageDrawable(drawable);
    }
}
