package com.youdao.ocr.online;

/**
 * Stands in for the Youdao OCR SDK's recognised word.
 */
public class Word {
    public String text;
    public Rect_Line boundingBox;

    public void setText(String text) {
        this.text = text;
    }

    public void setBoundingBox(Rect_Line boundingBox) {
        this.boundingBox = boundingBox;
    }
}
