/*
 * Paints a bar behind its own text: a background colour, a filled strip across the top, a filled
 * box on the left, and two icons in square cells at the right end. onLayout derives all of this
 * geometry from the view size and dimension resources, and onDraw paints the layers in order, each
 * over the previous one, before TextView draws the text on top.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenneto.app.R;

public class CommentInfoBottomView extends AppCompatTextView {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Drawable leftIcon = getResources().getDrawable(R.drawable.l4);
    public Drawable rightIcon = getResources().getDrawable(R.drawable.n4);
    /**
     * Loading a colour resource as a drawable yields a drawable that fills its bounds with that
     * colour.
     */
    public Drawable background = getResources().getDrawable(R.color.S);
    public int borderColor = getResources().getColor(R.color.R);
    public RectF borderRect = new RectF();
    public int fillColor = getResources().getColor(R.color.m0);
    public RectF fillRect = new RectF();

    public CommentInfoBottomView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        try{
            canvas.save();
            // Later layers cover earlier ones, so this order fixes what stays visible where shapes
            // overlap.
            background.draw(canvas);
            paint.setColor(fillColor);
            canvas.drawRect(fillRect, paint);
            paint.setColor(borderColor);
            // The paint keeps its default fill style, so this rectangle is filled, not outlined.
            canvas.drawRect(borderRect, paint);
            leftIcon.draw(canvas);
            rightIcon.draw(canvas);
            canvas.restore();
            // Text is drawn after restore and last, so it sits above every shape.
            super.onDraw(canvas);
        }catch (Exception e){
            // Failures are printed, not thrown; the text may then be skipped for this frame.
            e.printStackTrace();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        fillRect.left = 0;
        fillRect.top = 0;
        fillRect.right = getWidth();
        // The strip spans the full width, with a height taken from a dimension resource.
        fillRect.bottom = getResources().getDimension(R.dimen.f0);

        // Each icon is centred in a square cell of the view's height at the right edge
        int l = getWidth() - getHeight() + (getHeight() - rightIcon.getIntrinsicWidth()) / 2;
        int t = (getHeight() - rightIcon.getIntrinsicHeight()) / 2;
        int r = l + rightIcon.getIntrinsicWidth();
        int b = t + rightIcon.getIntrinsicHeight();
        rightIcon.setBounds(l, t, r, b);

        l = getWidth() - getHeight() * 2 + (getHeight() - leftIcon.getIntrinsicWidth()) / 2;
        t = (getHeight() - leftIcon.getIntrinsicHeight()) / 2;
        r = l + leftIcon.getIntrinsicWidth();
        b = t + leftIcon.getIntrinsicHeight();
        leftIcon.setBounds(l, t, r, b);

        background.setBounds(0, 0, getWidth(), getHeight());

        float lineHeight = getResources().getDimension(R.dimen.h0);
        borderRect.left = getResources().getDimension(R.dimen.j0);
        borderRect.top = lineHeight;
        // The box stops where the two icon cells begin and is inset by lineHeight at the top and
        // bottom.
        borderRect.right = getWidth() - getHeight() * 2;
        borderRect.bottom = getHeight() - lineHeight;
    }
}
