/*
 * Draws a horizontal score bar to the right of a TextView's first text line. A full-width rounded
 * track is drawn in the start color, and a rounded fill covering score/maxScore of the track is
 * laid over it with a start-to-end gradient. onLayout fixes the bar's left, top and bottom from
 * the text width and view height, and onDraw sets the right edges on each draw. Nothing is drawn
 * until setMaxScore gives a positive maximum. setScore redraws at once, while setMaxScore does not
 * invalidate.
 */
package com.zenneto.app.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import app.util.DisplayHelper;

import com.zenneto.app.R;

public class GameDetailCommentStar extends TextView {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by onLayout and onDraw. Its right edge is rewritten twice per draw, first for the
     * track and then for the fill.
     */
    public RectF barRect = new RectF();

    public int startColor = 0;
    public int endColor = 0;

    public int score;
    public int maxScore;

    public int barHeight = DisplayHelper.getInstance().dpToPxCached(6.0F);
    public int cornerRadius = DisplayHelper.getInstance().dpToPxCached(3.0F);

    public LinearGradient gradient;

    private LinearGradient createGradient() {
        // The gradient is built once, from the fill rectangle's size at the first draw, and is
        // reused on later draws.
        if (gradient == null) {
            gradient = new LinearGradient(0, 0,
                    barRect.width(), barRect.height(),
                    startColor, endColor,
                    Shader.TileMode.CLAMP);
        }
        return gradient;
    }

    public GameDetailCommentStar(Context context, AttributeSet attrs) {
        super(context, attrs);
        startColor = this.getResources().getColor(R.color.s0);
        endColor = this.getResources().getColor(R.color.H);
    }

    public GameDetailCommentStar setScore(int score) {
        this.score = score;
        this.invalidate();
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Guards the division below against zero and skips drawing when the maximum is unset
            // or negative.
            if (maxScore <= 0) {
                return;
            }
            canvas.save();
            paint.setShader(null);
            paint.setColor(startColor);
            barRect.right = getWidth() - getPaddingRight();
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint);
            // With a 200px track, score 3 and maxScore 5, the fill ends 120px past the left edge.
            // width() is a float, so this division is not truncated.
            barRect.right = barRect.left + (barRect.width() * score) / maxScore;
            paint.setShader(createGradient());
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, paint);
            canvas.restore();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = (int) getLayout().getLineWidth(0);
        int offset = DisplayHelper.getInstance().dpToPxCached(8.0F);
        left = width + offset;
        top = (getHeight() - barHeight) / 2;
        barRect.set(left, top, 0, top + barHeight);
    }

    public GameDetailCommentStar setMaxScore(int maxScore) {
        this.maxScore = maxScore;
        return this;
    }
}
