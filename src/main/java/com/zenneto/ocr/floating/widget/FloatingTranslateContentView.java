/*
 * Draws translated OCR text as white, shadowed text layouts over the boxes where the text was
 * recognised. updateResults builds one layout per result, widens and shifts each box by margin and
 * the given offsets, stores the result and requests a redraw. onDraw moves the canvas to each
 * box's top-left corner and draws the layout there. Making the view visible empties the list, so
 * earlier results are not drawn again.
 */
package com.zenneto.ocr.floating.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.config.floating.text.TextLayoutBuilder;

import com.zenneto.ocr.R;
import com.zenneto.ocr.bean.OCRResultBean;

import java.util.ArrayList;
import java.util.List;

public class FloatingTranslateContentView extends View {
    public List<OCRResultBean> translateBeans;
    public Paint paint;
    /**
     * The margin is static, so every instance shares it, and the two-argument constructor resets
     * it to 0.
     */
    public static int margin = 0;

    public FloatingTranslateContentView(Context context) {
        super(context);
        translateBeans = new ArrayList<>();
        paint = new Paint();
    }

    public FloatingTranslateContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        translateBeans = new ArrayList<>();
        paint = new Paint();
        setBackgroundResource(R.color.e1);
        margin = 0;
    }

    /**
     * The beans are changed in place, so passing the same objects a second time shifts them a
     * second time.
     */
    public synchronized void updateResults(List<OCRResultBean> results, int offsetX, int offsetY) {
        translateBeans.clear();
        try {
            for (OCRResultBean resultBean : results) {
                // The width is taken before left and right are moved. For example, left 10, right
                // 110 and margin 0 give a width of 100 px.
                resultBean.layout = new TextLayoutBuilder()
                        .setText(resultBean.translateText)
                        .setUseStaticLayout(true)
                        .setWidth((int) (resultBean.right - resultBean.left + margin * 2))
                        .setTextSize(resultBean.textSize)
                        .setTextColor(Color.WHITE)
                        .setShadow(8, 0, 0, Color.argb(144, 0, 0, 0))
                        .build();
                resultBean.left = (resultBean.left - margin) + offsetX;
                resultBean.top = (resultBean.top - margin) + offsetY;
                resultBean.right = resultBean.right + margin + offsetX;
                resultBean.bottom = resultBean.bottom + margin + offsetY;
                translateBeans.add(resultBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (OCRResultBean tb : translateBeans) {
            // Translating and then undoing the move lets each layout draw in its own coordinates
            // without shifting the ones after it.
            canvas.translate(tb.left, tb.top);
            tb.layout.draw(canvas);
            canvas.translate(-tb.left, -tb.top);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            translateBeans.clear();
        }
    }


}
