/*
 * Grabs one screen frame through MediaProjection and sends it to OcrTranslator. init must run
 * first, to obtain the projection manager and the real screen size. onProjectionResult stores the
 * consent Intent that later captures turn into a projection. captureScreen works on a pooled
 * thread: it builds a projection, ImageReader and virtual display, waits, copies the newest frame
 * into a bitmap, saves it and reports through ImageCallback, then tears everything down.
 * translateScreen links that callback to OcrTranslator.translate, with the screen density as
 * bitmapType.
 */
package app.screen.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.view.Display;
import android.view.WindowManager;

import ocr.callback.ImageCallback;
import app.util.DisplayHelper;
import app.util.LogUtils;

import com.zenneto.ocr.bean.OcrRequestBean;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScreenCapturer {
    public ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * The screen-capture consent result. Cleared by release, and by reportFailure once
     * LocalizationManager reports nothing left.
     */
    public Intent resultData;
    public static final String TAG = "case";
    public MediaProjectionManager projectionManager;
    public Point screenSize = new Point();
    public MediaProjection mediaProjection;
    /**
     * Read once at construction and passed on as the bitmapType that calcTextSize treats as a
     * density.
     */
    public int screenDensity = DisplayHelper.getInstance().getDisplayMetrics().densityDpi;

    public static final ScreenCapturer getInstance() {
        if (instance == null) {
            synchronized (ScreenCapturer.class) {
                if (instance == null) {
                    instance = new ScreenCapturer();
                }
            }
        }
        return instance;
    }

    public void captureScreen(final String requestId, final OcrRequestBean request, final ImageCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bufBitmap = null;

                LogUtils.logInfo(TAG, "startScreenShot", "start");
                int w = screenSize.x;
                int h = screenSize.y;
                // screenSize comes from getRealSize at init, so its orientation is fixed then. A
                // landscape request swaps the sizes to match.
                if(request.screenSizeBean.width>request.screenSizeBean.height) {
                    h = screenSize.x;
                    w = screenSize.y;
                }

                // A fresh projection is made from the stored consent for every capture. It is also
                // kept in mediaProjection so release can stop it.
                final MediaProjection projection = projectionManager.getMediaProjection(Activity.RESULT_OK, resultData);
                mediaProjection = projection;
                if (projection == null) {
                    if(callback != null) {
                        callback.onImageError(requestId);
                    }
                    return;
                }

                int maxImages = 1;
                // With one buffered image, acquireLatestImage returns only the newest frame.
                ImageReader imageReader = ImageReader.newInstance(w, h, 0x1, maxImages);
                VirtualDisplay virtualDisplay = projection.createVirtualDisplay(ScreenCapturer.class.getName(),
                        w, h, screenDensity, 9,
                        imageReader.getSurface(), null, null);
                try {
                    // Gives the virtual display time to render. If no frame exists yet,
                    // acquireLatestImage returns null, getPlanes throws, and the catch reports
                    // onImageError.
                    Thread.sleep(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Image image = imageReader.acquireLatestImage();
                    Image.Plane[] planes = image.getPlanes();
                    Image.Plane plane = planes[0];
                    ByteBuffer buffer = plane.getBuffer();
                    int pixelStride = plane.getPixelStride(); // 像素间跨距  一般是4
                    int rowStride = plane.getRowStride(); // 行间跨距

                    // Rows can be longer than w pixels. The extra bytes become extra bitmap
                    // columns so copyPixelsFromBuffer matches the buffer layout. For example, w
                    // 1080, pixel stride 4 and row stride 4352 give 32 bytes of padding and a
                    // width of 1088.
                    int rowPadding = rowStride - pixelStride * w;
                    // create bitmap
                    int widthTmp = w + rowPadding / pixelStride;
                    bufBitmap = Bitmap.createBitmap(widthTmp, h, Bitmap.Config.ARGB_8888); // 实际获取到的图片宽度 > Screen.width
                    bufBitmap.copyPixelsFromBuffer(buffer);
                    String filePath = OcrTranslator.getInstance().saveBitmapToFile(bufBitmap);
                    if(callback != null) {
                        callback.onImageReady(requestId, bufBitmap, filePath, screenDensity);
                    }

                    image.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
                    if(callback != null) {
                        callback.onImageError(requestId);
                    }
                } finally {
                    // Reader, display and projection are all released after every capture, so
                    // mediaProjection afterwards refers to a stopped projection.
                    imageReader.close();
                    virtualDisplay.release();
                    projection.stop();
                }
            }
        });
    }

    public void release() {
        resultData = null;
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Returns null until both init and a consent result have happened.
     */
    public MediaProjection createMediaProjection() {
        if(projectionManager != null && resultData != null) {
            return projectionManager.getMediaProjection(Activity.RESULT_OK, resultData);
        }
        return null;
    }

    public void init(Context context) {
        projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getRealSize(screenSize);
    }

    /**
     * A null result counts as failure. Otherwise the consent is stored, and startProjection
     * enables localization for the request.
     */
    public void onProjectionResult(String requestId, Intent data) {
        LogUtils.logInfo(TAG, "makeMediaProjection", data);
        if (data == null) {
            OcrTranslator.getInstance().notifyFailed(requestId);
        } else {
            resultData = data;
            startProjection(requestId);
        }
    }

    public void translateScreen(final String requestId, final OcrRequestBean request) {
        captureScreen(requestId, request, new ImageCallback() {
            @Override
            public void onImageReady(String requestId, Bitmap bitmap, String saveFile, int bitmapType) {
                TranslateDispatcher.getInstance().showTranslating("翻译中...");
                // The null StateCallback sends recognition failures to notifyFailed rather than to
                // a callback.
                OcrTranslator.getInstance().translate(requestId, bitmap, bitmapType, request.mIsUseYDRecognize, null);
            }

            @Override
            public void onImageError(String requestId) {
                OcrTranslator.getInstance().notifyFailed(requestId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public boolean hasResultData() {
        return resultData != null;
    }

    /**
     * Stops localization for this request, and forgets the consent only when LocalizationManager
     * has no requests left.
     */
    public void reportFailure(String requestId) {
        OcrTranslator.getInstance().notifyRecognized(requestId);
        if(OcrTranslator.getInstance().isTranslationDone()) {
            resultData = null;
        }
    }

    public void startProjection(String requestId) {
        OcrTranslator.getInstance().notifyTranslating(requestId);
    }

    public static volatile ScreenCapturer instance;
}
