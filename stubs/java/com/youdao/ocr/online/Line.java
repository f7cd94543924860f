package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Youdao OCR SDK's recognised line: its text, language, box and words.
 */
public class Line {
    public String text;
    public String lang;
    public Rect_Line boundingBox;
    public List<Word> words = new ArrayList<>();

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public Rect_Line getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect_Line boundingBox) {
        this.boundingBox = boundingBox;
    }

    public List<Word> getWords() {
        return words;
    }
}
