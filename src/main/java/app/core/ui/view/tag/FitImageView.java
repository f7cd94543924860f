/*
 * Image view that, when cropToFit is set, places its drawable by hand instead of using the
 * superclass drawing; otherwise it draws as a normal ratio image view.
 */
package app.core.ui.view.tag;

import android.content.Context;
import android.graphics.Canvas;

import app.util.ViewUtils;

import com.zenneto.lib.views.icon.RatioImageView;

public class FitImageView extends RatioImageView {
    public float rotation;
    public boolean cropToFit;

    public FitImageView(Context context) {
        super(context);
        rotation = 0.0F;
        cropToFit = false;
    }

    public void setCropToFit(boolean crop) {
        this.cropToFit = crop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            if (cropToFit) {
                int intrinsicWidth = getDrawable().getIntrinsicWidth();
                int intrinsicHeight = getDrawable().getIntrinsicHeight();
                int viewWidth = this.getWidth();
                int viewHeight = this.getHeight();
                int scaledWidth;
                int offsetLeft;
                canvas.save();
                // A taller-than-wide image is scaled to the view height and centered horizontally
                // in landscape; in portrait it is stretched over the whole view.
                if (intrinsicHeight > intrinsicWidth) {
                    if (ViewUtils.isLandscape(ViewUtils.getContext(this.getContext()))) {
                        scaledWidth = intrinsicWidth * viewHeight / intrinsicHeight;
                        offsetLeft = (viewWidth - scaledWidth) / 2;
                        this.getDrawable().setBounds(offsetLeft, 0, offsetLeft + scaledWidth, viewHeight);
                    } else {
                        this.getDrawable().setBounds(0, 0, viewWidth, viewHeight);
                    }
                } else {
                    // A wide or square image is scaled to the view width and centered vertically;
                    // here scaledWidth holds the scaled height and offsetLeft the top offset, so a
                    // 100x50 image in a 300x300 view gets height 150 and bounds 0, 75, 300, 225.
                    scaledWidth = intrinsicHeight * viewWidth / intrinsicWidth;
                    offsetLeft = (viewHeight - scaledWidth) / 2;
                    this.getDrawable().setBounds(0, offsetLeft, viewWidth, offsetLeft + scaledWidth);
                }

                this.getDrawable().draw(canvas);
                canvas.restore();
            } else {
                super.onDraw(canvas);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Only stores the value; the view itself is not rotated.
    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
