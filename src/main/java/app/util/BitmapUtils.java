/*
 * Makes rounded-corner and circular copies of bitmaps, and center-crops bitmaps to an aspect
 * ratio. Rounding works by painting a mask shape into a transparent ARGB_8888 bitmap of the
 * source's size, then drawing the source over it with a Porter-Duff mode so only pixels inside the
 * mask survive. The applyRoundCorners* methods all end in drawRoundCorners. Its mask path is built
 * by roundRectPathFromOrigin, then roundRectPath, then roundRectPathWithCorners, which reads a
 * 4-bit corner mask made from the CORNER_MASK_* constants. No method keeps state between calls.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

public class BitmapUtils {
    // cornerMask 取值, 用法请看 roundRectPathWithCorners()
    /**
     * 作为 roundRectPathWithCorners() 的 cornerMask 参数, 表示左上角用圆角.
     */
    public static final int CORNER_MASK_LEFT_TOP = 8;

    /**
     * 作为 roundRectPathWithCorners() 的 cornerMask 参数, 表示右上角用圆角.
     */
    public static final int CORNER_MASK_RIGHT_TOP = 4;

    /**
     * 作为 roundRectPathWithCorners() 的 cornerMask 参数, 表示左下角用圆角.
     */
    public static final int CORNER_MASK_LEFT_BOTTOM = 2;

    /**
     * 作为 roundRectPathWithCorners() 的 cornerMask 参数, 表示右下角用圆角.
     */
    public static final int CORNER_MASK_RIGHT_BOTTOM = 1;

    /**
     * 作为 roundRectPathWithCorners() 的 cornerMask 参数, 表示四个角都用圆角.
     */
    public static final int CORNER_MASK_ALL = CORNER_MASK_LEFT_TOP
            | CORNER_MASK_RIGHT_TOP | CORNER_MASK_LEFT_BOTTOM
            | CORNER_MASK_RIGHT_BOTTOM;

    // 以下为常用的角组合
    public static final int CORNER_MASK_BOTTOM = CORNER_MASK_LEFT_BOTTOM | CORNER_MASK_RIGHT_BOTTOM;
    /**
     * Each combination is the bitwise OR of the single-corner bits, so for example
     * CORNER_MASK_RIGHT is 4 | 1 = 5 and CORNER_MASK_ALL is 15.
     */
    public static final int CORNER_MASK_RIGHT = CORNER_MASK_RIGHT_TOP | CORNER_MASK_RIGHT_BOTTOM;
    public static final int CORNER_MASK_RIGHT_TOP_LEFT_BOTTOM = CORNER_MASK_RIGHT_TOP | CORNER_MASK_LEFT_BOTTOM;
    public static final int CORNER_MASK_EXCEPT_LEFT_TOP = CORNER_MASK_RIGHT_TOP
            | CORNER_MASK_LEFT_BOTTOM | CORNER_MASK_RIGHT_BOTTOM;
    public static final int CORNER_MASK_LEFT_TOP_RIGHT_BOTTOM = CORNER_MASK_LEFT_TOP | CORNER_MASK_RIGHT_BOTTOM;
    public static final int CORNER_MASK_LEFT = CORNER_MASK_LEFT_TOP | CORNER_MASK_LEFT_BOTTOM;
    public static final int CORNER_MASK_EXCEPT_RIGHT_TOP = CORNER_MASK_LEFT_TOP
            | CORNER_MASK_LEFT_BOTTOM | CORNER_MASK_RIGHT_BOTTOM;
    public static final int CORNER_MASK_TOP = CORNER_MASK_LEFT_TOP | CORNER_MASK_RIGHT_TOP;
    public static final int CORNER_MASK_EXCEPT_LEFT_BOTTOM = CORNER_MASK_LEFT_TOP
            | CORNER_MASK_RIGHT_TOP | CORNER_MASK_RIGHT_BOTTOM;
    public static final int CORNER_MASK_EXCEPT_RIGHT_BOTTOM = CORNER_MASK_LEFT_TOP
            | CORNER_MASK_RIGHT_TOP | CORNER_MASK_LEFT_BOTTOM;

    /**
     * Uses an opaque black mask, so under SRC_IN the source keeps its own alpha inside the rounded
     * shape and is fully transparent outside it.
     */
    public static Bitmap applyRoundCorners(Bitmap bitmap, int radius, int cornerMask, PorterDuff.Mode mode) {
        return applyRoundCornersWithColor(bitmap, radius, cornerMask, mode, Color.BLACK);
    }

    public static Bitmap applyRoundCornersWithColor(Bitmap bitmap, int radius, int cornerMask, PorterDuff.Mode mode, int backgroundColor) {
        return drawRoundCorners(bitmap, radius, cornerMask, mode, backgroundColor, -1);
    }

    /**
     * The result is always a new w x h ARGB_8888 bitmap. How the mask and source combine depends
     * entirely on mode, and under SRC_IN a backgroundColor with partial alpha also fades the kept
     * pixels.
     */
    public static Bitmap drawRoundCorners(Bitmap bitmap, int radius, int cornerMask, PorterDuff.Mode mode, int backgroundColor, int strokeColor) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // The path spans exactly the bitmap bounds from (0,0), so the mask and the source line up
        // pixel for pixel when both are drawn at the origin.
        Path path = roundRectPathFromOrigin(w, h, radius, cornerMask);
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(backgroundColor);
        // The mask must be drawn before the transfer mode is set. The mask is the destination that
        // the source is composited against, and output starts fully transparent outside it.
        canvas.drawPath(path, paint);

        paint.setXfermode(new PorterDuffXfermode(mode));
        // The same paint is reused, so the source is drawn with anti-aliasing, bitmap filtering
        // and the chosen mode. The paint colour does not tint it.
        canvas.drawBitmap(bitmap, 0, 0, paint);


        return output;
    }

    public static Bitmap applyRoundCornersSrcIn(Bitmap bitmap, int radius, int cornerMask) {
        return applyRoundCorners(bitmap, radius, cornerMask, PorterDuff.Mode.SRC_IN);
    }

    public static Path roundRectPathFromOrigin(int width, int height, float radius, int cornerMask) {
        return roundRectPath(0, 0, width, height, radius, cornerMask);
    }

    public static Path roundRectPath(int left, int top, int right, int bottom, float radius, int cornerMask) {
        return roundRectPathWithCorners(left, top, right, bottom, radius, radius, cornerMask);
    }

    /**
     * 生成圆角矩形路径, cornerMask 中未设置的角为直角
     */
    public static Path roundRectPathWithCorners(int left, int top, int right, int bottom, float rx, float ry, int cornerMask) {
        // Corners are squared by filling them back in: the full rounded rect is added first, then
        // an rx by ry rectangle over each corner whose bit is clear. Path's default WINDING fill
        // with all subpaths CCW makes their union the filled area. Example: CORNER_MASK_TOP (8|4 =
        // 12) has bits 2 and 1 clear, so both bottom corners get squares and only the top two stay
        // rounded.
        Path path = new Path();

        path.addRoundRect(new RectF(((float) left), ((float) top), right, bottom), rx, ry, Path.Direction.CCW);
        // Each corner square is exactly rx wide and ry tall, matching the arc size passed to
        // addRoundRect, so it covers that corner's whole curved cut-out.
        if ((cornerMask & CORNER_MASK_LEFT_TOP) == 0)
            path.addRect(((float) left), top, left + rx, top + ry, Path.Direction.CCW);// 左上角不圆
        if ((cornerMask & CORNER_MASK_RIGHT_TOP) == 0)
            path.addRect(right - rx, top, right, top + ry, Path.Direction.CCW);// 右上角不圆
        if ((cornerMask & CORNER_MASK_LEFT_BOTTOM) == 0)
            path.addRect(((float) left), bottom - ry, left + rx, bottom, Path.Direction.CCW);// 左下角不圆
        if ((cornerMask & CORNER_MASK_RIGHT_BOTTOM) == 0)
            path.addRect(right - rx, bottom - ry, right, bottom, Path.Direction.CCW);// 右下角不圆
        return path;
    }

    /**
     * 按 w:h 的比例居中裁剪图片, 并缩放回原图大小
     */
    public static Bitmap centerCrop(Bitmap bitmap, int w, int h) {
        int srcPicWidth = bitmap.getWidth();
        int srcPicHeight = bitmap.getHeight();
        int cropWidth, cropHeight;
        int cropX, cropY;
        // Compares aspect ratios by cross-multiplying instead of dividing. If the source is
        // relatively taller than w:h, full width is kept and rows are trimmed from top and bottom.
        // Otherwise full height is kept and columns are trimmed from the sides. Example: 1000x500
        // with w:h 1:1 goes to the else branch, giving cropWidth 500, cropX 250, cropHeight 500,
        // cropY 0.
        if (srcPicWidth * h < srcPicHeight * w) {
            cropHeight = h * srcPicWidth / w;
            cropY = (srcPicHeight - cropHeight) / 2;
            cropWidth = srcPicWidth;
            cropX = 0;
        } else {
            cropWidth = w * srcPicHeight / h;
            cropX = (srcPicWidth - cropWidth) / 2;
            cropHeight = srcPicHeight;
            cropY = 0;
        }
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own so the cropped region is stretched back to roughly the
        // source size. In the example above the scale is 2.0 by 1.0, giving 1000x500 again.
        matrix.setScale((float) srcPicWidth / cropWidth, (float) srcPicHeight / cropHeight);
        // The last argument, true, turns on bitmap filtering while the matrix scales the cropped
        // pixels.
        return Bitmap.createBitmap(bitmap, cropX, cropY, cropWidth, cropHeight, matrix, true);
    }

    /**
     * 将图片裁剪成圆形
     */
    public static Bitmap toCircle(final Bitmap bitmap) {
        //产生一个同样大小的画布
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        //首先绘制圆形
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent so everything outside the oval stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        // The oval fills the whole bitmap bounds, so a non-square bitmap gives an ellipse, not a
        // circle.
        canvas.drawOval(rectF, paint);
        //再把原来的bitmap绘制到现在的bitmap
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
