/*
 * Erases everything outside a rounded rectangle from a canvas layer, giving a view or image
 * rounded corners. The constructor prepares an inverse-filled path, a white anti-aliased paint and
 * an erasing blend mode, and marks the view as one that draws itself. updatePath adds the
 * rectangle to the path. drawMasked paints the path with the erasing mode and then restores the
 * canvas to a level the caller saved before drawing.
 */
package app.common.service.ui.dialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;

import app.util.DisplayHelper;

/**
 * 用于模拟指定圆角矩形的遮罩，用于处理视图或图片的圆角效果。
 */
public class RoundCornerMask {
    public float radiusPx;
    public Path path; // 图像遮罩路径
    public RectF rect;
    public PorterDuffXfermode xfermode; // 设置混合模式
    public Paint paint; // 路径填充画笔

    public RoundCornerMask(View drawView) { // drawView表示需要裁剪的图像或者View
        radiusPx = DisplayHelper.getInstance().dpToPxCached(10f);
        path = new Path();
        path.setFillType(Path.FillType.INVERSE_WINDING); // 填充圆角矩形以外的区域
        rect = new RectF();
        drawView.setWillNotDraw(false); // 表示需要重绘
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        drawView.setLayerType(View.LAYER_TYPE_NONE, paint);
        // DST_OUT removes destination pixels wherever the paint covers them, so the white colour
        // only supplies coverage.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    // 设置指定圆角的大小
    public void setRadius(float radius) {
        radiusPx = radius;
    }

    // 绘制模拟的圆角路径显示在View或者图片
    public void drawMasked(Canvas canvas, int saved) { // saved为画布保存时返回的层级，用于恢复
        paint.setXfermode(xfermode);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saved);
        paint.setXfermode(null);
    }

    // 设置模拟圆角的区域边界（左、上、右、下）并加入路径
    public void updatePath(int width, int height, int saved, int save) {
        // The four arguments are used, in order, as left, top, right and bottom.
        rect.left = width;
        rect.top = height;
        rect.right = saved;
        rect.bottom = save;
        path.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW);
    }
}
