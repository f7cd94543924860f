/*
 * Holds a push message whose title and content are lists of PushObjectBean pieces, rendered by
 * PushLinkSpan into styled text. getTitleSequence and getContentSequence build that text on first
 * call and cache it, so the lists must be filled before either is called. Only the scalar fields
 * cross a Parcel; after unparceling, title and content are empty lists.
 */
package com.zenneto.app.bean.common;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import app.common.service.text.link.PushLinkSpan;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class PushBean extends BaseBean implements Parcelable {
    public static final String TYPE_REPLY = "reply";
    public static final String TYPE_NOTICE = "notice";
    public String msgTitle = "";
    public String msgContent = "";

    public String objectId = "";
    public String objectTitle = "";

    //内容类型
    public int contentType = 0;

    public String userId = "";

    public String messageType = "";

    public int noticeId = 0;

    public int gameType = 1;

    public List<PushObjectBean> content = new ArrayList<>();

    public List<PushObjectBean> title = new ArrayList<>();

    public PushBean() {
    }

    @JSONField(serialize = false)
    public CharSequence mTitleSequence = null;

    public CharSequence mContentSequence = null;

    /**
     * Appends each piece's text in list order; an empty list gives empty text, which MsgBean reads
     * as having no title.
     */
    private CharSequence buildTitle() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (PushObjectBean object : title) {
            builder.append(PushLinkSpan.buildPushText(object));
        }
        return builder;
    }

    /**
     * Cached once built; later edits to title are not reflected unless mTitleSequence is reset to
     * null.
     */
    public CharSequence getTitleSequence() {
        if (mTitleSequence == null) {
            mTitleSequence = buildTitle();

        }
        return mTitleSequence;
    }

    private CharSequence buildContent() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (PushObjectBean object : content) {
            builder.append(PushLinkSpan.buildPushText(object));
        }
        return builder;
    }


    public CharSequence getContentSequence() {

        if (mContentSequence == null) {
            mContentSequence = buildContent();
        }

        return mContentSequence;
    }


    /**
     * Writes nine values in a fixed order; messageType and both lists are left out.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgTitle);
        dest.writeString(objectId);
        dest.writeString(objectTitle);
        dest.writeString(msgContent);
        dest.writeInt(contentType);
        dest.writeString(pushMsgId);
        dest.writeString(userId);
        dest.writeInt(noticeId);
        dest.writeInt(gameType);
    }

    /**
     * Left out when serializing to JSON but written to the Parcel.
     */
    @JSONField(serialize = false)
    public String pushMsgId;

    /**
     * Reads in the order writeToParcel writes; any mismatch shifts every later value.
     */
    public PushBean(Parcel parcel) {
        this.msgTitle = parcel.readString();
        this.objectId = parcel.readString();
        this.objectTitle = parcel.readString();
        this.msgContent = parcel.readString();
        this.contentType = parcel.readInt();
        this.pushMsgId = parcel.readString();
        this.userId = parcel.readString();
        this.noticeId = parcel.readInt();
        this.gameType = parcel.readInt();
    }

    public static final Parcelable.Creator<PushBean> CREATOR = new Parcelable.Creator<PushBean>() {

        @Override
        public PushBean createFromParcel(Parcel source) {
            return new PushBean(source);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
