/*
 * Holds four dialog strings and passes them through Parcels. CREATOR builds an empty bean and
 * fills it with readFromParcel, which reads title, content, cancelText and sureText in the order
 * writeToParcel writes them.
 */
package com.zenneto.app.bean.settings;

import android.os.Parcel;
import android.os.Parcelable;

public class DlgNoticeBean implements Parcelable {
	public DlgNoticeBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Public, so an existing instance can be refilled from a Parcel; null strings survive the
	 * round trip.
	 */
	public void readFromParcel(Parcel _reply) {
		title = _reply.readString();
		content = _reply.readString();
		cancelText = _reply.readString();
		sureText = _reply.readString();
	}

	@Override
	public void writeToParcel(Parcel _data, int flags) {
		_data.writeString(title);
		_data.writeString(content);
		_data.writeString(cancelText);
		_data.writeString(sureText);
	}

	public static final Creator<DlgNoticeBean> CREATOR = new Creator<DlgNoticeBean>() {

		@Override
		public DlgNoticeBean createFromParcel(Parcel source) {
			DlgNoticeBean result = new DlgNoticeBean();
			result.readFromParcel(source);
			return result;
		}

		@Override
		public DlgNoticeBean[] newArray(int size) {
			return new DlgNoticeBean[size];
		}
	};
	public String title;
	public String content;
	public String cancelText;
	public String sureText;
}
