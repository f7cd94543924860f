/*
 * A Parcelable carrier for a game id, an image list, the original text and the feedback text. It
 * also acts as translate and feedback callback by passing each call to the OcrTranslator2 or
 * TranslateDispatcher singleton. Only the four fields cross a parcel, and the callback methods
 * keep no state of their own.
 */
package com.zenneto.ocr.link;

import android.os.Parcel;
import android.os.Parcelable;

import ocr.link.callback.FeedbackCallback;
import ocr.link.callback.TranslateCallback;
import app.screen.ocr.OcrTranslator2;
import app.screen.ocr.TranslateDispatcher;

import com.zenneto.ocr.bean.OcrTranslateBean;

import java.util.ArrayList;
import java.util.List;

public class OcrLinkHelperBean implements Parcelable, TranslateCallback, FeedbackCallback {

    public String gameId;
    public ArrayList<String> imgList = new ArrayList<>();
    public String originalText;
    public String feedbackText;

    public OcrLinkHelperBean() {
    }

    @Override
    public List<OcrTranslateBean> getBlockTranslateBeanList() {
        // The block list comes straight from the translator singleton, not from this bean's
        // fields.
        return OcrTranslator2.getInstance().getTranslateList();
    }

    @Override
    public void isToTranslate(int type, boolean b) {
        TranslateDispatcher.getInstance().isToTranslate(type, b);
    }

    @Override
    public void translateResultSuc(List<OcrTranslateBean> translateBeanList) {
        // Successful results go to applyTranslations. Failures go to onTranslationResult with only
        // the error message.
        OcrTranslator2.getInstance().applyTranslations(translateBeanList);
    }

    @Override
    public void translateResultFailure(String errorMsg) {
        OcrTranslator2.getInstance().onTranslationResult(errorMsg);
    }

    @Override
    public void onFeedbackFailure(String errorMsg) {
        TranslateDispatcher.getInstance().reportFeedbackFailure(errorMsg);
    }

    @Override
    public void onFeedbackSuc() {
        TranslateDispatcher.getInstance().reportFeedbackSuccess();
    }

    /**
     * =====Parcelable=====
     **/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, or the fields would
        // be read into the wrong places.
        dest.writeString(this.gameId);
        dest.writeStringList(this.imgList);
        dest.writeString(this.originalText);
        dest.writeString(this.feedbackText);
    }

    public OcrLinkHelperBean(Parcel in) {
        this.gameId = in.readString();
        this.imgList = in.createStringArrayList();
        this.originalText = in.readString();
        this.feedbackText = in.readString();
    }

    /**
     * Parcelable needs this CREATOR so that getParcelableExtra in OcrLinkTempReceiver can rebuild
     * the bean.
     */
    public static final Creator<OcrLinkHelperBean> CREATOR = new Creator<OcrLinkHelperBean>() {
        @Override
        public OcrLinkHelperBean createFromParcel(Parcel source) {
            return new OcrLinkHelperBean(source);
        }

        @Override
        public OcrLinkHelperBean[] newArray(int size) {
            return new OcrLinkHelperBean[size];
        }
    };
}
