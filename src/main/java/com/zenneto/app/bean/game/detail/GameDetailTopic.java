/*
 * Holds one topic article summary and makes it Parcelable: writeToParcel emits the id then four
 * strings, the Parcel constructor reads them back in that same order, and CREATOR builds instances
 * from a parcel through that constructor.
 */
package com.zenneto.app.bean.game.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;

public class GameDetailTopic extends BaseBean implements Parcelable {

    public int id;
    public String picUrl;
    public String tagName;
    public String description;
    public String title;


   @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format; changing it without the same change in the Parcel
     * constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.picUrl);
        dest.writeString(this.tagName);
        dest.writeString(this.description);
        dest.writeString(this.title);
    }
    public GameDetailTopic() {}
    public GameDetailTopic(Parcel in) {
        this.id = in.readInt();
        this.picUrl = in.readString();
        this.tagName = in.readString();
        this.description = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<GameDetailTopic> CREATOR = new Parcelable.Creator<GameDetailTopic>() {
        @Override
        public GameDetailTopic createFromParcel(Parcel source) {
            return new GameDetailTopic(source);
        }

        @Override
        public GameDetailTopic[] newArray(int size) {
            return new GameDetailTopic[size];
        }
    };
}
