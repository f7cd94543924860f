package com.youdao.ocr.online;

import android.graphics.Point;

/**
 * Stands in for the Youdao OCR SDK's bounding box: its four corners, in the image's pixels.
 */
public class Rect_Line {
    public Point leftTop = new Point();
    public Point rightTop = new Point();
    public Point rightBottom = new Point();
    public Point leftBottom = new Point();

    public Point getLeftTop() {
        return leftTop;
    }

    public void setLeftTop(Point leftTop) {
        this.leftTop = leftTop;
    }

    public Point getRightTop() {
        return rightTop;
    }

    public void setRightTop(Point rightTop) {
        this.rightTop = rightTop;
    }

    public Point getRightBottom() {
        return rightBottom;
    }

    public void setRightBottom(Point rightBottom) {
        this.rightBottom = rightBottom;
    }

    public Point getLeftBottom() {
        return leftBottom;
    }

    public void setLeftBottom(Point leftBottom) {
        this.leftBottom = leftBottom;
    }
}
