package com.youdao.ocr.online;

/**
 * Stands in for the Youdao OCR SDK's recognition callback.
 */
public interface OCRListener {
    void onResult(OCRResult result, String input);

    void onError(OcrErrorCode error);
}
