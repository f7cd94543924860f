package com.youdao.ocr.online;

/**
 * Stands in for the Youdao OCR SDK's recognition languages; the code goes out as langType.
 */
public enum RecognizeLanguage {
    AUTO("auto");

    public final String code;

    RecognizeLanguage(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
