/*
 * Singleton listener that both receives OCR events and serves as the binder handed to
 * LocalizationManager. It collects result beans and relays show, hide, failure and completion to
 * TranslateDispatcher. requestLocalization attaches this object through initOcr only while the SDK
 * is not yet ready. The first onShown marks the SDK ready, so later requests skip initialization.
 * Batches from onResults pile up in the shared list until onLocalizationFinished either clears it
 * or dispatches it.
 */
package ocr.aidl;

import app.screen.ocr.LocalizationManager;
import app.screen.ocr.TranslateDispatcher;

import com.zenneto.ocr.base.OcrApplication;
import com.zenneto.ocr.bean.OCRResultBean;
import com.zenneto.ocr.bean.OcrRequestBean;
import com.zenneto.ocr.bean.ScreenSizeBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//本地化回调
public class LocalizationCallback extends OcrLocalizationCallback.OcrLocalizationCallbackStub {
    public static final String TAG = LocalizationCallback.class.getSimpleName();
    public static final String TAG_INIT_OCR = "initOCR";
    public static final String TAG_GET_REMAINING_TIMES = "getRemainTimes";
    public static final String TAG_START_LOCALIZATION = "startLocalization";
    public static volatile LocalizationCallback instance;
    /**
     * Set by onShown and cleared by onHidden, so TranslateDispatcher gets at most one onShow
     * between hides.
     */
    public boolean localizing = false;
    //结果列表
    public List<OCRResultBean> results = new ArrayList<>();

    public static final LocalizationCallback getInstance() {
        if (instance == null) {
            synchronized (LocalizationCallback.class) {
                if (instance == null)
                    instance = new LocalizationCallback();
            }
        }
        return instance;
    }

    //定位完成
    @Override
    public void onLocalizationFinished(boolean finished) {
        try {
            if (finished) {
                // True discards the collected results. False hands the same list object to
                // TranslateDispatcher without clearing it, so later batches keep appending to it.
                results.clear();
            } else {
                TranslateDispatcher.getInstance().onResults(results);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //定位失败
    @Override
    public void onFailure(String message) {
        try {
            // Results are dropped before the failure is forwarded, so the next run starts from an
            // empty list.
            results.clear();
            TranslateDispatcher.getInstance().onFailure(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取定位结果
    @Override
    public void onResults(OCRResultBean[] res) {
        // A null array is ignored, and batches are appended in arrival order. Example: calls with
        // 3 and then 2 beans leave 5 in the list.
        if (res != null) {
            try {
                results.addAll(Arrays.asList(res));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //请求定位
    public boolean requestLocalization(final String pkgName) {
        try {
            //初始化OCR
            if (!OcrApplication.getInstance().isSdkReady()) {
                // The request carries this object both as listener and as binder, so the death
                // link in LocalizationManager watches this object's own stub.
                OcrRequestBean mOcrRequestBean = new OcrRequestBean();
                mOcrRequestBean.onLocalizationListener = this;
                mOcrRequestBean.iBinder = this.asBinder();
                LocalizationManager.initOcr(pkgName, mOcrRequestBean);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //是否定位中
    public boolean isLocalizing() {
        return localizing;
    }

    @Override
    public void onShown() {
        try {
            //SDK就绪
            OcrApplication.getInstance().setSdkReady(true);
            if (localizing) return;
            //定位中
            localizing = true;
            TranslateDispatcher.getInstance().onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHidden() {
        try {
            //定位完成
            localizing = false;
            TranslateDispatcher.getInstance().onHide();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始本地化
     */
    public void startLocalizationWithScreen(
            final String pkgName,
            final ScreenSizeBean screenSizeBean,
            boolean mIsUseYDRecognize
    ) {
        try {
            // This request has no binder and is only passed to ScreenCapturer with the screen size
            // and the mIsUseYDRecognize flag.
            OcrRequestBean mOcrRequestBean = new OcrRequestBean();
            mOcrRequestBean.screenSizeBean = screenSizeBean;
            mOcrRequestBean.mIsUseYDRecognize = mIsUseYDRecognize;
            mOcrRequestBean.onLocalizationListener = this;
            LocalizationManager.startLocalization(pkgName, mOcrRequestBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int progress) {

    }
}
