/*
 * Describes one APK download and its progress: the source url, the local savePath, bytes done and
 * total, a bit-flag status, version data, and extra game metadata held in the GameVersionInfo ext.
 * Static factories fill it from a GameInfo plus a VersionInfo, from explicit ids, from an app
 * update bean, from game helper arguments, or from a speed item. The speed-item factory caches its
 * result on the item. The factories derive savePath through CacheFileManager and seed currentBytes
 * from any file already there. The bean is Parcelable, written and read in one fixed field order.
 */
package com.zenneto.app.network.download;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.service.net.download.GameVersionInfo;
import app.common.service.ui.InstalledAppManager;
import app.format.CacheFileManager;
import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameLocalizationBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.VersionInfo;
import com.zenneto.app.bean.game.speed.GameHelperItemBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;
import com.zenneto.app.bean.settings.GameBoxUpdateBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFileBean extends BaseBean implements Parcelable {

    /**
     * Status values are bit flags: IDE 1, RUNNING 4, WAIT 8, PAUSE 16, FAIL 32, CANCEL 64, SUCCESS
     * 128, NONE 256, NOT_INSTALLED 512. Some are combinations, so equality tests and bit tests
     * give different answers. OPEN is 128|1 = 129 and UPDATE is 128|2 = 130, so both carry the
     * SUCCESS bit. NO_SUPPORT is 256|1 = 257.
     */
    public static final int TYPE_DOWN_IDE = 1;                // 空闲

    public static final int TYPE_DOWN_RUNNING = 1 << 2;       // 运行中

    public static final int TYPE_DOWN_WAIT = 1 << 3;          // 等待

    public static final int TYPE_DOWN_PAUSE = 1 << 4;         // 暂停

    public static final int TYPE_DOWN_FAIL = 1 << 5;          // 下载失败

    public static final int TYPE_DOWN_CANCEL = 1 << 6;        // 下载取消

    public static final int TYPE_DOWN_NONE = 1 << 8;          // 无法安装

    public static final int TYPE_DOWN_NO_SUPPORT = 1 << 8 | TYPE_DOWN_IDE; // 不支持此类文件

    public static final int TYPE_DOWN_NOT_INSTALLED = 1 << 9;   // 下载后等待安装

    public static final int TYPE_DOWN_SUCCESS = 1 << 7;       // 下载成功，未安装，点击安装

    public static final int TYPE_DOWN_OPEN = 1 << 7 | TYPE_DOWN_IDE; // 已安装，点击打开

    /**
     * Bit value 2 appears only inside this combination, never as a status of its own.
     */
    public static final int TYPE_DOWN_UPDATE = 1 << 1 | TYPE_DOWN_SUCCESS; // 已安装，点击更新

    /**
     * Static counters shared by all instances, starting at zero. Nothing in this class changes
     * them.
     */
    public static int DOWN_COUNT_ING = 0;      // 下载中

    public static int DOWN_COUNT_ED = 0;      // 已完成

    /**
     * Extra version and game metadata that the factories write into. It is parceled with the bean
     * and replaced by reference in updateData.
     */
    public GameVersionInfo ext = new GameVersionInfo();

    /**
     * Fields marked serialize = false are skipped when fastjson serializes the bean. These three
     * are also not parceled, nor are notice, mLowVersion, mIsNeedLogin, regions, googleFrameFlag
     * or isFakeSpeed. All of them revert to their defaults in a bean rebuilt from a Parcel.
     */
    @JSONField(serialize = false)
    public GameHelperItemBean gameHelperItemBean;

    @JSONField(serialize = false)
    public boolean isUseLocalRegion;

    @JSONField(serialize = false)
    public boolean commentTop;

    public String gameId;

    public String url;

    public String iconUrl;

    public String savePath;

    public String pkgName;

    public String apkName;

    public String errorMsg;

    public String notice;

    public long currentBytes;

    /**
     * Defaults to 1 rather than 0. getTotalBytes also substitutes 1 when this is 0.
     */
    public long totalBytes = 1;

    /**
     * -1 means not set yet. No factory sets startTime or completeTime.
     */
    public long startTime = -1;

    public long completeTime = -1;

    public int status = TYPE_DOWN_IDE;

    public long speed;

    public boolean mLowVersion;

    /**
     * True by default. Only the app update factory clears it.
     */
    public boolean mIsNeedLogin = true;

    public int versionCode;

    public String versionName;

    public List<RegionInfo> regions = new ArrayList<>();//游戏区服列表

    /**
     * Defaults to 1. Only the GameInfo factory copies a value in, and it survives parceling.
     */
    public int speedSpecialTipFlag = 1;//提示显示flag

    public String speedSpecialTip;//提示内容

    public int googleFrameFlag = 0;

    public boolean isFakeSpeed = false;


    /**
     * 通过 instance构建下载实体类
     */
    public static DownloadFileBean buildDownloadFileBean(GameInfo instance) {
        // Passes a null version, so the two-argument factory reads instance.versionInfo directly.
        // That field must therefore be non-null.
        return buildDownloadFileBean(instance, null);
    }

    /**
     * Builds a bean for an app update, with an empty icon and no login requirement. savePath comes
     * from getApkPath rather than the typed variant the other factories use. gameId and
     * ext.versionId both come from bean.id, and ext.realPackageName keeps its GameVersionInfo
     * default.
     */
    public static DownloadFileBean buildDownloadFileBeanByAppUpdateBean(GameBoxUpdateBean bean) {

        DownloadFileBean fileBean = new DownloadFileBean();
        fileBean.gameId = String.valueOf(bean.id);
        fileBean.url = bean.downloadUrl;
        fileBean.iconUrl = "";
        fileBean.pkgName = bean.packageName;
        fileBean.apkName = bean.name;
        fileBean.versionCode = bean.versionCode;
        fileBean.versionName = bean.getVersionName();
        // The path depends on pkgName and versionName, so both must be assigned before this line.
        fileBean.savePath = CacheFileManager.getInstance().getApkPath(fileBean.pkgName, fileBean.versionName);
        // File.length() returns 0 when nothing exists at the path. A fresh download therefore
        // starts at 0, while a partial file resumes from its current size.
        fileBean.currentBytes = new File(fileBean.savePath).length();
        fileBean.totalBytes = bean.fileSize;
        fileBean.mIsNeedLogin = false;
        fileBean.ext.versionId = bean.id;
        fileBean.ext.icpLwbaState = 0;
        return fileBean;

    }

    /**
     * 获取游戏助手项目
     */
    public static DownloadFileBean buildDownloadFileBeanByGameHelper(String gameId, String packageName, String downloadUrl, String versionName) {

        DownloadFileBean fileBean = new DownloadFileBean();
        fileBean.gameId = gameId;
        fileBean.url = downloadUrl;
        fileBean.pkgName = packageName;
        fileBean.apkName = "游戏助手";

        // versionCode is parsed from versionName. "12" becomes 12, while a non-numeric name such
        // as "1.2" throws and leaves versionCode at 0.
        try {
            fileBean.versionCode = Integer.parseInt(versionName);
        } catch (Exception e) {
            // 不处理
        }

        fileBean.versionName = versionName;
        // Uses file type 1, which matches the ext.fileType set below. totalBytes is never assigned
        // here and stays at 1.
        fileBean.savePath = CacheFileManager.getInstance().getApkPathWithType(fileBean.pkgName, fileBean.versionName, 1);
        fileBean.currentBytes = new File(fileBean.savePath).length();
        fileBean.ext.realPackageName = packageName;
        fileBean.ext.isAzq = 0;
        fileBean.ext.isBoosterGame = 0;
        fileBean.ext.fileType = 1;

        return fileBean;
    }

    /**
     * 根据加速项构建实体类数据
     */
    public static DownloadFileBean buildDownloadFileBeanByGameSpeedItemBean(GameSpeedItemBean itemBean) {

        // Builds only once per item. The result is cached on itemBean.mDownloadFileBean and
        // returned unchanged on later calls, even if the item's fields have changed since.
        if (itemBean.mDownloadFileBean == null) {

            DownloadFileBean fileBean = new DownloadFileBean();
            fileBean.pkgName = itemBean.packageName;
            fileBean.ext.realPackageName = itemBean.packageName;
            // The name starts as the installed app's name and is overwritten by speedGame.name
            // when speedGame is present.
            fileBean.apkName = InstalledAppManager.getInstance().getAppName(itemBean.packageName);

            if (itemBean.speedGame != null) {
                fileBean.apkName = itemBean.speedGame.name;
                // realPackageName keeps itemBean.packageName unless speedGame supplies a non-empty
                // package name.
                if (!TextUtils.isEmpty(itemBean.speedGame.packageName)) {
                    fileBean.ext.realPackageName = itemBean.speedGame.packageName;
                }
                fileBean.ext.mGameAreaType = itemBean.speedGame.isDomestic;
                fileBean.ext.noVersionNumberFlag = itemBean.speedGame.noVersionNumberFlag;
                fileBean.ext.detailPageLink = itemBean.speedGame.detailPageLink;
                fileBean.ext.ageGroup = itemBean.speedGame.ageGroup;
                JsonHelper jsonHelper = JsonHelper.getInstance();
                GameLocalizationBean gameLocalizationBean = GameLocalizationBean.getGameLocalizationBean(itemBean.speedGame);
                fileBean.ext.mGameLocalizationBean = jsonHelper.toJson(gameLocalizationBean);
            }

            // Without localGame, gameId, url and savePath stay null, currentBytes stays 0 and
            // totalBytes stays 1.
            if (itemBean.localGame != null) {
                fileBean.gameId = String.valueOf(itemBean.localGame.gameId);
                fileBean.url = itemBean.localGame.getDownUrl();
                fileBean.iconUrl = itemBean.localGame.icon;
                fileBean.versionCode = itemBean.localGame.versionCode;
                fileBean.versionName = itemBean.localGame.getVersionName();
                fileBean.totalBytes = itemBean.localGame.fileSize;
                fileBean.ext.versionId = itemBean.localGame.versionId;
                fileBean.ext.versionType = itemBean.localGame.versionType;
                fileBean.ext.signature = itemBean.localGame.sign;
                // savePath is keyed by pkgName, not by ext.realPackageName, which may differ.
                fileBean.savePath = CacheFileManager.getInstance().getApkPathWithType(fileBean.pkgName, fileBean.versionName, itemBean.localGame.versionFileType);
                fileBean.currentBytes = new File(fileBean.savePath).length();
                fileBean.ext.icpLwbaState = itemBean.getIcpLwbaState();
            }

            // Set on every bean built here, whatever speedGame and localGame hold.
            fileBean.ext.isBoosterGame = 2;//是加速游戏

            itemBean.mDownloadFileBean = fileBean;

        }

        return itemBean.mDownloadFileBean;

    }

    public long getTotalBytes() {
        // Never returns 0, so callers can use it as a divisor. With totalBytes 0, it returns 1,
        // and 0 bytes done gives progress 0/1. Negative values pass through unchanged.
        return totalBytes == 0 ? 1 : totalBytes;
    }

    /**
     * 是否是加速游戏
     */
    public boolean isSpeed() {
        // Returns false when ext is null, for example after updateData copied a null ext from
        // another bean.
        return ext != null && ext.isBoosterGame();
    }

    public static final Parcelable.Creator<DownloadFileBean> CREATOR = new Parcelable.Creator<DownloadFileBean>() {

        // Starts from a default bean, so every field that readFromParcel skips keeps its initial
        // value.
        public DownloadFileBean createFromParcel(Parcel in) {
            DownloadFileBean app = new DownloadFileBean();
            app.readFromParcel(in);
            return app;
        }

        public DownloadFileBean[] newArray(int size) {
            return new DownloadFileBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parceled data holds no file descriptors.
        return 0;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. ext is read in the middle
     * through GameVersionInfo.CREATOR, so its layout must match ext.writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        gameId = in.readString();
        url = in.readString();
        iconUrl = in.readString();
        savePath = in.readString();
        pkgName = in.readString();
        apkName = in.readString();
        errorMsg = in.readString();
        currentBytes = in.readLong();
        totalBytes = in.readLong();
        startTime = in.readLong();
        completeTime = in.readLong();
        status = in.readInt();
        speed = in.readLong();
        versionCode = in.readInt();
        versionName = in.readString();
        ext = GameVersionInfo.CREATOR.createFromParcel(in);
        speedSpecialTipFlag = in.readInt();
        speedSpecialTip = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gameId);
        dest.writeString(url);
        dest.writeString(iconUrl);
        dest.writeString(savePath);
        dest.writeString(pkgName);
        dest.writeString(apkName);
        dest.writeString(errorMsg);
        dest.writeLong(currentBytes);
        dest.writeLong(totalBytes);
        dest.writeLong(startTime);
        dest.writeLong(completeTime);
        dest.writeInt(status);
        dest.writeLong(speed);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        // Calls straight into ext, which relies on ext being non-null. The field initializer sets
        // it, but updateData can replace it.
        ext.writeToParcel(dest, flags);
        dest.writeInt(speedSpecialTipFlag);
        dest.writeString(speedSpecialTip);
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        // For apkName "Foo", pkgName "com.a", realPackageName "com.b" and 512 bytes, this gives
        // "Foo >>> com.a >>> com.b >>> 512".
        return apkName + " >>> " + pkgName + " >>> " + ext.realPackageName + " >>> " + currentBytes;
    }

    /**
     * Copies only progress state (bytes, status, speed, error) and the ext reference from another
     * bean. Identity, path and version fields stay as they are. ext becomes shared rather than
     * copied, so a later change made through either bean shows in both.
     */
    public void updateData(DownloadFileBean dfb) {
        currentBytes = dfb.currentBytes;
        totalBytes = dfb.totalBytes;
        ext = dfb.ext;
        status = dfb.status;
        speed = dfb.speed;
        errorMsg = dfb.errorMsg;
    }

    /**
     * 通过 instance,特定版本构建下载实体类
     */
    public static DownloadFileBean buildDownloadFileBean(GameInfo instance, VersionInfo mVersionInfoLocal) {

        DownloadFileBean bean = new DownloadFileBean();

        // A null version falls back to the game's current versionInfo.
        if (mVersionInfoLocal == null) {
            mVersionInfoLocal = instance.versionInfo;
        }


        bean.gameHelperItemBean = GameHelperItemBean.newInstance(mVersionInfoLocal);
        bean.commentTop = mVersionInfoLocal.isCommentTop();
        bean.gameId = String.valueOf(instance.id);
        // Version-specific values (url, icon, version numbers, size, file type, version id, sign)
        // come from the VersionInfo. Game-level values come from GameInfo, so a caller can target
        // any version of the game.
        bean.url = mVersionInfoLocal.getDownUrl();
        bean.iconUrl = mVersionInfoLocal.icon;
        bean.pkgName = instance.packageName;
        bean.apkName = instance.name;
        bean.versionCode = mVersionInfoLocal.versionCode;
        bean.versionName = mVersionInfoLocal.getVersionName();
        bean.savePath = CacheFileManager.getInstance().getApkPathWithType(bean.pkgName, bean.versionName, mVersionInfoLocal.fileType);
        bean.currentBytes = new File(bean.savePath).length();
        bean.totalBytes = mVersionInfoLocal.fileSize;
        bean.ext.versionId = mVersionInfoLocal.id;
        bean.ext.versionType = mVersionInfoLocal.versionType;
        bean.ext.signature = mVersionInfoLocal.sign;
        bean.ext.realPackageName = instance.realPackageName;
        bean.ext.isAzq = instance.isAzq;
        bean.ext.isBoosterGame = instance.isBoosterGame;
        bean.ext.fileType = mVersionInfoLocal.fileType;
        bean.ext.isSupportVa = instance.isSupportVa;
        bean.ext.mGameAreaType = instance.isDomestic;
        bean.ext.noVersionNumberFlag = instance.noVersionNumberFlag;
        bean.ext.detailPageLink = instance.detailPageLink;
        bean.ext.ageGroup = instance.ageGroup;
        bean.ext.mThirdWebsite = instance.thirdWebsite;
        JsonHelper jsonHelper = JsonHelper.getInstance();
        GameLocalizationBean gameLocalizationBean = GameLocalizationBean.getGameLocalizationBean(instance);
        // The localization data is stored in ext as JSON text produced by JsonHelper, not as an
        // object.
        bean.ext.mGameLocalizationBean = jsonHelper.toJson(gameLocalizationBean);
        bean.ext.icpLwbaState = mVersionInfoLocal.getIcpLwbaState();

        bean.speedSpecialTip = instance.speedSpecialTip;
        bean.speedSpecialTipFlag = instance.speedSpecialTipFlag;

        bean.googleFrameFlag = mVersionInfoLocal.googleFrame;
        bean.isFakeSpeed = instance.isFakeSpeed();

        return bean;
    }

    /**
     * 通过 信息构建下载实体类
     */
    public static DownloadFileBean buildDownloadFileBean(String id, String pkg, String name, VersionInfo instance) {

        // Maps the VersionInfo the same way as the GameInfo factory, but takes the id, package and
        // name from the caller. realPackageName equals pkg, and isAzq and isBoosterGame are 0.
        // speedSpecialTip, speedSpecialTipFlag, googleFrameFlag and isFakeSpeed keep their
        // defaults (null, 1, 0, false).
        DownloadFileBean bean = new DownloadFileBean();
        bean.gameHelperItemBean = GameHelperItemBean.newInstance(instance);
        bean.commentTop = instance.isCommentTop();
        bean.gameId = id;
        bean.url = instance.getDownUrl();
        bean.iconUrl = instance.icon;
        bean.pkgName = pkg;
        bean.apkName = name;
        bean.versionCode = instance.versionCode;
        bean.versionName = instance.getVersionName();
        bean.savePath = CacheFileManager.getInstance().getApkPathWithType(bean.pkgName, bean.versionName, instance.fileType);
        bean.currentBytes = new File(bean.savePath).length();
        bean.totalBytes = instance.fileSize;
        bean.ext.versionId = instance.id;
        bean.ext.versionType = instance.versionType;
        bean.ext.signature = instance.sign;
        bean.ext.realPackageName = pkg;
        bean.ext.isAzq = 0;
        bean.ext.isBoosterGame = 0;
        bean.ext.fileType = instance.fileType;
        bean.ext.icpLwbaState = instance.getIcpLwbaState();
        return bean;
    }

}
