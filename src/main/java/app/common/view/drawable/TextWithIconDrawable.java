/*
 * Draws a rounded background from PathShapeDrawable, with one line of text and an optional left
 * icon on top. setTextLayout must be called before drawing, because onPostDraw draws the layout
 * and measures from its width. getTextX sets the text's x: it centers the content when a width is
 * known, and otherwise places the text after the icon and left spacing. drawIcon then puts the
 * icon just left of that x and centers it vertically. Unless fixed sizes were set, intrinsic width
 * and height come from the icon slots, text size and paddings.
 */
package app.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * 自定义文本和图标绘图类
 */
public class TextWithIconDrawable extends PathShapeDrawable<TextWithIconDrawable> {

    // 图标Drawable数组，索引0的图标绘制在文本左侧
    public Drawable[] drawables = new Drawable[4];
    // 文本布局
    public Layout layout;
    // 文本内容高度
    public int contentHeight;
    // 文本宽度
    public int textWidth;
    // 左边距
    public int leftSpacing;
    // 右边距
    public int rightSpacing;
    // 基线偏移量
    public float baselineOffset;
    // 各个图标的边距
    public int[] paddings = new int[4];
    // 内容在边界内水平居中
    public boolean centered;
    // 图标边长，0 表示按图标固有大小
    public int iconSize;
    // 图标着色，0 表示不着色
    public int iconTint;
    // 是否在图标位置画一个圆形底色
    public boolean iconBackground;
    /**
     * Paint for the circle drawn behind the icon when iconBackground is on.
     */
    public int iconBackgroundColor;
    public Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextWithIconDrawable setMarginLeft(int left) {
        leftSpacing = left;
        return this;
    }

    public TextWithIconDrawable setMarginRight(int right) {
        rightSpacing = right;
        return this;
    }

    /**
     * 设置索引为1的图标边距
     */
    public TextWithIconDrawable setPaddingTop(int padding) {
        paddings[1] = padding;
        return this;
    }

    public TextWithIconDrawable setIcon(Drawable icon) {
        // This sets the icon's bounds to iconSize or its intrinsic size, so icon must be non-null.
        if (iconSize > 0) {
            // Slot 0 gets a square of iconSize, or the icon's intrinsic size when iconSize is 0 or
            // less. paddings[0] is reset to 0, so setSpacing must be called after setIcon to keep
            // a gap.
            return setIcon(icon, 0, 0, iconSize, iconSize, 0);
        }
        return setIcon(icon, 0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), 0);
    }

    public TextWithIconDrawable setIcon(Drawable icon, int l, int t, int r, int b, int padding) {
        drawables[0] = icon;
        // Only the size of these bounds matters, because drawIcon moves them with offsetTo on each
        // draw.
        icon.setBounds(l, t, r, b);
        paddings[0] = padding;
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        if (intrinsicWidth != 0) {
            return intrinsicWidth;
        }
        // For example, a 24 px icon with padding 8, text width 80, spacings 10 and 10 and no slot
        // 2 give 32+0+80+10+10 = 132.
        return drawableWidth(0) + 0 + drawableWidth(2) + textWidth + leftSpacing + rightSpacing;
    }

    /**
     * 计算某个索引图标的宽度（包括边距）
     */
    public int drawableWidth(int index) {
        // index must be 0 to 3, and an empty slot counts as 0; an empty slot 0 with an icon
        // background still takes iconSize.
        if (index == 0 && drawables[0] == null && iconBackground) {
            return iconSize + paddings[0];
        }
        return drawables[index] != null
                ? drawables[index].getBounds().width() + paddings[index]
                : 0;
    }

    /**
     * 获取文本X坐标
     */
    public float getTextX() {
        int x1 = drawableWidth(0);
        // A fixed intrinsic width takes priority. Otherwise centering uses the current bounds
        // width, and with neither the text goes after the icon plus leftSpacing.
        int width = intrinsicWidth > 0 ? intrinsicWidth : (centered ? getBounds().width() : 0);
        if (width > 0) {
            int x2 = drawableWidth(2);
            // Uses integer division. For example, width 200, text 80, slot 0 taking 32 and slot 2
            // empty give 32 + (200-80-32)/2 = 76, so the text starts at 76 and the icon at 44.
            return x1 + (width - textWidth - x1 + x2) / 2;
        }
        return x1 + leftSpacing;
    }

    @Override
    public void onPostDraw(Canvas canvas) {
        super.onPostDraw(canvas);
        // Runs after the background path is drawn and the canvas restored, so the text and icon
        // are painted over it in bounds coordinates.
        float x = getTextX();
        drawIcon(canvas, (int) x);
        canvas.save();
        // For example, bounds height 48, contentHeight 20 and baselineOffset 16 start the layout 6
        // px below the top.
        canvas.translate(
                x + getBounds().left,
                getBounds().top + (getBounds().height() - contentHeight - baselineOffset) / 2
        );
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 设置文本布局
     */
    public TextWithIconDrawable setTextLayout(Layout layout) {
        this.layout = layout;
        // 计算文本宽度
        this.textWidth = (int) (layout.getLineWidth(0) + 1);
        // ascent is negative, so the result is positive: the full ascent plus half the descent.
        this.baselineOffset = (layout.getPaint().descent() / 2) - layout.getPaint().ascent();
        return this;
    }

    public TextWithIconDrawable setIconPadding(int spacing) {
        leftSpacing = rightSpacing = spacing;
        return this;
    }

    public TextWithIconDrawable setPadding(int padding) {
        return paddings(padding, padding, padding, padding);
    }

    /**
     * 设置每个索引图标的边距
     */
    public TextWithIconDrawable paddings(int padding0, int padding1, int padding2, int padding3) {
        paddings[0] = padding0;
        paddings[1] = padding1;
        paddings[2] = padding2;
        paddings[3] = padding3;
        return this;
    }

    /**
     * 设置索引为3的图标边距
     */
    public TextWithIconDrawable setPaddingBottom(int padding) {
        paddings[3] = padding;
        return this;
    }

    /**
     * 设置布局高度
     */
    public TextWithIconDrawable contentHeight(int height) {
        this.contentHeight = height;
        return this;
    }

    /**
     * 设置索引为0的图标边距
     */
    public TextWithIconDrawable setSpacing(int padding) {
        paddings[0] = padding;
        return this;
    }

    /**
     * 设置索引为2的图标边距
     */
    public TextWithIconDrawable padding2(int padding) {
        paddings[2] = padding;
        return this;
    }

    /**
     * 绘制图标
     *
     * @param canvas 画布
     * @param x      图标的X坐标
     */
    public void drawIcon(Canvas canvas, int x) {
        // Places the icon so that it and its padding end exactly at the text's x.
        int iconX = getBounds().left + x - drawableWidth(0);
        if (iconBackground) {
            iconPaint.setColor(iconBackgroundColor);
            // The circle is centered on the bounds' vertical middle and sized by iconSize, so it
            // is drawn even when slot 0 is empty.
            canvas.drawCircle(iconX + iconSize / 2f, getBounds().exactCenterY(), iconSize / 2f, iconPaint);
        }
        if (drawables[0] != null) {
            int iconY = getBounds().top + (getBounds().height() - drawables[0].getBounds().height()) / 2;
            // This moves the icon's stored bounds, so later reads of its bounds see the drawn
            // position.
            drawables[0].getBounds().offsetTo(iconX, iconY);
            if (iconTint != 0) {
                // The tint is applied only when nonzero. Setting it back to 0 does not remove a
                // filter that was already applied.
                drawables[0].setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
            }
            drawables[0].draw(canvas);
        }
    }

    public TextWithIconDrawable setCentered(boolean centered) {
        this.centered = centered;
        return this;
    }

    /**
     * Square size of the icon; an icon already set is resized at once.
     */
    public TextWithIconDrawable setIconSize(int size) {
        iconSize = size;
        if (drawables[0] != null) {
            // Resets the icon to a square at 0,0. drawIcon re-centers it vertically on the next
            // draw.
            drawables[0].setBounds(0, 0, size, size);
        }
        return this;
    }

    public TextWithIconDrawable setIconTint(int color) {
        iconTint = color;
        return this;
    }

    public TextWithIconDrawable setIconBackground(boolean show, int color) {
        iconBackground = show;
        iconBackgroundColor = color;
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        if (intrinsicHeight != 0) {
            return intrinsicHeight;
        }
        // Without a fixed height: the taller of text and icon, plus the top and bottom paddings.
        int content = layout != null ? layout.getHeight() : 0;
        // For example, layout height 20, a 24 px icon and top and bottom paddings of 6 give 6+24+6
        // = 36.
        if (drawables[0] != null) {
            content = Math.max(content, drawables[0].getBounds().height());
        } else if (iconBackground) {
            content = Math.max(content, iconSize);
        }
        return paddings[1] + content + paddings[3];
    }
}
