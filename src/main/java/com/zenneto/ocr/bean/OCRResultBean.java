/*
 * Carries one OCR result between components: the recognized and translated text, its bounding box,
 * a text size and image bytes, written to a Parcel and rebuilt from it in the same field order.
 */
package com.zenneto.ocr.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Layout;

public class OCRResultBean implements Parcelable {
    public float textSize;
    //文字行数
    public int lineCount = 1;
    //布局
    public Layout layout;
    // 文本
    public String text;
    // 翻译文本
    public String translateText;
    public float left;
    public float top;
    public float right;
    public float bottom;
    public byte[] bytes;

    public OCRResultBean() {
    }


    public Bitmap getBitmap()
    {
        // Decodes the bytes on each call into a new Bitmap; bytes must be set, and BitmapFactory
        // returns null if they are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // lineCount and layout are not written, so a copy rebuilt from the Parcel keeps lineCount
        // at its default 1 and layout null.
        dest.writeString(text);
        dest.writeString(translateText);
        dest.writeFloat(left);
        dest.writeFloat(top);
        dest.writeFloat(right);
        dest.writeFloat(bottom);
        dest.writeFloat(textSize);
        dest.writeByteArray(bytes);
    }


    /**
     * Reads must follow writeToParcel's order exactly: two strings, five floats, then the byte
     * array.
     */
    public OCRResultBean(Parcel in) {
        text = in.readString();
        translateText = in.readString();
        left = in.readFloat();
        top = in.readFloat();
        right = in.readFloat();
        bottom = in.readFloat();
        textSize = in.readFloat();
        bytes = in.createByteArray();
    }

    public static final Creator<OCRResultBean> CREATOR = new Creator<OCRResultBean>() {
        @Override
        public OCRResultBean createFromParcel(Parcel in) {
            return new OCRResultBean(in);
        }

        @Override
        public OCRResultBean[] newArray(int size) {
            return new OCRResultBean[size];
        }
    };
}
