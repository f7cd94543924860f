/*
 * Extension data for a resource that can be read from and written to JSON and a Parcel. It holds a
 * name and the icpLwbaState value that DownloadManager2 passes to DownloadLimitHelper.
 */
package app.download.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonHelper;

import com.alibaba.fastjson.annotation.JSONField;

public class ResourceExtBean implements Parcelable {
    @JSONField(name = "name")
    public String name;

    /**
     * Defaults to 1 when the default constructor builds the object and nothing sets the field.
     */
    @JSONField(name = "icpLwbaState")
    public int icpLwbaState = 1;

    public ResourceExtBean() {
    }

    /**
     * Parses data through JsonHelper's parseObjectNullable into a ResourceExtBean.
     */
    public static ResourceExtBean build(String data) {
        return (ResourceExtBean) JsonHelper.getInstance().parseObjectNullable(data, ResourceExtBean.class);
    }
    @Override
    public String toString() {
        return JsonHelper.getInstance().toJson(this);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order must match the Parcel constructor below: name, then icpLwbaState.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.icpLwbaState);
    }

    public ResourceExtBean(Parcel in) {
        this.name = in.readString();
        this.icpLwbaState = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<ResourceExtBean> CREATOR = new Creator<ResourceExtBean>() {
        @Override
        public ResourceExtBean createFromParcel(Parcel source) {
            return new ResourceExtBean(source);
        }

        @Override
        public ResourceExtBean[] newArray(int size) {
            return new ResourceExtBean[size];
        }
    };
}
