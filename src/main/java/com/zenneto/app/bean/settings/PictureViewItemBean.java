/*
 * Holds an image reference, its position and an orientation flag, and passes them through Parcels.
 * writeToParcel and the Parcel constructor use the same order: string, then int, then byte.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class PictureViewItemBean extends BaseBean implements Parcelable {
	public PictureViewItemBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	public String icon="";
	public int position=0;
	public boolean vertical = true; //icon 是否是竖版图片

	public void writeToParcel(Parcel _data, int flags) {
		_data.writeString(icon);
		_data.writeInt(position);
		_data.writeByte(vertical ? (byte) 1 : (byte) 0);
	}

	public static final Creator<PictureViewItemBean> CREATOR = new Creator<PictureViewItemBean>() {

		@Override
		public PictureViewItemBean createFromParcel(Parcel source) {
			return new PictureViewItemBean(source);
		}

		@Override
		public PictureViewItemBean[] newArray(int size) {
			return new PictureViewItemBean[size];
		}
	};
	
	/**
	 * vertical travels as a byte, and any nonzero value reads as true; the field defaults to true
	 * only for beans built without a Parcel.
	 */
	public PictureViewItemBean(Parcel _reply) {
		icon = _reply.readString();
		position = _reply.readInt();
		vertical = _reply.readByte() != 0;
	}

}
