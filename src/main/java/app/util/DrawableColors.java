package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Colour and bitmap helpers for drawn views: a drawable's colour, a view's snapshot and blurs.
 */
public class DrawableColors {

    /**
     * The colour of a ColorDrawable; defaultColor for any other drawable or none.
     */
    public static int resolveColor(Drawable drawable, int defaultColor) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        return defaultColor;
    }

    /**
     * Lays the view out at width x height px and draws it over backgroundColor; null when the size
     * is not positive.
     */
    public static Bitmap viewToBitmap(View view, int width, int height, int backgroundColor) {
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the bitmap by scale and blurs it once with the given radius.
     */
    public static Bitmap processBitmap(Bitmap source, float scale, int radius) {
        Bitmap scaled = source;
        if (scale != 1.0F) {
            int width = Math.max(1, Math.round(source.getWidth() * scale));
            int height = Math.max(1, Math.round(source.getHeight() * scale));
            scaled = Bitmap.createScaledBitmap(source, width, height, true);
        }
        return blur(scaled, radius, 1);
    }

    /**
     * A box blur of the given radius in px, run iterations times (three runs come close to a
     * Gaussian blur). Returns a new bitmap; the source is left as it is.
     */
    public static Bitmap blur(Bitmap source, int radius, int iterations) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1 || iterations < 1) {
            return result;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < iterations; i++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * One pass along rows (horizontal) or columns, averaging each channel over 2 * radius + 1
     * pixels clamped to the edges.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = in[index(line, clamp(k, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int pos = 0; pos < length; pos++) {
                out[index(line, pos, width, horizontal)] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[index(line, clamp(pos - radius, length), width, horizontal)];
                int entering = in[index(line, clamp(pos + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
                g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
                b += (entering & 0xFF) - (leaving & 0xFF);
            }
        }
    }

    private static int clamp(int pos, int length) {
        return pos < 0 ? 0 : (pos >= length ? length - 1 : pos);
    }

    private static int index(int line, int pos, int width, boolean horizontal) {
        return horizontal ? line * width + pos : pos * width + line;
    }
}
