/*
 * Holds one block of a topic article whose content field is a JSON string; getContent parses it on
 * demand into a styled content bean and caches it. Parcelable transfer carries content,
 * objectType, objectId and the two objectIn strings, so link, linkTitle and the cache come back as
 * defaults and the content is parsed again after unparcelling.
 */
package com.zenneto.app.bean.game.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;

public class AppTopicItemBean extends BaseBean implements Parcelable {
    public static final int OBJECT_TYPE_TEXT = 1;
    public static final int OBJECT_TYPE_APP = 2;
    public static final int OBJECT_TYPE_IMAGE = 3;
    public static final int OBJECT_TYPE_VIDEO = 4;
    public static final int OBJECT_TYPE_ARTICLE = 10;
    public static final int OBJECT_TYPE_ASSIST = 11;

    public int objectId;
    public String content = "";
    public int objectType;
    public String objectInValue = "";
    public String objectInType = "";
    public String link = "";
    public String linkTitle = "";
    /**
     * Excluded from JSON output so the cached parse is never written back alongside content.
     */
    @JSONField(serialize = false)
    public AppTopicItemContentBean mContentBean;

    /**
     * Parses only while the cache is empty; a null result from parseObjectNullable stays uncached,
     * so the next call tries again. The two objectIn values are copied onto the parsed bean once,
     * so later changes to them here do not reach it.
     */
    public AppTopicItemContentBean getContent() {
        if (mContentBean == null) {
            mContentBean = JsonHelper.getInstance().parseObjectNullable(content, AppTopicItemContentBean.class);
            if (mContentBean != null) {
                mContentBean.objectInValue = objectInValue;
                mContentBean.objectInType = objectInType;
            }
        }
        return mContentBean;
    }

    public AppTopicItemBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        this.content = in.readString();
        this.objectType = in.readInt();
        this.objectId = in.readInt();
        this.objectInValue = in.readString();
        this.objectInType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.objectType);
        dest.writeInt(this.objectId);
        dest.writeString(this.objectInValue);
        dest.writeString(this.objectInType);
    }

    public static final Parcelable.Creator<AppTopicItemBean> CREATOR = new Parcelable.Creator<AppTopicItemBean>() {
        @Override
        public AppTopicItemBean createFromParcel(Parcel in) {
            AppTopicItemBean data = new AppTopicItemBean();
            data.readFromParcel(in);
            return data;
        }

        @Override
        public AppTopicItemBean[] newArray(int size) {
            return new AppTopicItemBean[size];
        }
    };

}
