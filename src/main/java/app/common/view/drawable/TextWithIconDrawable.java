package app.common.view.drawable;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;

/**
 * 自定义文本和图标绘图类
 */
public class TextWithIconDrawable extends PathShapeDrawable {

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

    public TextWithIconDrawable leftSpacing(int left) {
        leftSpacing = left;
        return this;
    }

    public TextWithIconDrawable rightSpacing(int right) {
        rightSpacing = right;
        return this;
    }

    /**
     * 设置索引为1的图标边距
     */
    public TextWithIconDrawable padding1(int padding) {
        paddings[1] = padding;
        return this;
    }

    public TextWithIconDrawable icon(Drawable icon) {
        // This sets the icon's bounds to its intrinsic size, so icon must be non-null.
        return setIcon(icon, 0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), 0);
    }

    public TextWithIconDrawable setIcon(Drawable icon, int l, int t, int r, int b, int padding) {
        drawables[0] = icon;
        // Only the size of these bounds lasts, because drawIcon moves them on every draw.
        icon.setBounds(l, t, r, b);
        paddings[0] = padding;
        return this;
    }

    @Override
    public int getIntrinsicWidth() {
        if (intrinsicWidth != 0) {
            return intrinsicWidth;
        }
        // Slots 1 and 3 are not counted. For example, icon 24 with padding 8, text 60 and spacing
        // 12 on each side gives 32 + 60 + 24 = 116.
        return drawableWidth(0) + 0 + drawableWidth(2) + textWidth + leftSpacing + rightSpacing;
    }

    /**
     * 计算某个索引图标的宽度（包括边距）
     */
    public int drawableWidth(int index) {
        // index must be 0 to 3, and an empty slot counts as 0.
        return drawables[index] != null
                ? drawables[index].getBounds().width() + paddings[index]
                : 0;
    }

    /**
     * 获取文本X坐标
     */
    public float getTextX() {
        int x1 = drawableWidth(0);
        if (intrinsicWidth > 0) {
            int x2 = drawableWidth(2);
            // A fixed width ignores leftSpacing. For example, width 200, text 60, slot 0 of 32 and
            // no slot 2 gives 32 + (200 - 60 - 32) / 2 = 86, using integer division.
            return x1 + (intrinsicWidth - textWidth - x1 + x2) / 2;
        }
        return x1 + leftSpacing;
    }

    @Override
    public void onPostDraw(Canvas canvas) {
        super.onPostDraw(canvas);
        float x = getTextX();
        drawIcon(canvas, (int) x);
        canvas.save();
        canvas.translate(
                x + getBounds().left,
                getBounds().top + (getBounds().height() - contentHeight - baselineOffset) / 2
        );
        // layout() must have been called before the first draw.
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 设置文本布局
     */
    public TextWithIconDrawable layout(Layout layout) {
        this.layout = layout;
        // 计算文本宽度
        this.textWidth = (int) (layout.getLineWidth(0) + 1);
        // ascent is negative, so this value is positive; ascent -28 and descent 7 give 31.5.
        this.baselineOffset = (layout.getPaint().descent() / 2) - layout.getPaint().ascent();
        return this;
    }

    public TextWithIconDrawable spacing(int spacing) {
        leftSpacing = rightSpacing = spacing;
        return this;
    }

    public TextWithIconDrawable padding(int padding) {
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
    public TextWithIconDrawable padding3(int padding) {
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
    public TextWithIconDrawable padding0(int padding) {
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
        if (drawables[0] != null) {
            // Subtracting the whole slot width leaves paddings[0] as the gap between the icon and
            // the text.
            int iconX = getBounds().left + x - drawableWidth(0);
            int iconY = getBounds().top + (getBounds().height() - drawables[0].getIntrinsicHeight()) / 2;
            drawables[0].getBounds().offsetTo(iconX, iconY);
            drawables[0].draw(canvas);
        }
    }
}
