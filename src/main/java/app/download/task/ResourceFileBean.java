/*
 * Holds one downloadable resource's identity, paths, progress, timing, status and version, and
 * passes between components as a Parcelable. Instances are built from a GameSpeedItemBean's
 * resource, refreshed in place from another bean's progress fields, and written and read field by
 * field in one fixed order.
 */
package app.download.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.game.speed.GameResourceBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

import app.format.CacheFileManager;

/**
 * Introduction: 保存文件下载 资源信息
 */
public class ResourceFileBean implements Parcelable {

    public String gameId;
    public String url;//下载地址
    public String iconUrl;
    public String unzipPath;//解压路径
    public String savePath;//下载路径
    public String pkgName;//包名
    public String resourceName;
    public String resourceId;
    public String errorMsg;

    public long currentBytes = 0; // 当前已下载字节数
    /**
     * Starts at 1 rather than 0, so the total is nonzero before the real size is set.
     */
    public long totalBytes = 1;  // 文件总大小



    public long startTime = -1;     // 开始下载时间
    public long completeTime = -1;
    public long updateTime = -1;    // 更新时间


    /**
     * 下载状态
     */
    public int status = 1;

    /**
     * 下载速度
     */
    public long speed = 0;


    public int versionCode = 0;//资源版本号
    public String versionName = "";//资源版本名称
    /**
     * Created eagerly so that icpLwbaState can be set without a null check. updateData and the
     * Parcel constructor replace this object.
     */
    public ResourceExtBean resourceExtBean = new ResourceExtBean();

    /**
     * Each value is a single bit except TYPE_DOWN_INSTALLED, which is 0x80 + 0x1 = 0x81, so 0x81 &
     * TYPE_DOWN_SUCCESS is nonzero and a bit test for success also matches installed. The default
     * status of 1 equals TYPE_DOWN_IDE.
     */
    public static final int
            TYPE_DOWN_IDE = 0x1,
            TYPE_DOWN_RUNNING = 0x4,
            TYPE_DOWN_WAIT = 0x8,
            TYPE_DOWN_PAUSE = 0x10,
            TYPE_DOWN_FAIL = 0x20,
            TYPE_DOWN_CANCEL = 0x40,
            TYPE_DOWN_SUCCESS = 0x80,
            TYPE_DOWN_INSTALLED = TYPE_DOWN_SUCCESS + 0x1,
            TYPE_DOWN_NONE = 0x100,
            TYPE_DOWN_UPDATE = 0x200;//更新提示

    /**
     * Returns null when the item has no resource bean. Otherwise it copies the id, url, package,
     * unzip dir, size and version, and derives savePath from the package name through
     * CacheFileManager's temp path. It also records icpLwbaState in the extension bean. Numeric
     * ids become strings, so an id of 7 is stored as "7".
     */
    public static ResourceFileBean buildResourceFileBeanByGameSpeedItemBean(GameSpeedItemBean speedItemBean, int icpLwbaState) {
        ResourceFileBean resourceFileBean = null;
        if (speedItemBean.getGameResourceBean() != null) {
            GameResourceBean downloadResourceBean = speedItemBean.getGameResourceBean();
            resourceFileBean = new ResourceFileBean();
            resourceFileBean.gameId = String.valueOf(downloadResourceBean.gameId);
            resourceFileBean.url = downloadResourceBean.downloadUrl;
            resourceFileBean.pkgName = downloadResourceBean.realPackageName;
            resourceFileBean.unzipPath = downloadResourceBean.dir;
            resourceFileBean.savePath = CacheFileManager.getInstance().getTempPath(resourceFileBean.pkgName);
            resourceFileBean.resourceId = String.valueOf(downloadResourceBean.id);
            resourceFileBean.totalBytes = downloadResourceBean.fileSize;
            resourceFileBean.versionCode = downloadResourceBean.versionCode;//资源版本号
            resourceFileBean.versionName = downloadResourceBean.versionName;//资源版本名称
            resourceFileBean.resourceExtBean.icpLwbaState = icpLwbaState;
        }
        return resourceFileBean;
    }


    public long getTotalBytes() {
        // Never returns 0, so a ratio such as currentBytes / getTotalBytes() cannot divide by
        // zero. A value of 0 maps to 1, and any other value, negative included, passes through
        // unchanged.
        return totalBytes == 0 ? 1 : totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        // Stores the value as given, including 0, and leaves the zero case to getTotalBytes.
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "ResourceFileBean{" +
                "url='" + url + '\'' +
                "status='" + status + '\'' +
                ", unzipPath='" + unzipPath + '\'' +
                ", savePath='" + savePath + '\'' +
                ", pkgName='" + pkgName + '\'' +
                ", totalBytes=" + totalBytes +
                '}';
    }

    /**
     * Copies only the state that changes during a download: bytes, extension bean, status, speed
     * and error. Identity, paths, times and versions keep their values. resourceExtBean is
     * assigned by reference, so both beans then share one extension object.
     */
    public void updateData(ResourceFileBean other) {
        currentBytes = other.currentBytes;
        totalBytes = other.totalBytes;
        resourceExtBean = other.resourceExtBean;
        status = other.status;
        speed = other.speed;
        errorMsg = other.errorMsg;
    }


    /**
     * Leaves every field at its declared default, such as status 1, totalBytes 1 and -1 for the
     * three times.
     */
    public ResourceFileBean() {

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor read for read, so a new field must go
        // at the same position in both methods.
        dest.writeString(this.gameId);
        dest.writeString(this.url);
        dest.writeString(this.iconUrl);
        dest.writeString(this.unzipPath);
        dest.writeString(this.savePath);
        dest.writeString(this.pkgName);
        dest.writeString(this.resourceName);
        dest.writeString(this.resourceId);
        dest.writeString(this.errorMsg);
        dest.writeLong(this.currentBytes);
        dest.writeLong(this.totalBytes);
        dest.writeLong(this.startTime);
        dest.writeLong(this.completeTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.status);
        dest.writeLong(this.speed);
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeParcelable(this.resourceExtBean, flags);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; any mismatch shifts every later field
     * onto the wrong value.
     */
    public ResourceFileBean(Parcel in) {
        this.gameId = in.readString();
        this.url = in.readString();
        this.iconUrl = in.readString();
        this.unzipPath = in.readString();
        this.savePath = in.readString();
        this.pkgName = in.readString();
        this.resourceName = in.readString();
        this.resourceId = in.readString();
        this.errorMsg = in.readString();
        this.currentBytes = in.readLong();
        this.totalBytes = in.readLong();
        this.startTime = in.readLong();
        this.completeTime = in.readLong();
        this.updateTime = in.readLong();
        this.status = in.readInt();
        this.speed = in.readLong();
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        // ResourceExtBean's class loader is passed so the nested Parcelable's creator can be
        // found.
        this.resourceExtBean = in.readParcelable(ResourceExtBean.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild beans from a Parcel and to allocate typed arrays of a
     * given size.
     */
    public static final Parcelable.Creator<ResourceFileBean> CREATOR = new Parcelable.Creator<ResourceFileBean>() {
        @Override
        public ResourceFileBean createFromParcel(Parcel source) {
            return new ResourceFileBean(source);
        }

        @Override
        public ResourceFileBean[] newArray(int size) {
            return new ResourceFileBean[size];
        }
    };
}
