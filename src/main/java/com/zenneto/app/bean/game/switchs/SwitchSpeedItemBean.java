/*
 * Holds one console game's listing data and lets Android carry it between components as a Parcel.
 * The two speed-mode flags are plain ints, and hasSelectSpeedMode sends a mode number to the check
 * for that flag. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The three lists start empty on a
 * bean built with the no-argument constructor, but the setters and the parcel path store whatever
 * they are given.
 */
package com.zenneto.app.bean.game.switchs;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.GamePictureBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.detail.GameDetailTopic;

import java.util.ArrayList;
import java.util.List;

/**
 * 主机游戏 (switch/console game) as listed by the switch speed list and search. Speed mode 1 is
 * Wi-Fi sharing and mode 2 the phone hotspot; a flag of 1 means the mode is offered.
 */
public class SwitchSpeedItemBean extends BaseBean implements Parcelable {

    public static final int SPEED_MODE_WIFI = 1;
    public static final int SPEED_MODE_HOTSPOT = 2;

    private int id;
    private String name;
    private String nameEn;
    private String icon;
    private String packageName;
    private String gameIntroduce;
    private String detailPageBanner;
    private String editorRecommend;
    /**
     * hasWifiSpeed treats only 1 as offered, so 0, 2 or a negative value all count as not offered;
     * the hotspot flag below works the same way.
     */
    private int wifiSpeed;
    private int wifiHotSpotSpeed;
    private boolean showFeedBack;
    /**
     * Starting as empty lists lets a fresh bean be iterated at once; a setter can still replace a
     * list with null.
     */
    private List<RegionInfo> regions = new ArrayList<>();
    private List<GameDetailTopic> appTopicList = new ArrayList<>();
    private List<GamePictureBean> pictureList = new ArrayList<>();
    /**
     * These public fields are parcelled after the three lists, so they belong to the parcel format
     * as well.
     */
    public int switchPageArticleId;
    public String wifiLinkTutorial;
    public String hotpointLinkTutorial;

    /**
     * Leaves both speed flags at 0, so hasSelectSpeedMode returns false for every mode until they
     * are set.
     */
    public SwitchSpeedItemBean() {
    }

    public boolean hasWifiSpeed() {
        return wifiSpeed == 1;
    }

    public boolean hasWifiHotSpotSpeed() {
        return wifiHotSpotSpeed == 1;
    }

    /**
     * True when the given mode (1 Wi-Fi, 2 hotspot) is offered for this game; any other value is not.
     */
    public boolean hasSelectSpeedMode(int mode) {
        // Example: with wifiHotSpotSpeed 1 and wifiSpeed 0, mode 2 returns true and mode 1 returns
        // false, and mode 3 passes both checks and returns false.
        if (mode == SPEED_MODE_WIFI) {
            return hasWifiSpeed();
        }
        if (mode == SPEED_MODE_HOTSPOT) {
            return hasWifiHotSpotSpeed();
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getGameIntroduce() {
        return gameIntroduce;
    }

    public void setGameIntroduce(String gameIntroduce) {
        this.gameIntroduce = gameIntroduce;
    }

    public String getDetailPageBanner() {
        return detailPageBanner;
    }

    public void setDetailPageBanner(String detailPageBanner) {
        this.detailPageBanner = detailPageBanner;
    }

    public String getEditorRecommend() {
        return editorRecommend;
    }

    public void setEditorRecommend(String editorRecommend) {
        this.editorRecommend = editorRecommend;
    }

    public int getWifiSpeed() {
        return wifiSpeed;
    }

    public void setWifiSpeed(int wifiSpeed) {
        this.wifiSpeed = wifiSpeed;
    }

    public int getWifiHotSpotSpeed() {
        return wifiHotSpotSpeed;
    }

    public void setWifiHotSpotSpeed(int wifiHotSpotSpeed) {
        this.wifiHotSpotSpeed = wifiHotSpotSpeed;
    }

    public boolean isShowFeedBack() {
        return showFeedBack;
    }

    public void setShowFeedBack(boolean showFeedBack) {
        this.showFeedBack = showFeedBack;
    }

    public List<RegionInfo> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionInfo> regions) {
        this.regions = regions;
    }

    public List<GameDetailTopic> getAppTopicList() {
        return appTopicList;
    }

    public void setAppTopicList(List<GameDetailTopic> appTopicList) {
        this.appTopicList = appTopicList;
    }

    public List<GamePictureBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<GamePictureBean> pictureList) {
        this.pictureList = pictureList;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this order field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        dest.writeString(this.icon);
        dest.writeString(this.packageName);
        dest.writeString(this.gameIntroduce);
        dest.writeString(this.detailPageBanner);
        dest.writeString(this.editorRecommend);
        dest.writeInt(this.wifiSpeed);
        dest.writeInt(this.wifiHotSpotSpeed);
        // Parcel has no boolean write here, so the flag goes out as byte 1 or 0, and the reader
        // treats any non-zero byte as true.
        dest.writeByte(this.showFeedBack ? (byte) 1 : (byte) 0);
        // writeTypedList writes a count and then each element; a null list is written as -1 and
        // comes back as null, not as an empty list.
        dest.writeTypedList(this.regions);
        dest.writeTypedList(this.appTopicList);
        dest.writeTypedList(this.pictureList);
        // A new field must be written here and read at the same position in the constructor, or
        // every later read gets the wrong value.
        dest.writeInt(this.switchPageArticleId);
        dest.writeString(this.wifiLinkTutorial);
        dest.writeString(this.hotpointLinkTutorial);
    }

    public SwitchSpeedItemBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.icon = in.readString();
        this.packageName = in.readString();
        this.gameIntroduce = in.readString();
        this.detailPageBanner = in.readString();
        this.editorRecommend = in.readString();
        this.wifiSpeed = in.readInt();
        this.wifiHotSpotSpeed = in.readInt();
        this.showFeedBack = in.readByte() != 0;
        // Each list is rebuilt with its element type's CREATOR, so every element class must be
        // Parcelable.
        this.regions = in.createTypedArrayList(RegionInfo.CREATOR);
        this.appTopicList = in.createTypedArrayList(GameDetailTopic.CREATOR);
        this.pictureList = in.createTypedArrayList(GamePictureBean.CREATOR);
        this.switchPageArticleId = in.readInt();
        this.wifiLinkTutorial = in.readString();
        this.hotpointLinkTutorial = in.readString();
    }

    /**
     * Android finds this static field by its name when it rebuilds the bean from a parcel.
     */
    public static final Parcelable.Creator<SwitchSpeedItemBean> CREATOR = new Parcelable.Creator<SwitchSpeedItemBean>() {
        @Override
        public SwitchSpeedItemBean createFromParcel(Parcel source) {
            return new SwitchSpeedItemBean(source);
        }

        @Override
        public SwitchSpeedItemBean[] newArray(int size) {
            // The array starts with every slot null; createFromParcel produces the objects that
            // fill it.
            return new SwitchSpeedItemBean[size];
        }
    };
}
