/*
 * Holds the attributes of one game version, parsed from JSON by build() through fastjson's
 * JSONField key mapping and passed between Android components as a Parcelable. Most attributes are
 * int flags that the boolean helpers test against one fixed value each. writeToParcel and
 * readFromParcel move the same 17 values in the same order, and CREATOR relies on that order when
 * it rebuilds an instance.
 */
package app.common.service.net.download;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;

public class GameVersionInfo implements Parcelable {
    public static final int TYPE_NORMAL = 0;
    /**
     * TYPE_VA and TYPE_VIRTUAL share the value 1, so a comparison against either matches the same
     * versions.
     */
    public static final int TYPE_VA = 1;
    public static final int TYPE_VIRTUAL = 1;
    @JSONField(name = "version_id")
    public int versionId;
    @JSONField(name = "version_type")
    public int versionType = 2;
    @JSONField(name = "virtual")
    public int virtual;
    @JSONField(name = "signature")
    public String signature;
    @JSONField(name = "real_package_name")
    public String realPackageName;
    @JSONField(name = "is_azq")
    public int isAzq;
    @JSONField(name = "file_type")
    public int fileType;
    @JSONField(name = "is_booster_game")
    public int isBoosterGame;
    @JSONField(name = "install_way")
    public int installWay = 0;
    @JSONField(name = "is_support_va")
    public int isSupportVa = 0;
    @JSONField(name = "game_area_type")
    public int mGameAreaType;
    @JSONField(name = "game_no_version_number_type")
    public int noVersionNumberFlag = 0;
    @JSONField(name = "game_detail_page_link")
    public String detailPageLink = "";
    @JSONField(name = "game_age_group")
    public int ageGroup;
    @JSONField(name = "game_third_website")
    public String mThirdWebsite;
    @JSONField(name = "game_localization_bean")
    public String mGameLocalizationBean;
    /**
     * Defaults to 1 when the JSON omits it; unlike the other keys, this one is not written in
     * snake_case.
     */
    @JSONField(name = "icpLwbaState")
    public int icpLwbaState = 1;

    public static GameVersionInfo build(String json) {
        // Parses through JsonHelper's parseObjectNullable and casts the result; keys missing from
        // the JSON keep the field defaults above.
        return (GameVersionInfo) JsonHelper.getInstance().parseObjectNullable(json, GameVersionInfo.class);
    }

    public boolean isOverSeaGame() {
        // Area type 2 marks an overseas game; every other value, including the default 0, does
        // not.
        return mGameAreaType == 2;
    }

    public boolean isInstallVA() {
        return this.installWay == 1;
    }

    public boolean isAzq() {
        // isAzq and isBoosterGame count as set only at value 2, while virtual, installWay,
        // isSupportVa and noVersionNumberFlag use 1; 0 or any other value reads as false.
        return this.isAzq == 2;
    }

    public boolean isBoosterGame() {
        return this.isBoosterGame == 2;
    }

    public boolean isDownloadFromVirtual() {
        return this.virtual == 1;
    }

    public boolean isNoVersionNumberGame() {
        return noVersionNumberFlag == 1;
    }

    public int getAgeGroup() {
        return this.ageGroup;
    }

    public boolean isSupportVa() {
        return this.isSupportVa == 1;
    }

    @Override
    public String toString() {
        // Serializes the object through JsonHelper, so logs show the fields as JSON instead of the
        // default class and hash form.
        return JsonHelper.getInstance().toJson(this);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<GameVersionInfo> CREATOR = new Creator<GameVersionInfo>() {
        @Override
        public GameVersionInfo createFromParcel(Parcel source) {
            // The no-arg constructor sets the defaults first, but readFromParcel overwrites every
            // field, so the parcel decides all values.
            GameVersionInfo gameVersionInfo = new GameVersionInfo();
            gameVersionInfo.readFromParcel(source);

            return gameVersionInfo;
        }

        @Override
        public GameVersionInfo[] newArray(int size) {
            return new GameVersionInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here must match readFromParcel exactly; a Parcel holds no field names,
        // so adding a field to only one side shifts every later read.
        dest.writeInt(this.versionId);
        dest.writeInt(this.versionType);
        dest.writeInt(this.virtual);
        dest.writeString(this.signature);
        dest.writeString(this.realPackageName);
        dest.writeInt(this.isAzq);
        dest.writeInt(this.fileType);
        dest.writeInt(this.isBoosterGame);
        dest.writeInt(this.installWay);
        dest.writeInt(this.isSupportVa);
        dest.writeInt(this.mGameAreaType);
        dest.writeInt(this.noVersionNumberFlag);
        dest.writeString(this.detailPageLink);
        dest.writeInt(this.ageGroup);
        dest.writeString(this.mThirdWebsite);
        dest.writeString(this.mGameLocalizationBean);
        dest.writeInt(this.icpLwbaState);
    }

    public void readFromParcel(Parcel source) {
        // Reads in writeToParcel's order, and it is public so an existing instance can also be
        // refilled from a parcel.
        this.versionId = source.readInt();
        this.versionType = source.readInt();
        this.virtual = source.readInt();
        this.signature = source.readString();
        this.realPackageName = source.readString();
        this.isAzq = source.readInt();
        this.fileType = source.readInt();
        this.isBoosterGame = source.readInt();
        this.installWay = source.readInt();
        this.isSupportVa = source.readInt();
        this.mGameAreaType = source.readInt();
        this.noVersionNumberFlag = source.readInt();
        this.detailPageLink = source.readString();
        this.ageGroup = source.readInt();
        this.mThirdWebsite = source.readString();
        this.mGameLocalizationBean = source.readString();
        this.icpLwbaState = source.readInt();
    }
}
