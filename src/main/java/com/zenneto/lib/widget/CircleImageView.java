/*
 * Draws the view's image as a centre-cropped circle inside the padding, with an optional ring
 * around it. onDraw reads the drawable, turns it into a bitmap through toBitmap, scales and
 * centres it with shaderMatrix, and paints the circle with a BitmapShader on bitmapPaint. When
 * borderWidth is positive, borderPaint strokes the ring. borderWidth and borderColor are read on
 * every draw, so changing them takes effect on the next redraw.
 */
package com.zenneto.lib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that draws its image centre-cropped into a circle inside the padding, with a ring of
 * borderWidth in borderColor around it.
 */
public class CircleImageView extends ImageView {

    public int borderWidth = 0;
    public int borderColor = Color.WHITE;
    public Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Matrix shaderMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn once into a new
     * ARGB_8888 bitmap at its intrinsic size. Each side is at least 2 px, so a drawable with no
     * intrinsic size, which reports -1, still gives a 2x2 bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        // The circle fits the shorter content side. For example, 100x80 content gives a diameter
        // of 80, centred in the padded area.
        float diameter = Math.min(contentWidth, contentHeight);
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        if (drawable != null) {
            Bitmap bitmap = toBitmap(drawable);
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                // Centre crop: the shorter side of the bitmap fills the circle's diameter.
                float scale = diameter / Math.min(bitmap.getWidth(), bitmap.getHeight());
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate(cx - bitmap.getWidth() * scale / 2f, cy - bitmap.getHeight() * scale / 2f);
                // CLAMP repeats the edge pixels if the circle reaches past the scaled bitmap.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                shader.setLocalMatrix(shaderMatrix);
                bitmapPaint.setShader(shader);
                // The image radius leaves room for the ring. With a diameter of 80 and borderWidth
                // 4 it is 40 - 4 = 36.
                canvas.drawCircle(cx, cy, diameter / 2f - borderWidth, bitmapPaint);
            }
        }
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path. A radius of (80 - 4) / 2 = 38 with width 4
            // therefore covers 36 to 40: the ring meets the image and ends at the circle's edge.
            canvas.drawCircle(cx, cy, (diameter - borderWidth) / 2f, borderPaint);
        }
    }
}
