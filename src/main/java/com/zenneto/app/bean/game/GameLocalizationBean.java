/*
 * Holds the localization and account-requirement flags of a game, copied from either a GameInfo or
 * a GameSpeedCCBean so later checks don't depend on which source was used. Both static factories
 * copy the same six fields and return a default-filled instance for null input. The account flags
 * use 1 for not needed and 2 for needed, and the isNeed methods test only for 2. Parcel writes and
 * reads follow one fixed order.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.game.speed.GameSpeedCCBean;

/**
 * 保持跟GameInfo 里字段相同的字段
 */
public class GameLocalizationBean implements Parcelable {


    /**
     * 简体中文支持
     */
    public int sinicizationFlag = 1;

    /**
     * 限制包名标识
     */
    public int limitPackageFlag = 1;

    /**
     * 限制包名
     */
    public String limitPackage;

    /**
     * garena 账号,1：不需要，2：需要
     */
    public int garenaAccountFlag = 1;
    /**
     * fist 账号,1：不需要，2：需要
     */
    public int fistAccountFlag = 1;
    /**
     * google 账号,1：不需要，2：需要
     */
    public int googleAccountFlag = 1;

    public static final Creator<GameLocalizationBean> CREATOR = new Creator<GameLocalizationBean>() {
        @Override
        public GameLocalizationBean createFromParcel(Parcel in) {
            return new GameLocalizationBean(in);
        }

        @Override
        public GameLocalizationBean[] newArray(int size) {
            return new GameLocalizationBean[size];
        }
    };

    /**
     * Keeps the field defaults: every flag is 1, meaning not needed, and limitPackage is null.
     */
    public GameLocalizationBean() {

    }


    /**
     * 从 GameInfo 获取本地化信息
     */
    public static GameLocalizationBean getGameLocalizationBean(GameInfo info) {
        // For null input this returns a default instance rather than null, so callers can call the
        // isNeed checks on the result without a null test.
        GameLocalizationBean localizationBean = new GameLocalizationBean();
        if (null == info) {
            return localizationBean;
        }
        localizationBean.sinicizationFlag = info.sinicizationFlag;
        localizationBean.limitPackageFlag = info.limitPackageFlag;
        localizationBean.limitPackage = info.limitPackage;
        localizationBean.garenaAccountFlag = info.garenaAccountFlag;
        localizationBean.fistAccountFlag = info.fistAccountFlag;
        localizationBean.googleAccountFlag = info.googleAccountFlag;
        return localizationBean;
    }

    /**
     * 从 GameSpeedCCBean 获取本地化信息
     */
    public static GameLocalizationBean getGameLocalizationBean(GameSpeedCCBean info) {
        // Copies the same six fields as the GameInfo overload, with the same handling of null
        // input.
        GameLocalizationBean localizationBean = new GameLocalizationBean();
        if (null == info) {
            return localizationBean;
        }
        localizationBean.sinicizationFlag = info.sinicizationFlag;
        localizationBean.limitPackageFlag = info.limitPackageFlag;
        localizationBean.limitPackage = info.limitPackage;
        localizationBean.garenaAccountFlag = info.garenaAccountFlag;
        localizationBean.fistAccountFlag = info.fistAccountFlag;
        localizationBean.googleAccountFlag = info.googleAccountFlag;
        return localizationBean;
    }


    /**
     * 是否需要garena 账号
     */
    public boolean isNeedGarenaAccount() {
        // Only 2 means an account is required; the default 1 and any unknown value give false. The
        // Fist and Google checks below follow the same rule.
        return garenaAccountFlag == 2;

    }

    /**
     * 是否需要fist 账号
     */
    public boolean isNeedFistAccount() {
        return fistAccountFlag == 2;
    }

    /**
     * 是否需要google 账号
     */
    public boolean isNeedGoogleAccount() {
        return googleAccountFlag == 2;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the same order as the reads in GameLocalizationBean(Parcel); a mismatch
        // would shift every value after it.
        dest.writeInt(sinicizationFlag);
        dest.writeInt(limitPackageFlag);
        dest.writeString(limitPackage);
        dest.writeInt(garenaAccountFlag);
        dest.writeInt(fistAccountFlag);
        dest.writeInt(googleAccountFlag);
    }

    public GameLocalizationBean(Parcel in) {
        sinicizationFlag = in.readInt();
        limitPackageFlag = in.readInt();
        limitPackage = in.readString();
        garenaAccountFlag = in.readInt();
        fistAccountFlag = in.readInt();
        googleAccountFlag = in.readInt();
    }


}
