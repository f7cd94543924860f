package com.youdao.ocr.online.other;

import com.youdao.ocr.online.OCRResult;

/**
 * Stands in for the Youdao OCR SDK's answer reader: wraps the server's JSON and parses it with c.
 */
public class b {
    public static OCRResult a(String data, String language) {
        OCRResult result = new OCRResult();
        result.setJson(data);
        c.a(result, language);
        return result;
    }
}
