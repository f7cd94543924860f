/*
 * Text view that paints a horizontal gradient rounded rectangle behind its text. On every draw,
 * onDraw rebuilds the LinearGradient from startColor to endColor across the current width. It
 * fills the whole view with a 13 dp corner radius, then lets the superclass draw the text on top.
 */
package com.zenneto.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.DisplayHelper;

public class VariableBgTextView extends AppCompatTextView {

    public Paint paint;// 画笔
    public LinearGradient gradient;// 渐变
    public int startColor = Color.parseColor("#ff00baff");//起始色
    public int endColor = Color.parseColor("#ff09d2be");//终止色

    public VariableBgTextView(@NonNull Context context) {
        this(context, null);
    }

    public VariableBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VariableBgTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        //初始化
        gradient = new LinearGradient(0, 0, width, 0, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        float rx = DisplayHelper.getInstance().dpToPxCached(13.0F);
        //画一个圆角矩形
        canvas.drawRoundRect(0, 0, width, height, rx, rx, paint);
        // Called last so the text is drawn over the background.
        super.onDraw(canvas);
    }


    /**
     * Only stores the colors; they appear when the view is next drawn, since onDraw reads these
     * fields each time.
     */
    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
