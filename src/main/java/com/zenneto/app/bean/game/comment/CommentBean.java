/*
 * Models one game comment, filled by fastjson and passed between components as a Parcelable.
 * getViewType chooses one of four list row layouts from the images and the official reply. Other
 * helpers format the location, lazily build emoji text and build picture items from imgs. Only
 * part of the state is parceled, including id and praiseCount inherited from PraiseBean. The
 * official reply fields, recordId, topStatus, commentType and the display caches are not written,
 * so after unparceling they are back at their defaults.
 */
package com.zenneto.app.bean.game.comment;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.service.ui.dialog.EmojiManager;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.PraiseBean;
import com.zenneto.app.bean.settings.PictureViewItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 *描述: 游戏评论实体
 *
 */
public class CommentBean extends PraiseBean implements Parcelable {
    /**
     * 普通评论
     */
    public static final long COMMENT_TYPE_COMMON = 1;
    /**
     * 官方评论
     */
    public static final long COMMENT_TYPE_OFFICIAL = 2;

    /*
    评论置顶状态(1:普通，999：置顶)
     */
    /**
     * 普通评论
     */
    public static final long TOP_STATUS_COMMON = 1;
    /**
     * 置顶评论
     */
    public static final long TOP_STATUS_STICK = 999;

    /**
     * Field initializers run before this body, so unparceled fields keep their defaults; for
     * example, commentType stays 0 and officialContent stays "". The order here must match
     * writeToParcel exactly.
     */
    public CommentBean(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readLong();
        this.gameId = in.readInt();
        this.appTopicId = in.readInt();
        this.id = in.readInt();
        this.praiseCount = in.readInt();
        this.replyCount = in.readInt();
        this.userId = in.readInt();
        this.auditFlag = in.readInt();
        this.forbidden = in.readInt();
        this.modelName = in.readString();
        this.versionName = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.imgs = in.createStringArrayList();
        // writeTypedList writes a null list as a marker, and this read then returns null;
        // getPictureViewItemBeanList rebuilds the list from imgs in that case.
        this.pictureViewItemBeanList = in.createTypedArrayList(PictureViewItemBean.CREATOR);
        this.mSelect = in.readByte() != 0;
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };

    /**
     * 是否正在审核中
     */
    public boolean isAuditChecking() {
        // A comment counts as under review only when auditFlag is 0 (needs review) and forbidden
        // is 2 (pending). For example, auditFlag 1 with forbidden 2 gives false.
        return 0 == auditFlag && 2 == forbidden;
    }

    /**
     * Joins province and city with a dot; for example, "Guangdong" and "Shenzhen" give
     * "Guangdong.Shenzhen". An empty or null city returns the province alone.
     */
    public String getIpAddress() {
        String data = province;
        if (!TextUtils.isEmpty(city)) {
            data += ("." + city);
        }
        return data;
    }

    /**
     * Row types returned by getViewType. Official here means commentType 2 or a non-empty
     * officialContent.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_OFFICIAL = 2;
    public static final int TYPE_OFFICIAL_IMG = 3;


    public CommentBean() {
    }

    //评论内容
    public String content = "";
    //评论创建时间
    public long createTime = 0;
    //评论游戏id
    public int gameId = 0;
    //评论的话题id
    public int appTopicId = 0;

    public int recordId = 0;    //记录id

    //评论的回复数
    public int replyCount = 0;
    //用户id
    public int userId = 0;
    //审核标记（0：需审核 1：免审核）
    public int auditFlag = 0;
    //禁言标记（0：正常 1：禁言 2：待审核）
    public int forbidden = 0;
    //用户手机型号
    public String modelName = "";
    //评论游戏的版本
    public String versionName = "";
    //评论省份
    public String province = "";
    //评论城市
    public String city = "";
    //评论图片
    public List<String> imgs = new ArrayList<>();

    //评论置顶状态(1:普通，999：置顶)
    public int topStatus = 0;

    //1普通，2官方回复
    public int commentType = 0;

    /**
     * 官方回复的内容
     */
    public String officialContent = "";

    public CharSequence officialCharSequence = null;

    /**
     * 官方回复的时间
     */
    public long officialTime = 0;

    //官方回复评论的图片
    public List<String> officialImgs = new ArrayList<>();

    /**
     * fastjson neither reads nor writes this list; it comes from a Parcel or is built from imgs on
     * demand.
     */
    @JSONField(deserialize = false, serialize = false)
    public List<PictureViewItemBean> pictureViewItemBeanList = null;

    //============以下字段需在外部赋值，为计算方便显示==============

    @JSONField(deserialize = false, serialize = false)
    public CharSequence mShowSequence = null;
    @JSONField(deserialize = false, serialize = false)
    public CharSequence mModelName;
    @JSONField(deserialize = false, serialize = false)
    public CharSequence mVersionName;
    @JSONField(deserialize = false, serialize = false)
    public CharSequence mOfficialSequence = null;

    @JSONField(deserialize = false, serialize = false)
    public boolean mSelect = false;

    /**
     * Images are checked first, then the official reply. For example, commentType 1 with
     * officialContent "thanks" and one image gives TYPE_OFFICIAL_IMG (3); the same comment with no
     * images gives TYPE_OFFICIAL (2). A null imgs list is treated as having no images.
     */
    @Override
    public int getViewType() {
        if (null != imgs && !imgs.isEmpty()) {
            if (COMMENT_TYPE_OFFICIAL == commentType || !TextUtils.isEmpty(officialContent)) {
                return TYPE_OFFICIAL_IMG;
            } else {
                return TYPE_IMAGE;
            }
        }
        if (COMMENT_TYPE_OFFICIAL == commentType || !TextUtils.isEmpty(officialContent)) {
            return TYPE_OFFICIAL;
        }
        return TYPE_NORMAL;
    }

    public boolean isOfficial() {
        return COMMENT_TYPE_OFFICIAL == commentType;
    }

    /**
     * Stores the placeholder back into modelName itself, so any writeToParcel after this call
     * writes the placeholder.
     */
    public String getModelName() {
        if (TextUtils.isEmpty(modelName)) {
            modelName = "未知";
        }
        return modelName;
    }

    /**
     * The emoji spannable is cached in mOfficialSequence, so changing officialContent later does
     * not refresh it. An empty result fails the isEmpty check and is rebuilt on every call.
     */
    public CharSequence getOfficialContent() {
        if (TextUtils.isEmpty(mOfficialSequence)) {
            mOfficialSequence = EmojiManager.getInstance().toEmojiSpannable(officialContent);
        }
        return mOfficialSequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Exactly these seventeen values are written, in the order the Parcel constructor reads
        // them. A field added here must be read at the same position there.
        dest.writeString(this.content);
        dest.writeLong(this.createTime);
        dest.writeInt(this.gameId);
        dest.writeInt(this.appTopicId);
        dest.writeInt(this.id);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.userId);
        dest.writeInt(this.auditFlag);
        dest.writeInt(this.forbidden);
        dest.writeString(this.modelName);
        dest.writeString(this.versionName);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeStringList(this.imgs);
        dest.writeTypedList(this.pictureViewItemBeanList);
        dest.writeByte(this.mSelect ? (byte) 1 : (byte) 0);
    }


    /**
     * Once the list is non-null it is returned as is, so later edits to imgs are ignored. If imgs
     * is null, the for-each throws, the catch swallows it, and an empty list is kept and returned.
     */
    public List<PictureViewItemBean> getPictureViewItemBeanList() {
        if (null != pictureViewItemBeanList) {
            return pictureViewItemBeanList;
        }
        pictureViewItemBeanList = new ArrayList<>();
        try {
            for (String icon : imgs) {
                PictureViewItemBean itemBean = new PictureViewItemBean();
                itemBean.icon = icon;
                pictureViewItemBeanList.add(itemBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pictureViewItemBeanList;
    }
}
