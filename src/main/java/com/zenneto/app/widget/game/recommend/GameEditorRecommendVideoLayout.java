package com.zenneto.app.widget.game.recommend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.util.BitmapUtils;
import app.util.DisplayHelper;

import com.zenneto.app.widget.video.play.VideoFrameContentLayout;

public class GameEditorRecommendVideoLayout extends VideoFrameContentLayout {

    public float cornerRadius = 0f;
    public int cornerSmoothing = 0;
    public Paint maskPaint;
    public Path clipPath;
    public static PorterDuffXfermode dstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    public GameEditorRecommendVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The corner radius is 8 dp, converted to pixels once at construction.
        cornerRadius = DisplayHelper.getInstance().dpToPxCached(8.0F);
        cornerSmoothing = 15;
        maskPaint = new Paint();
        clipPath = new Path();
        initPaint();
    }

    public void initPaint() {
        // A ViewGroup with willNotDraw set can skip draw(), which would bypass the rounded-corner
        // override below.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_NONE, maskPaint);
        maskPaint.setAntiAlias(true);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(0xFF000000);
    }

    @Override
    public void draw(Canvas canvas) {
        // A non-positive radius or smoothing skips the offscreen layer entirely.
        if (cornerRadius <= 0 || cornerSmoothing <= 0) {
            super.draw(canvas);
            return;
        }
        // The offscreen layer confines the DST_OUT mask to this view's own pixels. Without it the
        // mask would also erase content already drawn behind the view.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            canvas.clipPath(clipPath);
        }
        super.draw(canvas);
        drawMask(canvas, saved);
        canvas.restoreToCount(saved);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilt on every layout from the padded bounds, so the rounded corners follow size and
        // padding changes.
        clipPath.reset();
        clipPath.set(BitmapUtils.roundRectPath(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), cornerRadius, cornerSmoothing));
    }

    // Below API 28 the area outside the rounded corners is cleared with DST_OUT instead of clipPath
    public void drawMask(Canvas canvas, int saved) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            maskPaint.setXfermode(dstOutXfermode);
            clipPath.toggleInverseFillType();
            canvas.drawPath(clipPath, maskPaint);
            clipPath.toggleInverseFillType();
            // Cleared so the shared paint is not left in DST_OUT mode after the mask is drawn.
            maskPaint.setXfermode(null);
        }
    }
}
