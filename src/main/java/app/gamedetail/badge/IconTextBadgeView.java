/*
 * Draws a badge with a bold centered value, a small subtitle beside it, an icon above and a title
 * along the bottom, sized to a fixed aspect ratio. The constructor reads the background padding
 * and the styled title, subtitle and icon. onLayout then builds the title and subtitle text
 * layouts once, positions the icon and stores the coordinates that onDraw uses. setText stores and
 * measures the value, and onDraw falls back to a dash placeholder with no subtitle when the value
 * is empty.
 */
package app.gamedetail.badge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.ui.layout.TextLayoutBuilder;
import app.util.DisplayHelper;

import com.zenneto.app.R;
import com.zenneto.app.application.BoxApplication;

public class IconTextBadgeView extends View {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public static final String PLACEHOLDER_TEXT = "- -";

    public Rect padding;
    public String subtitle;
    public Drawable icon;
    public String title;
    public Layout titleLayout;
    public float titleX;
    public float titleY;
    public Paint textPaint;
    public String text;
    public float textWidth;
    public float textBaseline;
    public Layout subtitleLayout;
    public float subtitleWidth;
    public float subtitleY;
    public float placeholderWidth;

    public IconTextBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        padding = new Rect();
        // Reads the background's padding once, so a background must already come from the
        // attributes. This padding insets all horizontal centering below.
        getBackground().getPadding(padding);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.hj);
        subtitle = a.getString(2);
        icon = a.getDrawable(1);
        title = a.getString(0);
        a.recycle();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DisplayHelper.getInstance().dpToPxCached(22.0F));
        textPaint.setFakeBoldText(true);
        // Measured once so onDraw can center the placeholder without measuring it on every frame.
        placeholderWidth = textPaint.measureText(PLACEHOLDER_TEXT);
    }

    public void setText(String text) {
        this.text = text;
        // The cached width is used both for centering and for where the subtitle starts in onDraw.
        textWidth = textPaint.measureText(text);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            canvas.save();
            float textWidth = this.textWidth;
            // 没有内容时显示占位文字，不显示副标题
            float subtitleWidth = this.subtitleWidth;
            String text = this.text;
            if (TextUtils.isEmpty(this.text)) {
                text = PLACEHOLDER_TEXT;
                textWidth = placeholderWidth;
                subtitleWidth = 0;
            }

            // Centers the value and subtitle together inside the padded width. For width 300,
            // padding 10 on each side, value 80 and subtitle 40, x = 10 + (300 - 20 - 120) / 2 =
            // 90, so the value spans 90 to 170 and the subtitle starts at 170.
            float x = padding.left + (getWidth() - padding.left - padding.right - textWidth - subtitleWidth) / 2;
            canvas.drawText(text, x, textBaseline, textPaint);

            if (!TextUtils.isEmpty(this.text)) {
                canvas.translate(x + this.textWidth, subtitleY);
                subtitleLayout.draw(canvas);
            }

            // Undoes the subtitle translation before drawing the icon, whose bounds are in view
            // coordinates.
            canvas.restore();
            icon.draw(canvas);
            canvas.save();
            canvas.translate(titleX, titleY);
            titleLayout.draw(canvas);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height follows width at 480 to 379 whatever height spec arrives, so a width of 379 px
        // gives a height of 480 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 480 / 379, MeasureSpec.EXACTLY));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Text layouts are built only on the first layout pass; later passes keep these positions,
        // so size changes after that do not move the title or subtitle.
        if (titleLayout == null) {
            TextLayoutBuilder builder = new TextLayoutBuilder();
            titleLayout = builder
                    .setText(title)
                    .setTextSize(DisplayHelper.getInstance().dpToPxCached(12.0F))
                    .setTextColor(5004397)
                    .setWidth(BoxApplication.instance.screenWidth)
                    .setUseStaticLayout(true)
                    .build();
            titleX = (getWidth() - titleLayout.getLineWidth(0)) / 2;
            // Places the layout's top one ascent above the bottom edge less both the view padding
            // and the background padding, so the first baseline sits roughly on that edge.
            titleY = getHeight() - getPaddingBottom()
                    + titleLayout.getPaint().ascent()
                    - padding.bottom;
        }

        // Icon bounds are recomputed on every layout: centered horizontally in the padded area at
        // its intrinsic size, 14 dp from the top.
        int imageLeft = padding.left + (getWidth() - padding.left - padding.right - icon.getIntrinsicWidth()) / 2;
        int imageTop = DisplayHelper.getInstance().dpToPxCached(14.0F);
        int imageRight = imageLeft + icon.getIntrinsicWidth();
        int imageBottom = imageTop + icon.getIntrinsicHeight();
        icon.setBounds(imageLeft, imageTop, imageRight, imageBottom);

        if (subtitleLayout == null) {
            TextLayoutBuilder builder = new TextLayoutBuilder();
            subtitleLayout = builder
                    .setText(subtitle)
                    .setTextSize(DisplayHelper.getInstance().dpToPxCached(12.0F))
                    .setTextColor(5004397)
                    .setWidth(BoxApplication.instance.screenWidth)
                    .build();
            // Offsetting by the ascent puts the subtitle's first baseline near imageBottom + 15
            // dp, the same line that textBaseline gives the value.
            subtitleY = imageBottom
                    + DisplayHelper.getInstance().dpToPxCached(15.0F)
                    + subtitleLayout.getPaint().ascent();
            subtitleWidth = subtitleLayout.getLineWidth(0);
        }

        textBaseline = imageBottom + DisplayHelper.getInstance().dpToPxCached(15.0F);
    }
}
