/*
 * Describes one version of a game: its type, file, dates, counts, links and per-version feature
 * flags. Helper methods turn versionType into yes/no checks and format the size, dates and counts
 * for display, and getDownUrl builds a link from the version id. When parceled, nullable Integer
 * fields are written with substitute numbers, so they come back non-null. vpn, googleFrame,
 * shopping, ad, network, releaseTime, the test times, reserveCount and sign are not parceled and
 * fall back to their initializers.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.format.DisplayUtils;
import app.time.TimeFormatter;
import break_.static_.else_.throw_.try_.constant.ApiUrls;
import app.util.DeviceInfo;
import app.util.FileUtils2;

import com.zenneto.app.bean.BaseBean;

/**
 * 版本基础信息
 */
public class VersionInfo extends BaseBean implements Parcelable {
    /**
     * APK文件 类型
     */
    public static final int FILE_TYPE_APK = 1;
    /**
     * CAPK文件 类型
     */
    public static final int FILE_TYPE_CAPK = 2;

    /**
     * 预约版
     */
    public static final int TYPE_RESERVE = 1;
    /**
     * 发布版
     */
    public static final int VERSION_TYPE_RELEASE = 2;
    /**
     * 测试版
     */
    public static final int VERSION_TYPE_TEST = 3;
    /**
     * google 商店
     */
    public static final int VERSION_TYPE_GOOGLE_BUY = 4;

    /**
     * google 商店 下载
     */
    public static final int VERSION_TYPE_GOOGLE_DOWN = 5;

    /**
     * 暂不支持下载
     */
    public static final int VERSION_TYPE_NO_SUPPORT_DOWNLOAD = 6;


    /**
     * 看版本+游戏 是否需要
     * 0：无需显示
     * 1：显示标签
     * 2：当前游戏无该标签
     */
    public static final int TYPE_FLAG_NO_NEED = 0;

    /**
     * These values share the 0/1/2 meaning given for TYPE_FLAG_NO_NEED above.
     */
    public static final int TYPE_FLAG_HAS = 1;
    public static final int TYPE_FLAG_NONE = 2;

    /**
     * These feature flags default to TYPE_FLAG_NONE (2), so the feature counts as absent until the
     * data sets it.
     */
    public Integer vpn = TYPE_FLAG_NONE;//是否支持VPN
    public Integer googleFrame = TYPE_FLAG_NONE;//是否支持谷歌框架
    public Integer shopping = TYPE_FLAG_NONE;//是否支持购物商城
    public Integer ad = TYPE_FLAG_NONE;//是否展示广告

    public Integer network = TYPE_FLAG_NONE;
    /**
     * Starts as null, but the parcel writes null as 0 and reads back 0, so after a round trip it
     * is 0 rather than null. topicId and forwardCommentArea behave the same way.
     */
    public Integer auxiliaryToolId;

    /**
     * 创建时间
     */
    public long createTime = 0L;
    /**
     * 版本下载次数
     */
    public long downloadCount = 0L;
    /**
     * 版本所属的游戏的id
     */
    public int gameId = 0;
    /**
     * 版本图标
     */
    public String icon = "";
    /**
     * 版本id
     */
    public int id = 0;
    /**
     * 版本语言
     */
    public String lang = "";
    /**
     * 版本更新时间
     */
    public long updateTime = 0L;
    /**
     * 版本发布时间
     */
    public long releaseTime = 0L;
    /**
     * 版本预约的总人数
     */
    public int bespeakCount = 0;
    /**
     * 预约时间
     */
    public long bespeakTime = 0L;
    /**
     * 预约时间文案，不为空时优先显示
     */
    public String newBespeakTime = "";
    /**
     * 测试结束时间
     */
    public long testEndTime = 0L;
    /**
     * 测试开始时间
     */
    public long testStartTime = 0L;
    /**
     * 版本的名字
     */
    public String versionName = "";
    /**
     * 版本更新次数
     */
    public int versionCode = 0;
    /**
     * 版本的当前状态，1：预约，2：正式，3：测试，4：google 购买，5：google 下载，6：暂不支持下载
     */
    public int versionType = 0;
    /**
     * 文件的大小
     */
    public long fileSize = 1L;
    /**
     * 游戏的版本更新
     */
    public String updateLog = "";
    /**
     * 游戏的版本标签
     */
    public String versionTags = "";


    /**
     * 预约数
     */
    public int reserveCount = 0;
    /**
     * 文件类型   1 apk 2 capk
     */
    public int fileType = FILE_TYPE_APK;
    /**
     * 内部跳转链接
     */
    public String innerLink;
    /**
     * 话题id
     */
    public Integer topicId;

    public String outLink;
    public Integer forwardCommentArea;

    public Integer icpLwbaState;//ICP 备案状态


    /**
     * apk所需要适配的平台， 如cpu型号，64位等等
     */
    public String adapterInfo = "";

    /**
     * apk的签名
     */
    public String sign = "";

    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel in) {
            return new VersionInfo(in);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };

    public VersionInfo() {
        super();
    }




    @Override
    public boolean equals(Object obj) {
        // Versions are equal when their ids match; no other field is compared.
        if (obj instanceof VersionInfo) {
            return ((VersionInfo) obj).id == id;
        }
        return super.equals(obj);
    }

    /**
     * 是否预约版
     *
     * @return Boolean
     */
    public boolean isReserve() {
        // Each of these checks compares versionType with one constant, so the default 0 matches
        // none of them.
        return TYPE_RESERVE == versionType;
    }

    /**
     * 是否正式版本
     *
     * @return Boolean
     */
    public boolean isRelease() {
        return VERSION_TYPE_RELEASE == versionType;
    }

    /**
     * 是否测试版
     *
     * @return Boolean
     */
    public boolean isTest() {
        return VERSION_TYPE_TEST == versionType;
    }


    /**
     * 是否支持google商店购买
     *
     * @return Boolean
     */
    public boolean isSupportGoogleBuy() {
        return VERSION_TYPE_GOOGLE_BUY == versionType;
    }

    /**
     * 是否支持google商店 下载
     *
     * @return Boolean
     */
    public boolean isSupportGoogleDown() {
        return VERSION_TYPE_GOOGLE_DOWN == versionType;
    }

    /**
     * 是否暂不支持下载
     *
     * @return Boolean
     */
    public boolean isNoSupportDownload() {
        return VERSION_TYPE_NO_SUPPORT_DOWNLOAD == versionType;
    }


    /**
     * 获取版本大小
     *
     * @return String
     */
    public String getSize() {
        // fileSize starts at 1 rather than 0, so an unset size is formatted from 1.
        return FileUtils2.formatSize(fileSize);
    }


    public String getUpdateTimes() {
        // For a reserve version (type 1) this shows the bespeak text; for every other type it
        // formats createTime, not updateTime.
        return TYPE_RESERVE == versionType ? getBespeakTimes() : TimeFormatter.getInstance().formatDate(createTime);
    }

    public String getBespeakTimes() {
        // A non-empty newBespeakTime wins over the timestamp. A null or empty value falls back to
        // formatting bespeakTime.
        return TextUtils.isEmpty(newBespeakTime) ? TimeFormatter.formatMonthDayStart(bespeakTime) : newBespeakTime;
    }

    /**
     * 获取预约数
     *
     * @return StringBuilder
     */
    public CharSequence getReserveCount() {
        // An empty result for zero lets callers append the value unconditionally. Otherwise the
        // text is " / ", the formatted count and "人预约".
        if (reserveCount == 0) {
            return "";
        }
        return new StringBuilder().append(" / ").append(DisplayUtils.getInstance().formatCount(reserveCount))
                .append("人预约");
    }

    /**
     * 获取下载数
     *
     * @return StringBuilder
     */
    public CharSequence getDownloadCounts() {
        if (downloadCount == 0) {
            return "";
        }
        // The long count is cast to int before formatting, so only its low 32 bits reach
        // formatCount. A zero count returns an empty string, just as getReserveCount does.
        return new StringBuilder().append(" / ").append(DisplayUtils.getInstance().formatCount((int) downloadCount))
                .append("人下载");
    }

    /**
     * 评论区是否前置
     */
    public boolean isCommentTop() {
        // The null check comes first so that unboxing never sees null; only the value 1 puts the
        // comment area first.
        return forwardCommentArea != null && forwardCommentArea == 1;
    }


    /**
     * 版本的名称
     */
    public String getVersionName() {
        return DeviceInfo.formatVersion(versionName);
    }

    /**
     * 获取下载地址
     */
    public String getDownUrl() {
        // The version id is appended as decimal text to the base download address, so id 42 ends
        // the URL with "42".
        return ApiUrls.getDownloadApkUrl() + id;
    }

    public int getIcpLwbaState() {
        // A missing state is treated as 1, the same substitute that writeToParcel writes for null.
        if (icpLwbaState == null) {
            return 1;
        }
        return icpLwbaState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in VersionInfo(Parcel). Null Integer fields are written
        // as 0, except icpLwbaState, which is written as 1.
        dest.writeLong(createTime);
        dest.writeLong(downloadCount);
        dest.writeInt(gameId);
        dest.writeString(icon);
        dest.writeInt(id);
        dest.writeString(lang);
        dest.writeLong(updateTime);
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeInt(versionType);
        dest.writeLong(fileSize);
        dest.writeString(adapterInfo);
        dest.writeString(updateLog);
        dest.writeString(versionTags);
        dest.writeInt(fileType);
        dest.writeInt(bespeakCount);
        dest.writeLong(bespeakTime);
        dest.writeString(newBespeakTime);
        dest.writeInt(auxiliaryToolId == null ? 0 : auxiliaryToolId);
        dest.writeInt(topicId == null ? 0 : topicId);
        dest.writeString(innerLink);
        dest.writeString(outLink);
        dest.writeInt(forwardCommentArea == null ? 0 : forwardCommentArea);
        dest.writeInt(icpLwbaState == null ? 1 : icpLwbaState);
    }

    /**
     * Parcelable序列化
     **/
    public VersionInfo(Parcel in) {
        // Reads in the write order. The Integer fields are autoboxed from ints, so none of them is
        // null afterward, while unparceled fields keep their initializer values.
        createTime = in.readLong();
        downloadCount = in.readLong();
        gameId = in.readInt();
        icon = in.readString();
        id = in.readInt();
        lang = in.readString();
        updateTime = in.readLong();
        versionName = in.readString();
        versionCode = in.readInt();
        versionType = in.readInt();
        fileSize = in.readLong();
        adapterInfo = in.readString();
        updateLog = in.readString();
        versionTags = in.readString();
        fileType = in.readInt();
        bespeakCount = in.readInt();
        bespeakTime = in.readLong();
        newBespeakTime = in.readString();
        auxiliaryToolId = in.readInt();
        topicId = in.readInt();
        innerLink = in.readString();
        outLink = in.readString();
        forwardCommentArea = in.readInt();
        icpLwbaState = in.readInt();
    }
}
