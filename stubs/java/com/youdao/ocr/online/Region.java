package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Youdao OCR SDK's text region: a box and the lines in it.
 */
public class Region {
    public Rect_Line boundingBox;
    public List<Line> lines = new ArrayList<>();

    public Rect_Line getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(Rect_Line boundingBox) {
        this.boundingBox = boundingBox;
    }

    public List<Line> getLines() {
        return lines;
    }
}
