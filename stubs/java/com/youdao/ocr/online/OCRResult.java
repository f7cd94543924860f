package com.youdao.ocr.online;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Youdao OCR SDK's recognition result: the server's JSON answer and what
 * com.youdao.ocr.online.other.c reads from it. errorCode is -1 until an answer sets it; 0 is
 * success.
 */
public class OCRResult {
    public String json;
    public int errorCode = -1;
    public String language;
    public String orientation;
    public int textAngle;
    public String exif;
    public String scene;
    public List<Region> regions = new ArrayList<>();

    public boolean success() {
        return errorCode == 0;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public void setTextAngle(int textAngle) {
        this.textAngle = textAngle;
    }

    public void setExif(String exif) {
        this.exif = exif;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
