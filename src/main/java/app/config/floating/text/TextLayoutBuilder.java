package app.config.floating.text;

import android.graphics.Paint;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 文本布局构建器
 * <p>
 * 通过链式调用配置文本内容、字体大小、颜色、阴影效果、行间距、
 * 粗体、最大行数和省略号等属性，并构建对应的 {@link Layout}。
 * <p>
 * 支持的特性：
 * - 文本内容配置
 * - 字体大小和颜色
 * - 阴影效果（位置、颜色、模糊半径）
 * - 行间距倍数和偏移
 * - 粗体设置
 * - 最大行数限制
 * - 末尾省略号处理（可自定义省略号文本）
 * - 省略号颜色
 * - 布局宽度
 * - 静态/动态布局切换
 * <p>
 * 使用示例：
 * <pre>
 * Layout layout = new TextLayoutBuilder()
 *     .setText("Hello World")
 *     .setTextSize(16 * density)
 *     .setTextColor(Color.BLACK)
 *     .setMaxLines(2)
 *     .setEllipsize(true)
 *     .build();
 * </pre>
 *
 * @see Layout
 * @see StaticLayout
 * @see DynamicLayout
 */
public class TextLayoutBuilder {

    // ==================== 常量定义 ====================

    /**
     * 省略号文本
     */
    public static final String ELLIPSIS = "...";

    // ==================== 字段定义 ====================

    /**
     * 文本颜色
     */
    public int textColor = 0;

    /**
     * 省略号颜色
     */
    public int ellipsisColor = 0;

    /**
     * 文本内容
     */
    public CharSequence text = null;

    /**
     * 是否粗体
     */
    public boolean bold = false;

    /**
     * 文本大小（像素）
     */
    public float textSize = 0;

    /**
     * 行间距倍数
     */
    public float spacingMultiplier = 1;

    /**
     * 行间距偏移（像素）
     */
    public float spacingAdd = 0;

    /**
     * 最大行数
     */
    public int maxLines = Integer.MAX_VALUE;

    /**
     * 是否启用省略号
     */
    public boolean ellipsize = false;

    /**
     * 对齐方式
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    /**
     * 布局宽度（像素）
     */
    public int width = 0;

    /**
     * 文本画笔
     */
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 是否使用静态布局
     */
    public boolean useStaticLayout = false;

    /**
     * 省略号文本
     */
    public CharSequence ellipsisText = null;

    /**
     * 阴影 X 偏移
     */
    public float shadowDx;

    /**
     * 阴影 Y 偏移
     */
    public float shadowDy;

    /**
     * 阴影模糊半径
     */
    public float shadowRadius;

    /**
     * 阴影颜色
     */
    public int shadowColor;

    /**
     * 是否单行模式（构建布局时未使用）
     */
    public boolean singleLine = false;


    // ==================== 公共方法 ====================

    /**
     * 设置阴影效果
     *
     * @param blur  模糊半径（像素）
     * @param dx    X 轴偏移（像素）
     * @param dy    Y 轴偏移（像素）
     * @param color 阴影颜色
     */
    public TextLayoutBuilder setShadow(float blur, float dx, float dy, int color) {
        shadowRadius = blur;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        return this;
    }

    /**
     * 设置是否粗体
     *
     * @param bold 是否设置为粗体
     */
    public TextLayoutBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    /**
     * 设置文本内容
     *
     * @param text 要显示的文本
     */
    public TextLayoutBuilder setText(CharSequence text) {
        this.text = text;
        return this;
    }


    /**
     * 设置行间距偏移
     * <p>
     * 在每行文本之间添加额外的间距。
     *
     * @param value 行间距偏移（像素）
     */
    public TextLayoutBuilder setSpacingAdd(float value) {
        spacingAdd = value;
        return this;
    }

    /**
     * 设置行间距倍数
     * <p>
     * 控制行间距的倍数，1 表示正常行间距。
     *
     * @param value 行间距倍数
     */
    public TextLayoutBuilder setSpacingMultiplier(float value) {
        this.spacingMultiplier = value;
        return this;
    }

    /**
     * 设置是否启用省略号
     * <p>
     * 当文本超过最大行数时，是否显示省略号。
     *
     * @param ellipsize true - 启用省略号；false - 不启用
     */
    public TextLayoutBuilder setEllipsize(boolean ellipsize) {
        this.ellipsize = ellipsize;
        return this;
    }


    /**
     * 设置是否使用静态布局
     *
     * @param use true - 使用静态布局；false - 使用动态布局
     */
    public TextLayoutBuilder setUseStaticLayout(boolean use) {
        useStaticLayout = use;
        return this;
    }


    /**
     * 设置是否启用单行模式
     *
     * @param singleLine true - 单行模式；false - 多行模式
     */
    public TextLayoutBuilder setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }
    /**
     * 设置文本宽度
     *
     * @param value 宽度值（像素）。
     */
    public TextLayoutBuilder setWidth(int value) {
        width = value;
        return this;
    }

    /**
     * 构建并返回 Layout 对象
     * <p>
     * 根据配置的属性构建文本布局。
     *
     * @return 构建完成的 Layout 对象
     */
    public Layout build() {
        // 确保文本不为空
        if (text == null)
            text = "";

        // 配置文本画笔
        paint.setTextSize(textSize);
        // The paint is reused across builds, so these settings replace whatever an earlier build
        // left on it.
        paint.setColor(textColor);
        paint.setFakeBoldText(bold);

        // 根据配置选择布局类型
        Layout layout;
        if (useStaticLayout)
            layout = new StaticLayout(text, paint, width, alignment,
                    spacingMultiplier, spacingAdd, false);
        else
            layout = new DynamicLayout(text, paint, width, alignment,
                    spacingMultiplier, spacingAdd, false);

        // 处理行数超限的情况
        int line = layout.getLineCount();
        // Text is cut only when it wraps to more than maxLines lines, and maxLines defaults to
        // Integer.MAX_VALUE. Whenever a cut happens, the final layout is a StaticLayout regardless
        // of useStaticLayout.
        if (line > maxLines) {
            int end = 0;
            if (ellipsize) {
                // 启用省略号模式：计算扣除省略号宽度后的可用空间
                CharSequence ellipsisString;
                // A null or empty custom ellipsis falls back to ELLIPSIS.
                if (TextUtils.isEmpty(ellipsisText)) {
                    ellipsisString = ELLIPSIS;
                    // Room for the ellipsis is reserved on the last allowed line. With width 200
                    // and an ellipsis measuring 18 px, the cut is the offset nearest x = 182 on
                    // line maxLines - 1.
                    end = layout.getOffsetForHorizontal(maxLines - 1, width
                            - paint.measureText(ELLIPSIS));
                } else {
                    ellipsisString = ellipsisText;
                    end = layout.getOffsetForHorizontal(maxLines - 1, width
                            - paint.measureText(ellipsisText, 0, ellipsisText.length()));
                }

                // 构建最终文本
                SpannableStringBuilder sb = new SpannableStringBuilder();
                // Everything after the cut offset is dropped, including later lines.
                sb.append(text.subSequence(0, end));
                // A colour of 0 is treated as unset. In that case no span is added and the
                // ellipsis takes the paint colour.
                if (ellipsisColor != 0) {
                    // 省略号带颜色
                    int last = sb.length();
                    sb.append(ellipsisString);
                    int current = sb.length();
                    sb.setSpan(new ForegroundColorSpan(ellipsisColor), last, current, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // 省略号不带颜色
                    sb.append(ellipsisString);
                }
                // The shortened text is written back into the text field, so a later build starts
                // from it rather than from the original content.
                text = sb;
            } else {
                // 禁用省略号模式：不考虑省略号宽度，直接截断
                end = layout.getOffsetForHorizontal(maxLines - 1, width);
                // Without an ellipsis, the cut uses the full width of the last allowed line.
                text = text.subSequence(0, end);
            }

            // 重新创建布局
            layout = new StaticLayout(text, paint, width, alignment,
                    spacingMultiplier, spacingAdd, false);
        }

        // 应用阴影效果
        if (shadowDx > 0 || shadowDy > 0 || shadowRadius > 0) {
            // This runs only when an offset or the radius is positive. Otherwise the paint's
            // shadow state is left untouched.
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        return layout;
    }

    /**
     * 设置文本颜色
     *
     * @param color 文本颜色值
     */
    public TextLayoutBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    /**
     * 设置最大行数
     * <p>
     * 限制文本显示的最大行数，超过部分会被截断或显示省略号。
     *
     * @param value 最大行数
     */
    public TextLayoutBuilder setMaxLines(int value) {
        maxLines = value;
        return this;
    }

    /**
     * 设置省略号颜色
     * <p>
     * 当文本被截断时，省略号的显示颜色。
     *
     * @param value 省略号颜色值
     */
    public TextLayoutBuilder setEllipsisColor(int value) {
        ellipsisColor = value;
        return this;
    }

    /**
     * 设置自定义省略号文本
     * <p>
     * 替换默认的"..."省略号。
     *
     * @param value 自定义省略号文本
      */
    public TextLayoutBuilder setEllipsisText(CharSequence value) {
        this.ellipsisText = value;
        return this;
    }

    /**
     * 设置文本大小
     *
     * @param value 文本大小（像素）
     */
    public TextLayoutBuilder setTextSize(float value) {
        this.textSize = value;
        return this;
    }

}
