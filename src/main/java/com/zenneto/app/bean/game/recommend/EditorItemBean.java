/*
 * Wraps one editor-article item, which may reference a text block, a topic, an assist tool or a
 * game, and makes it Parcelable. Only those four references cross a parcel, written and read in
 * the same order; position, isInnerLink and the tag bean keep their defaults on the receiving
 * side.
 */
package com.zenneto.app.bean.game.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GameInfo;
import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.bean.game.home.AssistPlugItemBean;

public class EditorItemBean extends BaseBean implements Parcelable {
    public AppTopicItemBean appTopicItem;
    public GameDetailTopic appTopic;
    public AssistPlugItemBean auxiliaryTool;
    public GameInfo game;
    public int position;
    public boolean isInnerLink = false;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each reference is read with its own type's class loader, in the order writeToParcel wrote
     * it; a null written there reads back as null.
     */
    public void readFromParcel(Parcel in) {
        this.appTopicItem = in.readParcelable(AppTopicItemBean.class.getClassLoader());
        this.appTopic = in.readParcelable(GameDetailTopic.class.getClassLoader());
        this.auxiliaryTool = in.readParcelable(AssistPlugItemBean.class.getClassLoader());
        this.game = in.readParcelable(GameInfo.class.getClassLoader());
    }
    public EditorItemBean() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.appTopicItem, flags);
        dest.writeParcelable(this.appTopic, flags);
        dest.writeParcelable(this.auxiliaryTool, flags);
        dest.writeParcelable(this.game, flags);
    }

    public static final Parcelable.Creator<EditorItemBean> CREATOR = new Parcelable.Creator<EditorItemBean>() {
        @Override
        public EditorItemBean createFromParcel(Parcel in) {
            EditorItemBean data = new EditorItemBean();
            data.readFromParcel(in);
            return data;
        }

        @Override
        public EditorItemBean[] newArray(int size) {
            return new EditorItemBean[size];
        }
    };

    /**
     * Created eagerly so it is never null on a new instance, and left out of JSON output.
     */
    @JSONField(serialize = false)
    public GameInfoAndTagBean mGameInfoAndTagBean = new GameInfoAndTagBean();
}
