/*
 * RelativeLayout that paints one drawable resource, loaded in the constructor, beneath its
 * children. onLayout writes the view's current size into the Rect returned by the drawable's
 * getBounds. onDraw then paints the drawable after the layout's own drawing.
 */
package app.ui.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenneto.R;

public class BackgroundRelativeLayout extends RelativeLayout
{
    public Drawable backgroundDrawable = null;

    public BackgroundRelativeLayout(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        backgroundDrawable = getResources().getDrawable(R.drawable.icon_game_home_recommend_bg);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // onDraw runs before the children are dispatched, so the drawable appears above the
        // layout's own background but under every child view.
        super.onDraw(canvas);
        if (backgroundDrawable != null)
        {
            backgroundDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if(backgroundDrawable != null) {
            Rect rect = backgroundDrawable.getBounds();
            rect.left = 0;
            rect.top = 0;
            rect.right = getWidth();
            rect.bottom = getHeight();
        }
    }
}
