/*
 * Holds details of one application package, mostly derived lazily from an Android PackageInfo.
 * Getters for package name, permissions, target SDK and icon read packageInfo rather than the
 * public fields of the same meaning. getIcon and getPath cache what they compute. getUri picks a
 * package or file URI by cloneMode, and only some fields cross a Parcel, in one fixed order.
 */
package com.zenneto.app.bean.common;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.service.DownloadHelper;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfoAndTagBean;

import java.io.File;

public class ApkInfoBean extends BaseBean implements Parcelable {
    public String sign = "签名";

    public CharSequence mSequence = "";
    public long mFileLength = 0;

    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_TITLE = 1;

    public int mType = TYPE_CONTENT;

    public PackageInfo packageInfo = null;

    //应用图标
    public Drawable icon;

    public String packageName;

    public CharSequence name;

    public int targetSdkVersion;

    //是否支持64位执行
    public boolean for64bit;

    public boolean notExtract;

    public String[] requestedPermissions;

    //应用程序在手机端的真实路径
    public String path;

    //克隆数
    public int cloneCount;

    public String signature = null;

    public GameInfoAndTagBean mTagBean = null;
    public String letter = "";


    public ApkInfoBean() {
    }

    /**
     * Returns DownloadHelper's status for the package name, not the cloneCount field; 0 when
     * packageInfo is null.
     */
    public int getCloneCount() {
        if (packageInfo != null) {
            return DownloadHelper.getInstance().getStatus(packageInfo.packageName);
        }
        return 0;
    }

    /**
     * Serves the cached icon if set, otherwise loads the application icon and then the logo,
     * storing whichever loads first into icon.
     */
    public Drawable getIcon() {
        if (icon != null) {
            return icon;
        }
        if (packageInfo != null) {
            try {
                // A resource id of 0 means none is declared, so only positive ids are loaded; a
                // failed load is printed and the logo is tried next.
                if (packageInfo.applicationInfo.icon > 0) {
                    return icon = packageInfo.applicationInfo.loadIcon(BoxApplication.instance.getPackageManager());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //图标不可用时回退到logo
            try {
                if (packageInfo.applicationInfo.logo > 0) {
                    return icon = packageInfo.applicationInfo.loadLogo(BoxApplication.instance.getPackageManager());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Null here when neither loaded, so callers must accept a null Drawable; the next call
        // tries again.
        return icon;
    }

    public boolean isFor64bit() {
        return for64bit;
    }

    public void setFor64bit(boolean for64bit) {
        this.for64bit = for64bit;
    }

    /**
     * Without packageInfo this gives an empty string; the packageName field is never read.
     */
    public String getPackageName() {
        if (packageInfo != null) {
            return packageInfo.packageName;
        }
        return "";
    }

    public String[] getRequestedPermissions() {
        if (packageInfo != null) {
            return packageInfo.requestedPermissions;
        }
        return null;
    }

    public int getTargetSdkVersion() {
        if (packageInfo != null) {
            return packageInfo.applicationInfo.targetSdkVersion;
        }
        return 0;
    }

    public boolean isNotExtract() {
        return notExtract;
    }

    public void setNotExtract(boolean notExtract) {
        this.notExtract = notExtract;
    }

    /**
     * A non-empty path is returned as cached; otherwise it is derived from packageInfo and stored,
     * so a later change to packageInfo does not refresh it.
     */
    public String getPath() {
        if (!TextUtils.isEmpty(path)) {
            return path;
        }
        if (packageInfo != null) {
            // publicSourceDir is used unless null, then sourceDir; if still empty,
            // DownloadHelper's stored file path for the package is used. Without packageInfo the
            // method may return null or an empty string.
            path = packageInfo.applicationInfo.publicSourceDir == null ? packageInfo.applicationInfo.sourceDir : packageInfo.applicationInfo.publicSourceDir;

            if (TextUtils.isEmpty(path)) {
                path = DownloadHelper.getInstance().getFilePath(packageInfo.packageName);
            }
        }
        return path;
    }

    public boolean archiveFlag = false;

    public boolean cloneMode = true;

    public void setCloneMode(boolean cloneMode) {
        this.cloneMode = cloneMode;
    }

    /**
     * With cloneMode, the default, the URI is "package:" plus the package name, e.g.
     * package:com.example.game; otherwise it wraps getPath, which must then be non-null because
     * File rejects a null path.
     */
    public Uri getUri() {
        if (cloneMode) {
            return Uri.parse("package:" + getPackageName());
        } else {
            return Uri.fromFile(new File(getPath()));
        }
    }

    @Override
    public String toString() {
        if (packageInfo == null) {
            return "";
        }
        return packageInfo.packageName;
    }

    public int position = -1;

    /**
     * Writes sign, length, type, packageInfo, tag bean, letter and position; the Parcel
     * constructor must read them back in exactly this order or every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeLong(mFileLength);
        dest.writeInt(mType);
        dest.writeParcelable(packageInfo, flags);
        dest.writeParcelable(mTagBean, flags);
        dest.writeString(letter);
        dest.writeInt(position);
    }

    /**
     * Fields outside the parceled set, such as icon, path, name and cloneMode, fall back to their
     * initializers, so icon and path are rebuilt lazily from packageInfo.
     */
    public ApkInfoBean(Parcel parcel) {
        this.sign = parcel.readString();
        this.mFileLength = parcel.readLong();
        this.mType = parcel.readInt();
        this.packageInfo = parcel.readParcelable(PackageInfo.class.getClassLoader());
        this.mTagBean = parcel.readParcelable(GameInfoAndTagBean.class.getClassLoader());
        this.letter = parcel.readString();
        this.position = parcel.readInt();
    }

    public static final Parcelable.Creator<ApkInfoBean> CREATOR = new Parcelable.Creator<ApkInfoBean>() {

        @Override
        public ApkInfoBean createFromParcel(Parcel source) {
            return new ApkInfoBean(source);
        }

        @Override
        public ApkInfoBean[] newArray(int size) {
            return new ApkInfoBean[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

}
