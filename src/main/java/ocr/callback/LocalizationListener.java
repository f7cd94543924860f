/*
 * Receives OCR session events: the result list, show, hide and close, retry, recognized or stopped
 * text, translate toggles per position, cancel, timeout, failure with a message, and dismissal.
 */
package ocr.callback;

import com.zenneto.ocr.bean.OCRResultBean;

import java.util.List;

/**
 * 本地化监听
 */
public interface LocalizationListener {

    // OCR 执行完成
    void onResults(
            List<OCRResultBean> results
    );

    void onClose();

    void onHide();

    void onShow();

    void onRetry();

    void onRecognized(String ocrResult);

    void onStop(String result);

    void isToTranslate(int pos, boolean isToTranslate);

    void onCancelTranslate();

    void onTimeout();

    void onFailure(String message);

    void onDismiss();
}
