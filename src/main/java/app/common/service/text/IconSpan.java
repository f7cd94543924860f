/*
 * Shows a remote image inline in a TextView as a span that is as wide as the view's content area
 * and half as tall. The constructor starts with a bundled placeholder drawable and asks
 * ImageLoader for the image. When the image arrives, it replaces the shared drawable field, gets
 * the same bounds, and the TextView is invalidated. draw always paints whatever drawable the field
 * holds at that moment.
 */
package app.common.service.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import app.common.service.ui.ImageLoader;
import app.glide.target.EmptyDrawableTarget;

import com.bumptech.glide.request.transition.Transition;
import com.zenneto.R;

public class IconSpan extends ImageSpan {

    public Drawable drawable;
    /**
     * Screen width in pixels; the span's width is taken from this, not from the TextView's own
     * measured width.
     */
    public int screenWidth;

    public Rect bounds;

    public IconSpan(Context context, final TextView textView, String source) {
        super(null,source);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int innerWidth = screenWidth - textView.getPaddingLeft() - textView.getPaddingRight();
        // Height is half the inner width: a 1080px screen with 24px padding on each side gives
        // 1032 x 516.
        int innerHeight = innerWidth*360/720;
        bounds = new Rect(0,0,innerWidth,innerHeight);

        drawable = context.getResources().getDrawable(R.drawable.icon_game_icon_default);

        new ImageLoader.ImageRequestBuilder().setContext(context)
                .setModel(source)
                .setRoundedCorners(8)
                .setCallback(new EmptyDrawableTarget<Drawable>(){

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        drawable = resource;
                        drawable.setBounds(bounds);
                        textView.invalidate();
                    }
                }).into2();
        // Runs after the request is started and sets bounds on whichever drawable is current, so
        // the placeholder has a size before the first draw.
        drawable.setBounds(bounds);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint)
    {
        Drawable d = drawable;
        canvas.save();
        // Puts the drawable's bottom edge on y; with baseline alignment it is moved up by the font
        // descent as well.
        int transY = y - d.getBounds().bottom;
        if (mVerticalAlignment == DynamicDrawableSpan.ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
