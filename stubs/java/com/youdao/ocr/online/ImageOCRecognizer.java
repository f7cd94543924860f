package com.youdao.ocr.online;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Youdao OCR SDK's online recognizer. There is no OCR service here: an image is
 * answered with the text lines that the run or test set through setFrameLines, in one region;
 * with none set, the image holds no text. The answer comes on the calling thread.
 */
public class ImageOCRecognizer {
    public static volatile List<String> frameTexts = new ArrayList<>();
    public static volatile List<Rect> frameBorders = new ArrayList<>();
    public static ImageOCRecognizer instance;

    public OCRParameters params;

    public static synchronized ImageOCRecognizer getInstance(OCRParameters params) {
        if (instance == null) {
            instance = new ImageOCRecognizer();
        }
        instance.params = params;
        return instance;
    }

    /**
     * The lines that the next images hold: texts[i] lies at borders[i], in the image's pixels.
     */
    public static void setFrameLines(List<String> texts, List<Rect> borders) {
        frameBorders = borders == null ? new ArrayList<Rect>() : new ArrayList<>(borders);
        frameTexts = texts == null ? new ArrayList<String>() : new ArrayList<>(texts);
    }

    public void recognize(String base64Image, OCRListener listener) {
        if (TextUtils.isEmpty(base64Image)) {
            listener.onError(OcrErrorCode.INPUT_PARAM_ILLEGAL_MUST);
            return;
        }
        List<String> texts = frameTexts;
        List<Rect> borders = frameBorders;
        OCRResult result = new OCRResult();
        result.setErrorCode(0);
        result.setLanguage(params.getLanType());
        if (!texts.isEmpty()) {
            Region region = new Region();
            Rect regionBorder = new Rect();
            for (int i = 0; i < texts.size(); i++) {
                Line line = new Line();
                line.setText(texts.get(i));
                line.setBoundingBox(toBox(borders.get(i)));
                region.getLines().add(line);
                regionBorder.union(borders.get(i));
            }
            region.setBoundingBox(toBox(regionBorder));
            result.getRegions().add(region);
        }
        listener.onResult(result, base64Image);
    }

    public static Rect_Line toBox(Rect rect) {
        Rect_Line box = new Rect_Line();
        box.setLeftTop(new Point(rect.left, rect.top));
        box.setRightTop(new Point(rect.right, rect.top));
        box.setRightBottom(new Point(rect.right, rect.bottom));
        box.setLeftBottom(new Point(rect.left, rect.bottom));
        return box;
    }
}
