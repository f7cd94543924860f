/*
 * Keeps one OcrCacheBean per package name in a shared map and routes OCR lifecycle events to the
 * callback of the request attached to that package. initOcr stores the request and links its
 * binder for death, so the request is cleared when the remote side dies. enableLocalization and
 * stopLocalization switch the per-package enable flag, which notifyShown checks before reaching
 * the listener. Every notify method looks up the package, its request and its listener in turn,
 * and does nothing when any of them is missing. Exceptions thrown by a listener are printed and
 * not rethrown.
 */
package app.screen.ocr;

import android.os.IBinder;

import app.util.LogUtils;

import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.bean.OcrCacheBean;
import com.zenneto.ocr.bean.OcrRequestBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import ocr.aidl.OcrLocalizationCallback;

/**
 * OCR定位管理
 */
public class LocalizationManager {
    /**
     * Created lazily and marked volatile, so the double-checked lock in getInstance publishes a
     * fully built instance.
     */
    public static volatile LocalizationManager instance;
    public static final String TAG = "try";
    //OCR缓存
    public HashMap<String, OcrCacheBean> caches = new HashMap<>();

    public static final LocalizationManager getInstance() {
        if (instance == null) {
            synchronized (LocalizationManager.class) {
                if (instance == null)
                    instance = new LocalizationManager();
            }
        }
        return instance;
    }

    /**
     * 初始化OCR
     */
    public static boolean initOcr(final String pkgName, final OcrRequestBean mOcrRequestBean) {
        LogUtils.logInfo(TAG, "initOCR", pkgName, mOcrRequestBean);
        // A null request, or a request without a binder, is rejected before anything is stored, so
        // the cache is left untouched.
        if (mOcrRequestBean == null) return false;
        //IBinder不存在
        if (mOcrRequestBean.iBinder == null) {
            return false;
        }
        //Binder死亡回调
        try {
            // Attaching happens before linkToDeath because attachRequest may already fire onShown.
            // If linking then fails, for example because linkToDeath throws RemoteException on a
            // binder that is already dead, the catch below detaches the request again so no stale
            // listener remains.
            getInstance().attachRequest(pkgName, mOcrRequestBean);
            mOcrRequestBean.iBinder.linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    // On death the recipient unlinks itself and only nulls the request. The
                    // package's cache entry and its enable flag stay in the map.
                    mOcrRequestBean.iBinder.unlinkToDeath(this, 0);
                    LocalizationManager.getInstance().clearRequest(pkgName);
                }
            }, 0);
        } catch (Exception e) {
            e.printStackTrace();
            getInstance().clearRequest(pkgName);
            return false;
        }
        return true;
    }

    /**
     * 开始定位OCR
     */
    public static void startLocalization(String pkgName, OcrRequestBean mOcrRequestBean) {
        LogUtils.logInfo(TAG, "startLocalization", pkgName, mOcrRequestBean);
        // Forwards straight to ScreenCapturer and does not touch caches here, so the notify
        // methods still target whatever request initOcr attached.
        ScreenCapturer.getInstance().translateScreen(pkgName, mOcrRequestBean);
    }

    /**
     * 获取剩余次数
     */
    public static void logGetRemainTimes(final String pkgName) {
        // Only logs the call; no count is queried or returned here.
        LogUtils.logInfo(TAG, "getRemainTimes", pkgName);
    }


    /**
     * Creates the package entry on first use and replaces any request attached earlier. A second
     * initOcr for the same package therefore redirects all later events to the new listener.
     */
    private void attachRequest(String pkgName, OcrRequestBean mOcrRequestBean) {
        OcrCacheBean ocrCacheBean = caches.get(pkgName);
        if (ocrCacheBean == null) {
            ocrCacheBean = new OcrCacheBean();
            caches.put(pkgName, ocrCacheBean);
        }
        ocrCacheBean.ocrRequestBean = mOcrRequestBean;
        // notifyShown fires only if the package's cache is enabled.
        notifyShown(pkgName);
    }

    /**
     * Detaches the listener but keeps the entry. isEmpty therefore stays false, and a later
     * initOcr reuses the same enable flag.
     */
    private void clearRequest(String pkgName) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache != null) {
            cache.ocrRequestBean = null;
        }
    }

    /**
     * 通知定位结束
     */
    public void notifyFinished(String pkgName, boolean mIsTimeOut) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache == null) return;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        // A listener exception, including RemoteException from a remote proxy, is printed and
        // dropped, so the caller of notifyFinished never sees it.
        try {
            // The timeout flag is passed as the callback's finished argument. LocalizationCallback
            // clears its results on true and dispatches them on false.
            one.onLocalizationFinished(mIsTimeOut);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进度所有
     */
    public void notifyProgressAll(int progress) {
        // Reaches every attached listener whatever its enable flag is. Entries whose request was
        // cleared are skipped.
        Collection<OcrCacheBean> collection = caches.values();
        for (OcrCacheBean item : collection) {
            if (item == null) continue;
            OcrRequestBean call = item.ocrRequestBean;
            if (call == null) continue;
            OcrLocalizationCallback one = call.onLocalizationListener;
            if (one == null) continue;
            try {
                one.onProgress(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 进度
     */
    public void notifyProgress(String pkgName, int progress) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache == null) return;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        try {
            one.onProgress(progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 失败
     */
    public void notifyFailure(String pkgName) {
        // Takes the same path as notifyFailureMessage, with an empty message text.
        notifyFailureMessage(pkgName, "");
    }

    /**
     * 失败消息
     */
    public void notifyFailureMessage(String pkgName, String message) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache == null) return;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        try {
            one.onFailure(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示OCR界面
     */
    public void notifyShown(String pkgName) {
        LogUtils.logInfo(TAG, "showOCR", pkgName);
        OcrCacheBean cache = caches.get(pkgName);
        LogUtils.logInfo(TAG, "showOCR", cache);
        if (cache == null) return;
        if (!cache.enable) return;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        try {
            one.onShown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位结果
     */
    public void notifyResults(String pkgName, List<OCRResultBean> mOcrResultBeans) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache == null) return;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        try {
            // The list is copied into an array because the callback takes OCRResultBean[]. An
            // empty list becomes a zero-length array, and a null list throws inside the try and is
            // only printed.
            one.onResults(mOcrResultBeans.toArray(new OCRResultBean[0]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位结果
     */
    public void notifyResult(String pkgName, OCRResultBean resultBean) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache == null) return;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        try {
            // Wraps the single result in a one-element array, so listeners get the same onResults
            // call as for a batch.
            one.onResults(new OCRResultBean[]{resultBean});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopLocalization(String pkgName) {
        OcrCacheBean cache = caches.get(pkgName);
        if (cache == null) return;
        // The flag is cleared before the null checks. Stopping a package with no attached request
        // still blocks later onShown until enableLocalization runs.
        cache.enable = false;
        OcrRequestBean call = cache.ocrRequestBean;
        if (call == null) return;
        OcrLocalizationCallback one = call.onLocalizationListener;
        if (one == null) return;
        try {
            one.onHidden();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void enableLocalization(String pkgName) {
        OcrCacheBean cache = caches.get(pkgName);
        // Creating the entry here lets enable be set before initOcr. Example:
        // enableLocalization("p") then initOcr("p", r) makes attachRequest reuse the enabled entry
        // and fire onShown on r's listener. In the reverse order, onShown comes from the
        // notifyShown call below.
        if (cache == null) {
            cache = new OcrCacheBean();
        }
        cache.enable = true;
        caches.put(pkgName, cache);
        notifyShown(pkgName);
    }

    /**
     * True only until the first package entry is created, because clearRequest and binder death
     * never remove entries.
     */
    public boolean isEmpty() {
        return caches.isEmpty();
    }
}
