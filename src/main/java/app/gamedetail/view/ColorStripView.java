/*
 * Paints the whole view in the install color or the accent color, depending on the installed flag.
 * It then covers the area between the top and bottom padding with white, so the chosen color shows
 * only as bands in the padding. onLayout recomputes that white rectangle.
 */
package app.gamedetail.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zenneto.R;

public class ColorStripView extends View {

    public boolean installed;
    public Paint paint;
    public Rect bounds;
    public int installColor;
    public int accentColor;

    public ColorStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new Rect();
        installColor = getResources().getColor(R.color.color_install);
        accentColor = getResources().getColor(R.color.color_blue);
    }

    public void setInstalled(boolean installed) {
        // Only stores the flag; the new color appears on the next redraw.
        this.installed = installed;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (installed) {
            canvas.drawColor(installColor);
        } else {
            canvas.drawColor(accentColor);
        }
        paint.setColor(Color.WHITE);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        bounds.left = 0;
        bounds.top = getPaddingTop();
        bounds.right = getWidth();
        bounds.bottom = getHeight() - getPaddingBottom();
    }
}
