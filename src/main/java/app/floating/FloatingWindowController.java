/*
 * Drives the floating OCR flow for one activity by reacting to TranslateDispatcher callbacks. The
 * constructor registers it for these callbacks and onDetach unregisters it. It builds five
 * overlays on first use, all sharing one ActivityHolder and window manager, and records each one
 * in overlays. showOverlayExclusive shows one overlay at a time: it detaches the others and
 * remembers the shown one in activeOverlay. Most callbacks post their work through
 * OcrApplication.post and end by opening the edge handle, status, preview, result or translate
 * overlay. attachActivity must run before anything is shown, because showing reads the activity
 * and its window manager.
 */
package app.floating;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import app.config.floating.listener.ConfigChangeListener;
import app.config.floating.listener.OffsetListener;
import app.config.floating.listener.PageEventListener;
import app.floatwindow.model.ActivityHolder;
import app.floatwindow.model.PackageRecord;
import app.screen.ocr.OcrTranslator;
import app.screen.ocr.ScreenCapturer;
import app.screen.ocr.TranslateDispatcher;
import app.util.LogUtils;
import app.util.ThreadPools;
import app.util.ToastUtil;
import ocr.aidl.LocalizationCallback;
import ocr.callback.ActionCallback;
import ocr.callback.ImageCallback;
import ocr.callback.LocalizationListener;
import ocr.callback.StateCallback;
import ocr.link.OcrLinkBroadcaster;

import com.zenneto.ocr.R;
import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.bean.OcrRequestBean;
import com.zenneto.ocr.bean.ScreenSizeBean;

import java.util.ArrayList;
import java.util.List;

public class FloatingWindowController implements ActionCallback, LocalizationListener, ConfigChangeListener, PageEventListener {
    public static final String TAG = "FloatingMain";

    public Activity activity;
    public WindowManager windowManager;

    public EdgeHandleOverlay edgeHandle;
    public TranslateOverlay translateOverlay;
    public InputWindow ocrOverlay;
    public StatusOverlay statusOverlay;
    public CountdownWindow progressOverlay;
    /**
     * The overlay last passed to showOverlayExclusive. onActivityResumed shows it again, and it is
     * the only overlay that receives configuration changes.
     */
    public FloatingWindow activeOverlay;

    /**
     * Every overlay built so far, each added once because creation is guarded by a null check;
     * used for pause, resume, destroy and detach.
     */
    public List<FloatingWindow> overlays = new ArrayList<>();

    /**
     * Screen origin of the activity's decor view from the last captureScreenBounds call; screenY
     * is also handed to the translate overlay.
     */
    public int screenX = 0;
    public int screenY = 0;

    /**
     * Host shared by every overlay, filled in by attachActivity.
     */
    public ActivityHolder overlayContext = new ActivityHolder();

    /**
     * Set by the last configuration change and used to orient the real display size.
     */
    public boolean landscape = false;

    public FloatingWindowController() {
        TranslateDispatcher.getInstance().addListener(this);
    }

    /**
     * Must run before any overlay is created. Each overlay receives this window manager when it is
     * built, and the package name becomes the host title.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        overlayContext.activity = activity;
        overlayContext.title = activity.getPackageName();
    }

    public void destroyOverlays() {
        for (FloatingWindow overlay : overlays) {
            overlay.onDestroy();
        }
    }

    public void pauseOverlays() {
        for (FloatingWindow overlay : overlays) {
            overlay.onPause();
        }
    }

    /**
     * The status overlay is built on first use, and after that only its text is replaced.
     */
    private void showStatusOverlay(String status) {
        if (statusOverlay == null) {
            statusOverlay = new StatusOverlay();
            statusOverlay.setWindowManager(windowManager);
            statusOverlay.setHost(overlayContext);
            statusOverlay.initView();
            overlays.add(statusOverlay);
        }
        statusOverlay.setStatus(status);
        showOverlayExclusive(this.statusOverlay, this.edgeHandle, this.translateOverlay, this.ocrOverlay, this.progressOverlay);
    }

    private void showResultOverlayInternal(int resultCode, PackageRecord packageRecord) {
        if (ocrOverlay == null) {
            ocrOverlay = new InputWindow();
            ocrOverlay.setWindowManager(windowManager);
            ocrOverlay.setHost(overlayContext);
            ocrOverlay.setPanelListener(this);

            overlays.add(ocrOverlay);
        }
        ocrOverlay.setMode(resultCode);
        ocrOverlay.setTarget(packageRecord);
        // Unlike the other overlays, initView runs on every show, after setMode and
        // setTarget, so the new values are applied.
        ocrOverlay.initView();
        showOverlayExclusive(this.ocrOverlay, this.edgeHandle, this.translateOverlay, this.progressOverlay, this.statusOverlay);
    }

    /**
     * On each offset change, the handle's move listener sends the to-translate broadcast with the
     * application context.
     */
    private void showEdgeHandle() {
        LogUtils.logInfo(TAG, "showFloatingMainIcon");
        if (edgeHandle == null) {
            edgeHandle = new EdgeHandleOverlay();
            edgeHandle.setWindowManager(windowManager);
            edgeHandle.setHost(overlayContext);
            edgeHandle.setPanelListener(this);
            edgeHandle.setMoveListener(new OffsetListener() {
                @Override
                public void onOffsetChanged(int x, int y) {
                    OcrLinkBroadcaster.sendIsToTranslate(OcrApplication.getInstance());
                }
            });
            edgeHandle.initView();
            overlays.add(edgeHandle);
        }
        // Called on every show, so each return to the handle re-enables auto-hiding and resets the
        // icon to docked.
        edgeHandle.resetToDocked();;
        showOverlayExclusive(this.edgeHandle, this.translateOverlay, this.ocrOverlay, this.progressOverlay, this.statusOverlay);
    }

    /**
     * The listed overlays are the ones removed; nothing else is shown and activeOverlay stays as
     * it was.
     */
    private void refreshOverlays(FloatingWindow... exclude) {
        if (isActivityFinishing()) {
            return;
        }
        if (exclude == null) {
            return;
        }
        for (FloatingWindow item : exclude) {
            if (item == null) {
                continue;
            }
            View view = item.getLayout();
            if (view == null) {
                continue;
            }
            // Only views still attached are removed, and a failing removal is printed so the
            // remaining overlays are still processed.
            if (view.getParent() != null) {
                try {
                    item.forceRemoveView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showPreviewOverlay() {
        if (progressOverlay == null) {
            progressOverlay = new CountdownWindow();
            progressOverlay.setWindowManager(windowManager);
            progressOverlay.setHost(overlayContext);
            // The preview overlay ignores offset changes.
            progressOverlay.setMoveListener(new OffsetListener() {
                @Override
                public void onOffsetChanged(int x, int y) {
                }
            });
            progressOverlay.initView();
            overlays.add(progressOverlay);
        }
        // The countdown starts before the overlay is shown.
        progressOverlay.startCountdown();
        showOverlayExclusive(this.progressOverlay, this.edgeHandle, this.ocrOverlay, this.translateOverlay, this.statusOverlay);
    }

    /**
     * Sets activeOverlay, detaches every other listed overlay that is still attached, then shows
     * item; the item itself and null entries are skipped.
     */
    private void showOverlayExclusive(FloatingWindow item, FloatingWindow... exclude) {
        LogUtils.logInfo(TAG, "showItem", overlayContext.activity.isFinishing());
        // Once the activity is finishing nothing changes, not even activeOverlay.
        if (isActivityFinishing()) {
            return;
        }
        activeOverlay = item;
        if (exclude != null && exclude.length > 0) {
            for (FloatingWindow installerItem: exclude) {
                if (item.equals(installerItem) || installerItem == null) {
                    continue;
                }
                View view = installerItem.getLayout();
                if (view == null) {
                    continue;
                }
                // An exception from one removal is printed and the loop goes on.
                if (view.getParent() != null) {
                    try {
                        installerItem.forceRemoveView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        item.showView();
    }

    public boolean isActivityFinishing() {
        return activity.isFinishing();
    }

    private void showTranslateOverlay() {
        if (translateOverlay == null) {
            translateOverlay = new TranslateOverlay();
            translateOverlay.setWindowManager(windowManager);
            translateOverlay.setHost(overlayContext);
            // An offset change on the translate overlay ends the session through onFinish, which
            // brings back the edge handle.
            translateOverlay.setMoveListener(new OffsetListener() {
                @Override
                public void onOffsetChanged(int x, int y) {
                    FloatingWindowController.this.onFinish();
                }
            });
            translateOverlay.initView();
            overlays.add(translateOverlay);
        }
        showOverlayExclusive(this.translateOverlay, this.edgeHandle, this.ocrOverlay, this.progressOverlay, this.statusOverlay);
    }

    @Override
    public void onFailure(final String error) {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The resource text is used only when error is null or empty.
                String message = OcrApplication.getInstance().getString(R.string.r1);
                if (!TextUtils.isEmpty(error)) {
                    message = error;
                }
                ToastUtil.getInstance().show2(message);
                FloatingWindowController.this.onFinish();
            }
        });
    }

    @Override
    public void onRefresh() {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                openEdgeHandle(FloatingWindowController.this);
            }
        });
    }

    @Override
    public void onShow() {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                openEdgeHandle(FloatingWindowController.this);
            }
        });
    }

    @Override
    public void onResults(final List<OCRResultBean> results) {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Without results no translate overlay is shown, and the flow returns straight to
                // the edge handle.
                if (results == null || results.isEmpty()) {
                    onFinish();
                    return;
                }
                openTranslateOverlay(FloatingWindowController.this);
                // 13 goes in as the width argument and the screenY from the last bounds capture as
                // the height.
                getTranslateOverlay(FloatingWindowController.this).showResults(results, 13, getScreenY(FloatingWindowController.this));
            }
        });
    }

    public static int getScreenY(FloatingWindowController controller) {
        return controller.screenY;
    }

    @Override
    public void onDismiss() {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().show2("录屏内容已保存至相册");
                FloatingWindowController.this.onShow();
            }
        });
    }

    @Override
    public void onStop(final String desc) {
        OcrApplication.getInstance().post(new Runnable() {
            public void run() {
                showStatusMessage(FloatingWindowController.this, desc);
            }
        });
    }

    @Override
    public void onReset() {
        // Resetting only detaches the edge handle; other overlays stay as they are.
        onHide();
    }

    @Override
    public void onRetry() {

    }

    public void onActivityResumed() {
        LogUtils.logInfo(TAG, "onActivityResumed");
        LocalizationCallback.getInstance().requestLocalization(OcrApplication.getInstance().getPackageName());
        // The first resume shows the edge handle. Later resumes show the active overlay again,
        // detaching the edge handle if another overlay is active.
        if (this.activeOverlay == null) {
            showEdgeHandle();
        } else {
            showOverlayExclusive(this.activeOverlay, this.edgeHandle);
        }

        // Every created overlay is resumed, whether shown or not.
        for (FloatingWindow item: overlays) {
            item.onResume();
        }
    }

    @Override
    public void onClose() {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                openPreview(FloatingWindowController.this);
            }
        });
    }

    @Override
    public void onConfigure(final int config, final PackageRecord packageRecord) {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                openResultOverlay(FloatingWindowController.this, config, packageRecord);
            }
        });
    }

    public void onDetach() {
        TranslateDispatcher.getInstance().removeListener(this);
        for (FloatingWindow item: overlays) {
            // Views are removed, but the overlay objects stay in the list.
            item.removeView();
        }
    }

    @Override
    public void onFinish() {
        // Finishing always returns to the edge handle through a posted onShow.
        onShow();
    }

    @Override
    public void onCancelTranslate() {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().show2("反馈成功");
                FloatingWindowController.this.onRefresh();
            }
        });
    }

    @Override
    public void onRecognized(final String text) {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.getInstance().show2(text);
                FloatingWindowController.this.onRefresh();
            }
        });
    }

    @Override
    public void onHide() {
        refreshOverlays(this.edgeHandle);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        // Only activeOverlay receives the change, so an inactive edge handle keeps its old
        // dockWidth.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else {
            landscape = false;
        }
        if (activeOverlay != null) {
            activeOverlay.onConfigurationChanged(configuration);
        }
    }

    @Override
    public void onTimeout() {
        // The edge handle is detached and the bounds are read on the calling thread. The capture
        // then runs on a pooled thread after a 400 ms pause.
        onHide();
        final ScreenSizeBean screenSize = captureScreenBounds();
        ThreadPools.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                OcrRequestBean requestBean = new OcrRequestBean();
                requestBean.screenSizeBean = screenSize;
                ScreenCapturer.getInstance().captureScreen(OcrApplication.getInstance().getPackageName(), requestBean, new ImageCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onImageReady(String tag, Bitmap bitmap, String packageName, int rotation) {
                        // Pending text is cleared before each new translation.
                        TranslateDispatcher.getInstance().setPendingText(null);
                        final PackageRecord packageRecord = new PackageRecord();
                        packageRecord.packageName = packageName;
                        // Both onStart and onStop open the result overlay in mode 10 for the
                        // captured package, so it appears at the start and again at the end.
                        OcrTranslator.getInstance().translate(tag, bitmap, rotation, false, new StateCallback() {
                            @Override
                            public boolean isActive() {
                                return false;
                            }

                            @Override
                            public void onStart() {
                                onConfigure(10, packageRecord);
                            }

                            @Override
                            public void onStop() {
                                onConfigure(10, packageRecord);
                            }
                        });
                    }

                    @Override
                    public void onImageError(String error) {
                        // A capture error still opens mode 10, with an empty package record.
                        onConfigure(10, new PackageRecord());
                    }
                });
            }
        });
    }

    @Override
    public void isToTranslate(final int hasTranslate, final boolean cache) {
        OcrApplication.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // A count of zero or below opens the result overlay in mode 11 with an empty
                // record. Otherwise the edge handle is detached, bounds are read, and after 400 ms
                // localization starts with those bounds and the cache flag.
                if (hasTranslate <= 0) {
                    onConfigure(11, new PackageRecord());
                } else {
                    onReset();
                    final ScreenSizeBean screenSize = getScreenSizeBean(FloatingWindowController.this);
                    ThreadPools.getInstance().executeCached(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(400);
                            } catch (Exception ignored) {
                                ignored.printStackTrace();
                            }
                            LocalizationCallback.getInstance().startLocalizationWithScreen(OcrApplication.getInstance().getPackageName(), screenSize, cache);
                        }
                    });
                }
            }
        });
    }

    /**
     * These static helpers forward to the private show methods and fields; the posted runnables
     * reach the controller through them.
     */
    public static void showStatusMessage(FloatingWindowController controller, String status) {
        controller.showStatusOverlay(status);
    }

    public static void openEdgeHandle(FloatingWindowController controller) {
        controller.showEdgeHandle();
    }

    private Point getRealDisplaySize() {
        Point point = new Point();
        Display display = ((WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getRealSize(point);
        // If landscape is set but the reported size is taller than it is wide, the sides are
        // swapped; for example, 1080x2400 becomes 2400x1080.
        if (landscape && point.x < point.y) {
            int x = point.x;
            int y = point.y;
            point.x = y;
            point.y = x;
        }
        return point;
    }

    /**
     * Left and top come from the decor view's position on screen and are also stored in screenX
     * and screenY; width and height are the real display size. For example, origin (0, 0) with
     * 2400x1080 in landscape.
     */
    private ScreenSizeBean captureScreenBounds() {
        ScreenSizeBean screenSizeBean = new ScreenSizeBean();
        int[] location = new int[2];
        this.activity.getWindow().getDecorView().getLocationOnScreen(location);
        this.screenX = location[0];
        this.screenY = location[1];
        Point point = getRealDisplaySize();
        int width = point.x;
        int height = point.y;
        LogUtils.logInfo(TAG, this.screenX, this.screenY, width, height);
        screenSizeBean.width = width;
        screenSizeBean.height = height;
        screenSizeBean.left = this.screenX;
        screenSizeBean.top = this.screenY;
        return screenSizeBean;
    }

    public static void openTranslateOverlay(FloatingWindowController controller) {
        controller.showTranslateOverlay();
    }

    public static void openPreview(FloatingWindowController controller) {
        controller.showPreviewOverlay();
    }

    public static void openResultOverlay(FloatingWindowController controller, int resultCode, PackageRecord packageRecord) {
        controller.showResultOverlayInternal(resultCode, packageRecord);
    }

    public static ScreenSizeBean getScreenSizeBean(FloatingWindowController controller) {
        return controller.captureScreenBounds();
    }

    public static TranslateOverlay getTranslateOverlay(FloatingWindowController controller) {
        return controller.translateOverlay;
    }


}
