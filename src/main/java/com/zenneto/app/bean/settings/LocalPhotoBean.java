/*
 * Describes a local image entry by URI string, type and checked state, and passes those three
 * through Parcels. It can also be matched against a plain URI string through equals.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.widget.icon.PictureLocalIcon;

public class LocalPhotoBean extends BaseBean implements Parcelable {

    public String filePath;

    public int type;//0:照相  ,1:图片

    public String uriStr;

    @Override
    public boolean equals(Object o) {
        // A String argument is compared with uriStr by content; any other argument uses the
        // inherited equals.
        if(o instanceof String){
            return uriStr.equals(o.toString());
        }
        return super.equals(o);
    }

    public boolean checked = false;

    public static final int TYPE_CAMERA = 0;
    public static final int TYPE_IMAGE = 1;

    @JSONField(serialize = false)
    public PictureLocalIcon mPictureLocalIcon;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only uriStr, type and checked are written, so filePath and mPictureLocalIcon are left unset
     * on the unparcelled copy.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uriStr);
        dest.writeInt(type);
        dest.writeInt(checked?1:0);
    }

    public static final Parcelable.Creator<LocalPhotoBean> CREATOR = new Parcelable.Creator<LocalPhotoBean>() {
        @Override
        public LocalPhotoBean createFromParcel(Parcel source) {
            LocalPhotoBean item = new LocalPhotoBean();
            item.uriStr = source.readString();
            item.type = source.readInt() ;
            // Only the value 1 reads back as checked, which matches the 1 or 0 written by
            // writeToParcel.
            item.checked = source.readInt()==1?true:false;
            return item;
        }

        @Override
        public LocalPhotoBean[] newArray(int size) {
            return new LocalPhotoBean[size];
        }
    };
}
