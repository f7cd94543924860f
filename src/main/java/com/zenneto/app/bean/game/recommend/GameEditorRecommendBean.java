/*
 * Holds an editor recommendation article with its author, counts and ordered items, and makes part
 * of it Parcelable. readFromParcel and writeToParcel move id, picUrl, createTime, title, the item
 * list, comment and commentCount in one order; appTopicUser, replyCount, viewCount, tagName,
 * description and the drawable and layout caches stay at defaults after unparcelling.
 */
package com.zenneto.app.bean.game.recommend;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import app.ui.layout.TextLayoutWrapper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.PraiseBean;
import com.zenneto.app.bean.user.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class GameEditorRecommendBean extends PraiseBean implements Parcelable {

    public String picUrl;
    public long createTime;
    public String title;
    public List<EditorItemBean> items = new ArrayList<>();
    public UserInfoBean appTopicUser;
    public int comment;
    public int commentCount;
    public int replyCount;//回复数量
    public int viewCount;
    public String tagName;
    public String description;

    /**
     * Zero counts as open; only a negative comment value closes comments.
     */
    public boolean isOpenComment() {
        return comment >= 0;
    }

    @JSONField(serialize = false)
    public Drawable mDrawable;
    @JSONField(serialize = false)
    public TextLayoutWrapper mTitleLayout;
    @JSONField(serialize = false)
    public TextLayoutWrapper mTimeLayout;

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFromParcel(Parcel in) {
        // id is not declared here, so it comes from the PraiseBean parent; it is read first
        // because writeToParcel writes it first.
        this.id = in.readInt();
        this.picUrl = in.readString();
        this.createTime = in.readLong();
        this.title = in.readString();
        // Items are rebuilt through EditorItemBean.CREATOR; createTypedArrayList returns null when
        // writeTypedList was given null, replacing the empty list default.
        this.items = in.createTypedArrayList(EditorItemBean.CREATOR);
        this.comment = in.readInt();
        this.commentCount = in.readInt();
    }

    public GameEditorRecommendBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.picUrl);
        dest.writeLong(this.createTime);
        dest.writeString(this.title);
        dest.writeTypedList(this.items);
        dest.writeInt(this.comment);
        dest.writeInt(this.commentCount);
    }

    public static final Creator<GameEditorRecommendBean> CREATOR = new Creator<GameEditorRecommendBean>() {
        @Override
        public GameEditorRecommendBean createFromParcel(Parcel in) {
            GameEditorRecommendBean data = new GameEditorRecommendBean();
            data.readFromParcel(in);
            return data;
        }

        @Override
        public GameEditorRecommendBean[] newArray(int size) {
            return new GameEditorRecommendBean[size];
        }
    };
}
