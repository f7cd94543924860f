/*
 * Pairs an OcrRequestBean with an enable flag and prints both in toString.
 */
package com.zenneto.ocr.bean;

public class OcrCacheBean {
    public OcrRequestBean ocrRequestBean;
    public boolean enable;

    @Override
    public String toString() {
        return "OcrCacheBean{" +
                "ocrRequestBean=" + ocrRequestBean +
                ", enable=" + enable +
                '}';
    }
}
