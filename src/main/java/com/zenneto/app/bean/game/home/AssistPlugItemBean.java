/*
 * Describes one assist tool entry, including how it opens, and makes it Parcelable. The open-type
 * constants classify openType, isPluginOpen and isShowAdFlag turn int fields into booleans, and
 * writeToParcel and the Parcel constructor move all twelve fields in one fixed order, with the
 * nested version info carried as a Parcelable.
 */
package com.zenneto.app.bean.game.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.VersionInfo;

public class AssistPlugItemBean extends BaseBean implements Parcelable {
    public static final int OPEN_TYPE_PLUGIN = 1;//插件打开方式
    public static final int OPEN_TYPE_LINK_INNER = 2;//内链接
    public static final int OPEN_TYPE_LINK_OUT = 3;//外链打开方式

    public long createTime;
    public int gameId;
    public int gpmId;
    public String hostWhiteList;
    public String icon;
    public int id;
    public String name;
    public String url;
    public String packageName;
    public int openType;
    public VersionInfo gameVersion;
    public int adFlag;

    /**
     * True only for OPEN_TYPE_PLUGIN; both link types and any unknown value give false.
     */
    public boolean isPluginOpen() {
        return OPEN_TYPE_PLUGIN == openType;
    }

    /**
     * Only the exact value 1 shows the flag; 0, 2 or any other number gives false.
     */
    public boolean isShowAdFlag() {
        return adFlag == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.createTime);
        dest.writeInt(this.gameId);
        dest.writeInt(this.gpmId);
        dest.writeString(this.hostWhiteList);
        dest.writeString(this.icon);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.packageName);
        dest.writeInt(this.openType);
        // writeParcelable also records the class name and accepts null, so a missing version reads
        // back as null.
        dest.writeParcelable(this.gameVersion, flags);
        dest.writeInt(this.adFlag);
    }

    public AssistPlugItemBean() {
    }

    public AssistPlugItemBean(Parcel in) {
        this.createTime = in.readLong();
        this.gameId = in.readInt();
        this.gpmId = in.readInt();
        this.hostWhiteList = in.readString();
        this.icon = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
        this.url = in.readString();
        this.packageName = in.readString();
        this.openType = in.readInt();
        // The VersionInfo class loader lets the parcel resolve the nested type; this read must
        // stay between openType and adFlag to match the write.
        this.gameVersion = in.readParcelable(VersionInfo.class.getClassLoader());
        this.adFlag = in.readInt();
    }

    public static final Parcelable.Creator<AssistPlugItemBean> CREATOR = new Parcelable.Creator<AssistPlugItemBean>() {
        @Override
        public AssistPlugItemBean createFromParcel(Parcel source) {
            return new AssistPlugItemBean(source);
        }

        @Override
        public AssistPlugItemBean[] newArray(int size) {
            return new AssistPlugItemBean[size];
        }
    };
}
