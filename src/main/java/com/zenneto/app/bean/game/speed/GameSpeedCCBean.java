/*
 * Describes a game that can be accelerated: its identity, supported regions, mapping rules,
 * resource package, and a set of int flags that use 1 and 2 as their two states, read through the
 * isXxx helpers. Instances come from server JSON (the ccGame* keys are also accepted), from a
 * DownloadFileBean through buildGameSpeedCCBeanByDownloadFileBean, or from the nested subclasses,
 * which mark a bean as assist-plug or switch. ApplicationInfo and the icon bitmap are looked up
 * lazily from the installed-app cache and then kept in fields. Both are left out of JSON, but only
 * applicationInfo is parcelled. Parceling goes through an instance createFromParcel that must read
 * fields in writeToParcel's order.
 */
package com.zenneto.app.bean.game.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.service.ui.ImageLoader;
import app.format.ConfigManager;
import app.common.service.ui.InstalledAppManager;
import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameLocalizationBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加速bean
 */

public class GameSpeedCCBean extends BaseBean implements Parcelable {

    /**
     * Possible values of openType; only OPEN_TYPE_PLUGIN is tested, by isOpenPlugin.
     */
    public static final int OPEN_TYPE_PLUGIN = 1;
    public static final int OPEN_TYPE_LINK_INNER = 2;//内链
    public static final int OPEN_TYPE_LINK_OUT = 3;//外链

    /**
     * The alternate names let this class parse payloads that use the ccGameId, ccGameName and
     * ccGameIcon keys.
     */
    @JSONField(name = "gameId", alternateNames = {"ccGameId"})
    public String gameId;
    @JSONField(name = "name", alternateNames = {"ccGameName"})
    public String name;
    @JSONField(name = "icon", alternateNames = {"ccGameIcon"})
    public String icon = "";
    public String packageName = "";
    /**
     * The lists start empty so they can be iterated at once, but a parcel round trip restores
     * whatever was written, and a null list is read back as null.
     */
    public List<GameSpeedCCMatchRule> mappingRule = new ArrayList<>();
    public List<RegionInfo> regions = new ArrayList<>();//支持的加速类型
    public GameResourceBean resourcePackage;

    public int isDomestic = 1;//1国内 2代表海外 相反意思用方法 isOverSeaGame 来做判断 是否海外游戏
    public int ageGroup = 0;
    public int noVersionNumberFlag = 0;//1不显示 2显示
    public String detailPageLink = "";//加速流程
    /**
     * -1 is the "unset" value; getMappingId turns it into "-1" when gpmId is empty.
     */
    public int mappingId = -1;
    public boolean isLimitFree = false;
    /**
     * 是否是假加速 1 不是 2是
     */
    public int fakeSpeedFlag = 1;
    /**
     * 是否需要游戏框 2是 1 不需要
     */
    public int needGoogleGameFrame = 1;

    /**
     * When not empty, this takes precedence over gameId in getGameId.
     */
    public String localGameId;

    /**
     * serialize=false keeps these two fields out of JSON output; localIcon is also never
     * parcelled, so a rebuilt copy loads it again in getLocalIcon.
     */
    @JSONField(serialize = false)
    public ApplicationInfo applicationInfo;
    @JSONField(serialize = false)
    public Bitmap localIcon;
    /**
     * These fields are filled by AssistPlugSpeedBean.buildBean.
     */
    public int assistId;
    public boolean isAssistPlugGame;
    public String openUrl;
    public int openType;
    public String gpmId;//加速助手id

    /**
     * 开关加速属性
     */
    public int switchId;
    /**
     * Set only by SwitchSpeedBean.buildBean; isHasTwoSwitchMode and isSwitchRealNameAuth both
     * return false without it.
     */
    public boolean isSwitchGame;
    public SwitchSpeedItemBean mSwitchSpeedItemBean;

    //来自 GameLocalizationBean 的字段
    /**
     * 是否支持本地化，2 为支持
     */
    public int sinicizationFlag = 1;
    /**
     * 是否限制包名，2 为限制
     */
    public int limitPackageFlag = 1;
    /**
     * 限制的包名列表，逗号分隔
     */
    public String limitPackage;
    /**
     * 是否支持garena登录
     */
    public int garenaAccountFlag = 1;
    /**
     * 是否支持初代账号登录
     */
    public int fistAccountFlag = 1;
    /**
     * 是否支持google登录
     */
    public int googleAccountFlag = 1;

    /**
     * 根据下载信息构建加速bean
     */
    public static GameSpeedCCBean buildGameSpeedCCBeanByDownloadFileBean(DownloadFileBean bean, String newPackageName) {
        // packageName comes from the argument, not from the download record. bean.ext is read
        // without a check, so it must not be null. The booleans become 1/2 flags: isFakeSpeed true
        // gives fakeSpeedFlag 2, and googleFrameFlag 1 gives needGoogleGameFrame 2, while any
        // other value gives 1.
        GameSpeedCCBean speedBean = new GameSpeedCCBean();
        speedBean.gameId = bean.gameId;
        speedBean.name = bean.apkName;
        speedBean.icon = bean.iconUrl;
        speedBean.packageName = newPackageName;
        speedBean.regions = bean.regions;
        // Copied as is, so mGameAreaType must follow the 1 domestic / 2 overseas convention that
        // isOverSeaGame tests.
        speedBean.isDomestic = bean.ext.mGameAreaType;
        speedBean.noVersionNumberFlag = bean.ext.noVersionNumberFlag;
        speedBean.detailPageLink = bean.ext.detailPageLink;
        speedBean.ageGroup = bean.ext.ageGroup;
        speedBean.fakeSpeedFlag = bean.isFakeSpeed ? 2 : 1;
        speedBean.needGoogleGameFrame = bean.googleFrameFlag == 1 ? 2 : 1;

        // When parsing yields null, all six localization flags keep their default of 1, so
        // isSupportLocalization returns false.
        GameLocalizationBean localizationBean = JsonHelper.getInstance().parseObjectNullable(bean.ext.mGameLocalizationBean, GameLocalizationBean.class);
        if (localizationBean != null) {
            speedBean.sinicizationFlag  = localizationBean.sinicizationFlag;
            speedBean.limitPackageFlag  = localizationBean.limitPackageFlag;
            speedBean.limitPackage      = localizationBean.limitPackage;
            speedBean.garenaAccountFlag = localizationBean.garenaAccountFlag;
            speedBean.fistAccountFlag   = localizationBean.fistAccountFlag;
            speedBean.googleAccountFlag = localizationBean.googleAccountFlag;
        }

        return speedBean;
    }

    /**
     * 是否开启本地化
     */
    public boolean isSupportLocalization() {
        // Example: sinicizationFlag 2, limitPackageFlag 2, limitPackage "a.x,b.y" and packageName
        // "b.y" give true. If limitPackageFlag is anything but 2, the result is true without any
        // list check. An empty or null limitPackage under the limit gives false.
        if (sinicizationFlag == 2) {
            if (limitPackageFlag == 2) {
                if (!TextUtils.isEmpty(limitPackage)) {
                    // limitPackage 可包含多个逗号分隔的包名
                    List<String> packages = Arrays.asList(limitPackage.split(","));
                    return packages.contains(packageName);
                }
                return false;
            } else {
                return true;
            }
        }
        return false;
    }


    /**
     * Looks the package up only while nothing is cached and packageName is set. Any exception is
     * swallowed and null is returned, and because the field stays null the next call tries again.
     */
    private ApplicationInfo getApplicationInfo() {
        if (applicationInfo == null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo = InstalledAppManager.getInstance().getCachedPackageInfo(packageName);

                if (null != packageInfo) {
                    applicationInfo = packageInfo.applicationInfo;
                }
            } catch (Exception ignored) {
            }
        }
        return applicationInfo;
    }

    /**
     * 是否需要谷歌游戏框
     *
     * @return 是否需要谷歌游戏框
     */
    public boolean isNeedGoogleFrame() {
        // Only 2 means the frame is needed; the default 1 and any other value mean it is not.
        return this.needGoogleGameFrame == 2;
    }

    public boolean isFakeSpeed() {
        return this.fakeSpeedFlag == 2;
    }

    /**
     * 是否有两种加速模式
     */
    public boolean isHasTwoSwitchMode() {
        // True only for a switch game whose switch item offers both a Wi-Fi mode and a hotspot
        // mode.
        return isSwitchGame && mSwitchSpeedItemBean != null && mSwitchSpeedItemBean.hasWifiSpeed() && mSwitchSpeedItemBean.hasWifiHotSpotSpeed();
    }

    /**
     * 是否是海外游戏
     *
     * @return 是否是海外游戏
     */
    public boolean isOverSeaGame() {
        return this.isDomestic == 2;
    }

    public boolean isNoVersionNumberFlag() {
        // Returns true for 1, the value the field comment marks as "not shown".
        return this.noVersionNumberFlag == 1;
    }

    public boolean isOpenPlugin() {
        return OPEN_TYPE_PLUGIN == this.openType;
    }

    /**
     * 是否支持实名认证
     *
     * @return 是否支持实名认证
     */
    public boolean isSwitchRealNameAuth() {
        // A non-switch game always gets false; a switch game follows the remote config switch.
        return isSwitchGame ? ConfigManager.getInstance().isSwitchGameRealNameAuthEnabled() : false;
    }

    public int getAgeGroup() {
        return ageGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as one byte, 1 or 0. The two typed lists are rebuilt on read with the
     * CREATORs of GameSpeedCCMatchRule and RegionInfo. Every write here has a matching read at the
     * same position in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.packageName);
        dest.writeTypedList(this.mappingRule);
        dest.writeTypedList(this.regions);
        dest.writeParcelable(this.resourcePackage, flags);
        dest.writeInt(this.isDomestic);
        dest.writeInt(this.noVersionNumberFlag);
        dest.writeString(this.detailPageLink);
        dest.writeInt(this.ageGroup);
        dest.writeParcelable(this.applicationInfo, flags);
        dest.writeString(this.localGameId);
        dest.writeInt(this.mappingId);
        dest.writeByte(this.isLimitFree ? (byte) 1 : (byte) 0);
        dest.writeInt(this.fakeSpeedFlag);
        dest.writeInt(this.needGoogleGameFrame);
        dest.writeInt(this.assistId);
        dest.writeByte(this.isAssistPlugGame ? (byte) 1 : (byte) 0);
        dest.writeString(this.openUrl);
        dest.writeInt(this.openType);
        dest.writeString(this.gpmId);
        dest.writeInt(this.switchId);
        dest.writeByte(this.isSwitchGame ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mSwitchSpeedItemBean, flags);
        dest.writeInt(this.sinicizationFlag);
        dest.writeInt(this.limitPackageFlag);
        dest.writeString(this.limitPackage);
        dest.writeInt(this.garenaAccountFlag);
        dest.writeInt(this.fistAccountFlag);
        dest.writeInt(this.googleAccountFlag);
    }

    /**
     * Fills an already built instance rather than acting as a Parcel constructor, and reads in
     * exactly writeToParcel's order.
     */
    public void createFromParcel(Parcel in) {
        this.gameId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
        this.packageName = in.readString();
        this.mappingRule = in.createTypedArrayList(GameSpeedCCMatchRule.CREATOR);
        this.regions = in.createTypedArrayList(RegionInfo.CREATOR);
        this.resourcePackage = in.readParcelable(GameResourceBean.class.getClassLoader());
        this.isDomestic = in.readInt();
        this.noVersionNumberFlag = in.readInt();
        this.detailPageLink = in.readString();
        this.ageGroup = in.readInt();
        this.applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        this.localGameId = in.readString();
        this.mappingId = in.readInt();
        this.isLimitFree = in.readByte() != 0;
        this.fakeSpeedFlag = in.readInt();
        this.needGoogleGameFrame = in.readInt();
        this.assistId = in.readInt();
        this.isAssistPlugGame = in.readByte() != 0;
        this.openUrl = in.readString();
        this.openType = in.readInt();
        this.gpmId = in.readString();
        this.switchId = in.readInt();
        this.isSwitchGame = in.readByte() != 0;
        this.mSwitchSpeedItemBean = in.readParcelable(SwitchSpeedItemBean.class.getClassLoader());
        this.sinicizationFlag = in.readInt();
        this.limitPackageFlag = in.readInt();
        this.limitPackage = in.readString();
        this.garenaAccountFlag = in.readInt();
        this.fistAccountFlag = in.readInt();
        this.googleAccountFlag = in.readInt();
    }

    public GameSpeedCCBean() {
    }

    /**
     * Subclasses inherit this CREATOR, so a parcelled AssistPlugSpeedBean or SwitchSpeedBean comes
     * back as a plain GameSpeedCCBean; its isAssistPlugGame and isSwitchGame flags survive.
     */
    public static final Creator<GameSpeedCCBean> CREATOR = new Creator<GameSpeedCCBean>() {
        @Override
        public GameSpeedCCBean createFromParcel(Parcel source) {
            GameSpeedCCBean gameSpeedCCBean = new GameSpeedCCBean();
            gameSpeedCCBean.createFromParcel(source);
            return gameSpeedCCBean;
        }

        @Override
        public GameSpeedCCBean[] newArray(int size) {
            return new GameSpeedCCBean[size];
        }
    };

    public int getAssistId() {
        return assistId;
    }

    /**
     * A non-empty localGameId wins; for example, localGameId "L1" with gameId "9" gives "L1", and
     * a null or empty localGameId gives "9".
     */
    public String getGameId() {
        if (!TextUtils.isEmpty(localGameId))
            return localGameId;
        else
            return gameId;
    }

    /**
     * Caches the bitmap after the first success, drawing it from the app's PackageManager icon. If
     * the package is not installed it returns null and tries again on the next call.
     */
    public Bitmap getLocalIcon() {
        if (localIcon == null) {
            ApplicationInfo applicationInfo = getApplicationInfo();
            if (applicationInfo != null) {
                Drawable appIcon = applicationInfo.loadIcon(BoxApplication.instance.getPackageManager());
                localIcon = ImageLoader.drawableToBitmap(appIcon);
            }
        }
        return localIcon;
    }

    /**
     * A non-empty gpmId wins; otherwise the int is turned into text, so the default mappingId
     * gives "-1".
     */
    public String getMappingId() {
        if (!TextUtils.isEmpty(gpmId))
            return gpmId;
        return String.valueOf(mappingId);
    }

    public static class AssistPlugSpeedBean extends GameSpeedCCBean {
        /**
         * A null item gives an empty bean with isAssistPlugGame still false. Otherwise the numeric
         * gameId and gpmId are stored as strings.
         */
        public static AssistPlugSpeedBean buildBean(AssistPlugItemBean assist) {
            AssistPlugSpeedBean speedCCBean = new AssistPlugSpeedBean();
            if (assist == null)
                return speedCCBean;
            speedCCBean.isAssistPlugGame = true;
            speedCCBean.assistId = assist.id;
            speedCCBean.gameId = String.valueOf(assist.gameId);
            speedCCBean.name = assist.name;
            speedCCBean.packageName = assist.packageName;
            speedCCBean.icon = assist.icon;
            speedCCBean.openUrl = assist.url;
            speedCCBean.openType =assist.openType;
            speedCCBean.gpmId =String.valueOf(assist.gpmId);
            return speedCCBean;
        }
    }

    public static class SwitchSpeedBean extends GameSpeedCCBean {
        /**
         * A null item gives an empty bean with isSwitchGame false. The item's id fills both
         * switchId and gameId, so id 12 gives switchId 12 and gameId "12". The item itself is kept
         * for isHasTwoSwitchMode.
         */
        public static SwitchSpeedBean buildBean(SwitchSpeedItemBean switchBean) {
            SwitchSpeedBean speedCCBean = new SwitchSpeedBean();
            if (switchBean == null)
                return speedCCBean;
            speedCCBean.isSwitchGame = true;
            speedCCBean.switchId = switchBean.getId();
            speedCCBean.gameId = String.valueOf(switchBean.getId());
            speedCCBean.name = switchBean.getName();
            speedCCBean.packageName = switchBean.getPackageName();
            speedCCBean.icon = switchBean.getIcon();
            speedCCBean.regions = switchBean.getRegions();
            speedCCBean.mSwitchSpeedItemBean = switchBean;
            return speedCCBean;
        }
    }
}
