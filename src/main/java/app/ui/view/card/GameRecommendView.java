/*
 * Draws a recommended-game card: a centered time line at the top, an image inside contentRect
 * framed by a card background, and a title of up to two lines beneath it. bindGameInfo stores the
 * bean, builds its text layouts and starts an image load whose result is kept on the bean and
 * repaints only contentRect. onMeasure sizes contentRect to a 334 by 191 aspect of the width and
 * adds the title's height, and onDraw places the layouts around that rectangle. Layouts and image
 * are cached on the bean, so a rebound bean reuses them.
 */
package app.ui.view.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.common.service.ui.ImageLoader;
import app.glide.target.NotificationTarget;
import app.time.TimeFormatter;
import app.ui.layout.TextLayoutBuilder;
import app.ui.layout.TextLayoutWrapper;
import app.util.DisplayHelper;
import app.util.ViewUtils;

import com.zenneto.R;
import com.zenneto.app.bean.game.recommend.GameEditorRecommendBean;

public class GameRecommendView extends View {
    public Paint textPaint;
    public int backgroundColor;

    public int contentLeft = 0;
    public int titleTextSize = 0;
    public int timeColor = 0;
    public int titleColor = 0;
    public int titleSpacing = 0;
    public int titleGap = 0;
    public int bottomGap = 0;
    /**
     * Aspect ratio for contentRect: its height is width * 191 / 334 in integer math, so a 500px
     * wide rectangle becomes 285px tall (95500 / 334, truncated).
     */
    public Point designSize;

    /**
     * Left and top are fixed in initStyle, right and bottom are set in onMeasure, so the rectangle
     * is empty until the first measure.
     */
    public Rect contentRect;

    public GameEditorRecommendBean gameInfo;

    public Drawable cardBackground;
    public Drawable defaultIcon;

    public Rect cardPadding;

    public GameRecommendView(Context context) {
        super(context);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.contentRect = new Rect();
        this.cardPadding = new Rect();
        this.designSize = new Point(334, 191);

        // Padding must be set before initStyle because contentRect.top is derived from
        // getPaddingTop; the attribute constructor instead keeps whatever padding its attributes
        // give.
        int leftRightPadding = DisplayHelper.getInstance().dpToPxCached(13.0f);
        int topPadding = DisplayHelper.getInstance().dpToPxCached(17.0f);
        int bottomPadding = DisplayHelper.getInstance().dpToPxCached(7.0f);
        this.setPadding(leftRightPadding, topPadding, leftRightPadding, bottomPadding);
        initStyle();
    }

    private void initStyle() {
        this.backgroundColor = getResources().getColor(R.color.color_common_white);
        this.contentLeft = DisplayHelper.getInstance().dpToPxCached(13.0f);
        this.titleTextSize = DisplayHelper.getInstance().dpToPxCached(12.0f);
        this.timeColor = getResources().getColor(R.color.color_text_gray);
        this.titleSpacing = DisplayHelper.getInstance().dpToPxCached(15.0f);
        this.titleColor = getResources().getColor(R.color.color_text);
        this.titleGap = DisplayHelper.getInstance().dpToPxCached(21.0f);
        this.bottomGap = DisplayHelper.getInstance().dpToPxCached(5.0f);

        this.textPaint.setTextSize(this.titleTextSize);

        this.contentRect.left = this.contentLeft;
        // ascent() is negative, so subtracting it adds the text height above the baseline, leaving
        // room for the time line above the image.
        this.contentRect.top = (int)(this.getPaddingTop() + this.contentLeft - this.textPaint.ascent());

        this.cardBackground = getResources().getDrawable(R.drawable.icon_shape_card_bg);
        // Reads the background's own padding so onDraw can grow the card outward by it around
        // contentRect.
        cardBackground.getPadding(cardPadding);

        this.defaultIcon = getResources().getDrawable(R.drawable.icon_game_icon_default);
        this.setBackgroundResource(R.drawable.drawable_selector_transparent);
    }

    public GameRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.contentRect = new Rect();
        this.cardPadding = new Rect();
        this.designSize = new Point(334, 191);

        initStyle();
    }

    /**
     * Each layout is built only when the bean has none, so one made at a given width is kept even
     * if the view later measures differently; nothing is built while width is 0, as in
     * bindGameInfo before the first layout, so onMeasure builds them then.
     */
    private void layoutTexts(int width) {
        if(this.gameInfo != null && width > 0) {
            if(this.gameInfo.mTimeLayout == null) {
                this.gameInfo.mTimeLayout = new TextLayoutWrapper(new TextLayoutBuilder().setText(TimeFormatter.getInstance().formatDateMinute(this.gameInfo.createTime))
                        .setTextSize(titleTextSize).setTextColor(timeColor).setWidth(width).build());
            }
            if(this.gameInfo.mTitleLayout == null) {
                // The title is narrower than the view by titleGap on each side, capped at two
                // lines with an ellipsis, and its line count is handed to the bean as its view
                // type.
                this.gameInfo.mTitleLayout = new TextLayoutWrapper(new TextLayoutBuilder().setText(this.gameInfo.title)
                        .setTextSize(titleSpacing).setTextColor(titleColor)
                        .setBold(true).setWidth(width - 2 * titleGap)
                        .setLineSpacingExtra(bottomGap).setMaxLines(2).setEllipsize(true).build()
                );
                this.gameInfo.setViewType(this.gameInfo.mTitleLayout.layout.getLineCount());
            }
        }

    }

    /**
     * gameInfo must be non-null. The load is skipped when the bean already holds a drawable, and
     * the callback writes to this bean, not to whatever bean the view shows when the result
     * arrives.
     */
    public void bindGameInfo(GameEditorRecommendBean gameInfo) {
        // 保存新的数据
        this.gameInfo = gameInfo;

        // 执行一次布局
        this.layoutTexts(this.getWidth());

        // 获取数据
        if(gameInfo.mDrawable == null) {

            new ImageLoader.ImageRequestBuilder()
                    .setContext(ViewUtils.getContext(getContext()))
                    .setModel(gameInfo.picUrl)
                    .setRoundedCorners(8.0f).setCallback(new NotificationTarget<Drawable>() {
                @Override public void applyResource(int requestCode, String tag, Drawable mDrawable) {
                    // Drops results whose notification tag does not match this bean's picUrl,
                    // compared ignoring case.
                    if (gameInfo.picUrl.equalsIgnoreCase(tag)) {
                        gameInfo.mDrawable = mDrawable;
                        // Only the image area is repainted because the texts do not change.
                        GameRecommendView.this.invalidate(getContentRect(GameRecommendView.this));
                    }
                }
            }.setNotificationTag(gameInfo.picUrl)).into2();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any exception while drawing is printed and swallowed, leaving a partly drawn frame
        // instead of a crash.
        try {
            // 0. fill background
            canvas.save();
            canvas.drawColor(this.backgroundColor);
            canvas.restore();

            // 1. draw texts
            if(this.gameInfo != null) {
                if(this.gameInfo.mTimeLayout != null) {
                    this.gameInfo.mTimeLayout.setOffsetX((this.getWidth() - this.gameInfo.mTimeLayout.firstLineWidth) / 2f).setOffsetY(this.getPaddingTop() - 2);
                    this.gameInfo.mTimeLayout.drawWithOffset(canvas);
                }
                if(this.gameInfo.mTitleLayout != null) {
                    float offsetX = this.getPaddingLeft();
                    // A single-line title is centered; a two-line title starts at the left
                    // padding.
                    if(this.gameInfo.mTitleLayout.lineCount == 1) {
                        offsetX = (this.getWidth() - this.gameInfo.mTitleLayout.firstLineWidth) / 2f;
                    }
                    this.gameInfo.mTitleLayout.setOffsetX(offsetX).setOffsetY(this.contentRect.bottom + this.getPaddingTop());
                    this.gameInfo.mTitleLayout.drawWithOffset(canvas);
                }

            }

            // 2. draw card background
            int left = this.contentRect.left - this.cardPadding.left;
            int top = this.contentRect.top - this.cardPadding.top;
            int right = this.contentRect.right + this.cardPadding.right;
            int bottom = this.contentRect.bottom + this.cardPadding.bottom;
            // Drawn after the texts and before the icon, enlarged by its own padding so the image
            // sits inside the frame.
            this.cardBackground.setBounds(left, top, right, bottom);
            canvas.save();
            this.cardBackground.draw(canvas);
            canvas.restore();

            // 3. draw icon
            if(this.gameInfo != null && this.gameInfo.mDrawable != null) {
                // The loaded image replaces defaultIcon once the callback stores it; either is
                // stretched to contentRect.
                this.gameInfo.mDrawable.setBounds(this.contentRect);
                this.gameInfo.mDrawable.draw(canvas);
            } else {
                this.defaultIcon.setBounds(this.contentRect);
                this.defaultIcon.draw(canvas);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; the height spec is ignored and the height is
        // computed from contentRect.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // 初始化宽高
        this.contentRect.right = width - this.contentLeft;
        this.contentRect.bottom = this.contentRect.top + this.contentRect.width() * this.designSize.y / this.designSize.x;

        // 确定高度
        int height = this.contentRect.bottom + this.getPaddingLeft() + this.getPaddingBottom();

        // 判断是否需要重新布局
        this.layoutTexts(width);

        if(this.gameInfo != null && this.gameInfo.mTitleLayout != null) {
            height += (this.gameInfo.mTitleLayout.lineCount > 1 ? this.gameInfo.mTitleLayout.getLineBottomY(1) :
                    this.gameInfo.mTitleLayout.getLineBottomY(0)) - this.gameInfo.mTitleLayout.getLineTopY(0);
        }

        this.setMeasuredDimension(width, height);
    }

    /**
     * Returns the live rectangle, not a copy, so changing it moves where the card and image are
     * drawn.
     */
    public static Rect getContentRect(GameRecommendView view) {
        return view.contentRect;
    }
}
