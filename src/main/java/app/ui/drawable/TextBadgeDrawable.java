/*
 * Draws a pill-shaped badge: a rounded rectangle in backgroundColor, an icon near its left edge
 * and a one-line text layout centred in the space to the right of the icon. The text layout is
 * built once in the constructor. onBoundsChange places the icon and text, and draw paints the
 * background, the icon and the translated text in that order.
 */
package app.ui.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;

import app.ui.layout.TextLayoutBuilder;
import app.util.DisplayHelper;

import com.zenneto.R;
import com.zenneto.app.application.BoxApplication;

/**
 * 绘制带图标和文字的圆角角标
 *
 */
public class TextBadgeDrawable extends ColorDrawable {
    public Drawable icon  = DisplayHelper.getInstance().getDrawable(R.drawable.icon_game_speed_update);
    public Paint paint;
    public RectF bounds;
    public int width = DisplayHelper.getInstance().dpToPxCached(70);
    public int height = DisplayHelper.getInstance().dpToPxCached(19);
    public float textX;
    public float textY;
    public int backgroundColor = 0xFFDDEFFF;
    public Layout layout;

    public TextBadgeDrawable() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        paint.setColor(backgroundColor);
        layout = new TextLayoutBuilder()
                .setText(BoxApplication.instance.getResources().getString(R.string.text_click_2_update))
                .setTextColor(DisplayHelper.getInstance().getColor(R.color.color_blue))
                .setWidth(BoxApplication.instance.screenWidth)
                .setTextSize(DisplayHelper.getInstance().dpToPxCached(12))
                .setUseStaticLayout(true)
                .build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.drawRoundRect(bounds, bounds.height() / 2, bounds.height() / 2, paint);
        icon.draw(canvas);
        canvas.translate(textX, textY);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }


    /**
     * 坐标调整
     */
    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds.set(bounds);

        int padding = DisplayHelper.getInstance().dpToPxCached(2);

        // Icon and text positions are offsets from 0, not from bounds.left and bounds.top, so they
        // line up with the pill when the bounds start at the origin.
        int iconLeft = padding;
        int iconTop = padding;
        // Text is centred in the space right of the icon: width 210, padding 6, icon 36 and text
        // 100 give 42 + (210 - 42 - 6 - 100) / 2 = 73.
        int iconRight = iconLeft + icon.getIntrinsicWidth();
        int iconBottom = iconTop + icon.getIntrinsicHeight();
        icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);



        // TextLayout的位置
        textX = iconRight + (this.bounds.width() - iconRight - padding - layout.getLineWidth(0)) / 2;
        TextPaint tp = layout.getPaint();
        float fontHeight = tp.descent() - tp.ascent();
        // Centres the ascent-to-descent height, e.g. height 57 and font height 40 give 8.5.
        textY = (this.bounds.height() - fontHeight) / 2;
    }
}
