/*
 * Holds one recognized text, its ID and its translation, and writes and reads them through a
 * Parcel so they can be passed between components.
 */
package com.zenneto.ocr.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OcrTranslateBean implements Parcelable {
    //ocr识别的文字
    public String oriText;
    // 识别文字的ID
    public String textId;
    //翻译好的文字
    public String translate;

    public OcrTranslateBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is oriText, textId, translate; the Parcel constructor must read them in this
        // same order, since Parcel values carry no names.
        dest.writeString(this.oriText);
        dest.writeString(this.textId);
        dest.writeString(this.translate);
    }

    public OcrTranslateBean(Parcel in) {
        this.oriText = in.readString();
        this.textId = in.readString();
        this.translate = in.readString();
    }

    public static final Creator<OcrTranslateBean> CREATOR = new Creator<OcrTranslateBean>() {
        @Override
        public OcrTranslateBean createFromParcel(Parcel source) {
            return new OcrTranslateBean(source);
        }

        @Override
        public OcrTranslateBean[] newArray(int size) {
            return new OcrTranslateBean[size];
        }
    };
}
