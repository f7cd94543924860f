/*
 * Describes one helper-page entry, whose type code (one of the TYPE_ constants) decides which of
 * the link, article, assist-tool or download fields matter. An entry comes from server JSON (two
 * nested objects are read from renamed keys) or from one of three newInstance factories, which map
 * an ActivityBean, a HomeIndexAreaItem or a VersionInfo onto the same fields. The bean is passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * exactly the same field order and types, or every later field is read from the wrong bytes.
 */
package com.zenneto.app.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.game.activity.ActivityBean;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.home.HomeIndexAreaItem;

/**
 * 辅助页项目bean
 */

public class GameHelperItemBean extends BaseBean implements Parcelable {
    /**
     * Values stored in type; newInstance(VersionInfo) only ever produces TYPE_TOPIC,
     * TYPE_ASSIST_DETAIL, TYPE_LINK_INNER or TYPE_LINK_OUT.
     */
    public static final int TYPE_DOWNLOAD = 1;
    public static final int TYPE_QUESTION_LIST = 2;
    public static final int TYPE_TOPIC = 3;
    public static final int TYPE_LINK_INNER = 4;
    public static final int TYPE_DIALOG = 5;
    public static final int TYPE_LINK_OUT = 6;
    public static final int TYPE_GAME = 7;
    public static final int TYPE_ASSIST = 8;
    public static final int TYPE_ASSIST_DETAIL = 9;
    public static final int TYPE_QUESTION_FEEDBACK = 118;//反馈在线问题

    public String downloadPckName;//软件包名
    public String downloadPopupContent;
    public String downloadUrl;
    public String downloadVersion;
    public int gameId;
    public String icon;
    public int id;
    public String innerLink;
    public String popupContent;
    public String title;
    public int type;
    public String outLink;

    public String faqTypeId;//分类id
    public String faqUrl;//问题地址
    public String articleId;

    public int auxiliaryToolId;
    public String packageName;
    public int showFlag;
    public String desc;
    /**
     * Nested objects are parcelled with writeParcelable, so either may be null and then comes back
     * null.
     */
    @JSONField(name = "gpmAuxiliaryTool")
    public AssistPlugItemBean assist;
    @JSONField(name = "gameInfoDto")
    public GameInfoAndTagBean gameAndTagBean;
    public int mGameType;

    /**
     * The activity's jumpType is copied straight into type, so it must use the same TYPE_ codes.
     * The tool id fills both gameId and auxiliaryToolId, and the url fills both innerLink and
     * outLink, so whichever type is chosen finds its target.
     */
    public static GameHelperItemBean newInstance(ActivityBean activityBean) {
        GameHelperItemBean gameHelperItemBean = new GameHelperItemBean();
        gameHelperItemBean.type = activityBean.jumpType;
        gameHelperItemBean.id = activityBean.id;
        gameHelperItemBean.gameId = activityBean.auxiliaryToolId;
        gameHelperItemBean.auxiliaryToolId = activityBean.auxiliaryToolId;
        gameHelperItemBean.articleId = String.valueOf(activityBean.articleId);
        gameHelperItemBean.innerLink = activityBean.url;
        gameHelperItemBean.outLink = activityBean.url;
        gameHelperItemBean.title = activityBean.name;
        return gameHelperItemBean;
    }

    /**
     * foreignId serves as game id, tool id and article id at once; for example, foreignId 15 gives
     * gameId 15, auxiliaryToolId 15 and articleId "15", and the title comes from foreignName.
     */
    public static GameHelperItemBean newInstance(HomeIndexAreaItem homeIndexAreaItem) {
        GameHelperItemBean gameHelperItemBean = new GameHelperItemBean();
        gameHelperItemBean.type = homeIndexAreaItem.jumpType;
        gameHelperItemBean.id = homeIndexAreaItem.id;
        gameHelperItemBean.gameId = homeIndexAreaItem.foreignId;
        gameHelperItemBean.auxiliaryToolId = homeIndexAreaItem.foreignId;
        gameHelperItemBean.articleId = String.valueOf(homeIndexAreaItem.foreignId);
        gameHelperItemBean.innerLink = homeIndexAreaItem.url;
        gameHelperItemBean.outLink = homeIndexAreaItem.url;
        gameHelperItemBean.title = homeIndexAreaItem.foreignName;
        return gameHelperItemBean;
    }

    /**
     * Takes the first target present, in the order topic, assist tool, inner link, outer link, and
     * sets only that branch's fields; it returns null when none is present. Example: topicId 0
     * with auxiliaryToolId 7 skips the topic branch and gives TYPE_ASSIST_DETAIL with
     * auxiliaryToolId 7.
     */
    public static GameHelperItemBean newInstance(VersionInfo versionInfo) {

        // The null test must come first, because unboxing a null id for the comparison would
        // throw; ids of zero or below count as absent.
        if (versionInfo.topicId != null && versionInfo.topicId > 0) {
            GameHelperItemBean gameHelperItemBean = new GameHelperItemBean();
            gameHelperItemBean.type = TYPE_TOPIC;
            gameHelperItemBean.articleId = String.valueOf(versionInfo.topicId);
            return gameHelperItemBean;
        }

        if (versionInfo.auxiliaryToolId != null && versionInfo.auxiliaryToolId > 0) {
            GameHelperItemBean gameHelperItemBean = new GameHelperItemBean();
            gameHelperItemBean.type = TYPE_ASSIST_DETAIL;
            gameHelperItemBean.auxiliaryToolId = versionInfo.auxiliaryToolId;
            gameHelperItemBean.gameId = versionInfo.gameId;
            return gameHelperItemBean;
        }

        // TextUtils.isEmpty treats null and "" alike, so either one falls through to the outer
        // link.
        if (!TextUtils.isEmpty(versionInfo.innerLink)) {
            GameHelperItemBean gameHelperItemBean = new GameHelperItemBean();
            gameHelperItemBean.type = TYPE_LINK_INNER;
            gameHelperItemBean.innerLink = versionInfo.innerLink;
            return gameHelperItemBean;
        }

        if (!TextUtils.isEmpty(versionInfo.outLink)) {
            GameHelperItemBean gameHelperItemBean = new GameHelperItemBean();
            gameHelperItemBean.type = TYPE_LINK_OUT;
            gameHelperItemBean.outLink = versionInfo.outLink;
            return gameHelperItemBean;
        }

        return null;
    }

    public GameHelperItemBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.downloadPckName);
        dest.writeString(this.downloadPopupContent);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.downloadVersion);
        dest.writeInt(this.gameId);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.innerLink);
        dest.writeString(this.popupContent);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.outLink);
        dest.writeString(this.faqTypeId);
        dest.writeString(this.faqUrl);
        dest.writeString(this.articleId);
        dest.writeString(this.packageName);
        dest.writeInt(this.auxiliaryToolId);
        dest.writeString(this.desc);
        dest.writeInt(this.showFlag);
        dest.writeParcelable(this.assist, flags);
        dest.writeParcelable(this.gameAndTagBean, flags);
        dest.writeInt(this.mGameType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; a single mismatch shifts every field after
     * it.
     */
    public GameHelperItemBean(Parcel in) {
        this.downloadPckName = in.readString();
        this.downloadPopupContent = in.readString();
        this.downloadUrl = in.readString();
        this.downloadVersion = in.readString();
        this.gameId = in.readInt();
        this.icon = in.readString();
        this.id = in.readInt();
        this.innerLink = in.readString();
        this.popupContent = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.outLink = in.readString();
        this.faqTypeId = in.readString();
        this.faqUrl = in.readString();
        this.articleId = in.readString();
        this.packageName = in.readString();
        this.auxiliaryToolId = in.readInt();
        this.desc = in.readString();
        this.showFlag = in.readInt();
        // Passing the nested type's class loader lets the parcel find that type's CREATOR when
        // rebuilding it.
        this.assist = in.readParcelable(AssistPlugItemBean.class.getClassLoader());
        this.gameAndTagBean = in.readParcelable(GameInfoAndTagBean.class.getClassLoader());
        this.mGameType = in.readInt();
    }


    /**
     * Android looks up this static CREATOR to rebuild instances and arrays of this bean from a
     * Parcel.
     */
    public static final Creator<GameHelperItemBean> CREATOR = new Creator<GameHelperItemBean>() {
        @Override
        public GameHelperItemBean createFromParcel(Parcel source) {
            return new GameHelperItemBean(source);
        }

        @Override
        public GameHelperItemBean[] newArray(int size) {
            return new GameHelperItemBean[size];
        }
    };

}
