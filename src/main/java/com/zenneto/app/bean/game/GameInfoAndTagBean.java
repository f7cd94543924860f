/*
 * Wraps one game record with its tags, category, publisher, regions and a set of list-level flags,
 * and carries them between components as a Parcelable. getGameInfo copies the wrapper's regions,
 * fake-speed flag, no-version flag and detail link into the wrapped GameInfo whenever they differ
 * from their defaults, so callers wanting the merged values should use it rather than the game
 * field. isFakeSpeed and isHasLimitFreeGpm check the wrapper's own flag first and fall back to the
 * game's. writeToParcel and the Parcel constructor must keep the same field order, and only the
 * fields they list survive a parcel round trip.
 */
package com.zenneto.app.bean.game;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.ui.layout.TextLayoutWrapper;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.category.GameCategoryBean;
import com.zenneto.app.bean.game.tag.GameTagInfo;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏信息+游戏tag
 *
 */
public class GameInfoAndTagBean extends BaseBean implements Parcelable {
    /**
     * 类型：不需要玩豆加
     */
    public static final int TYPE_NO_NEED_WAN_DOU_JIA = 0;
    /**
     * 类型：需要玩豆加
     */
    public static final int TYPE_NEED_WAN_DOU_JIA = 1;

    /**
     * 加速类型，开启了加速功能的
     */
    public static final int TYPE_SPEED_ENABLE = 1;

    public static final int VIEW_TYPE_CONTENT = 0;
    public static final int VIEW_TYPE_TITLE = 1;

    /**
     * One static final instance built with the default constructor; the reference never changes,
     * but its contents are shared by every caller that uses it.
     */
    public final static EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> GameInfoAndTagFailListBean = new EntityResponseBean<>();
    /**
     * 游戏
     */
    public GameInfo game = new GameInfo();

    /**
     * 标签列表
     */
    public List<GameTagInfo> tags = new ArrayList<>();
    /**
     * 广告
     */
    @JSONField(name = "adItemBean")
    public AdItemBean adItemBean;
    public GameCategoryBean category = new GameCategoryBean();
    public GamePublisherBean publisher = new GamePublisherBean();
    public List<RegionInfo> regions = new ArrayList<>();

    public int gift = 0;//是否有礼物
    public int recommend = 0;//是否推荐游戏

    public int indexGameTagType = 0;

    public static final Creator<GameInfoAndTagBean> CREATOR = new Creator<GameInfoAndTagBean>() {
        @Override
        public GameInfoAndTagBean createFromParcel(Parcel in) {
            return new GameInfoAndTagBean(in);
        }

        @Override
        public GameInfoAndTagBean[] newArray(int size) {
            return new GameInfoAndTagBean[size];
        }
    };

    /**
     * Concatenating with an empty string turns game.id into text, so an id of 123 gives "123";
     * when game is null the result is an empty string, never null.
     */
    public String getGameId() {
        if (null != game) {
            return game.id + "";
        }

        return "";
    }

    /**
     * 是否需要玩豆加
     */
    public boolean hasWDJ() {
        // Only the value 1 counts; the default 0 and any other value give false.
        return TYPE_NEED_WAN_DOU_JIA == wanDouJia;
    }

    public boolean hasKuaKe() {
        // Reuses the value 1 as "has", which matches the kuaKe field's own 0/1 meaning.
        return TYPE_NEED_WAN_DOU_JIA == kuaKe;
    }

    /**
     * 加速数量
     */
    @JSONField(name = "boosterCount")
    public int boosterCount = 0;
    /**
     * 预约数量
     */
    @JSONField(name = "bespeakCount")
    public int bespeakCount = 0;

    /**
     * 1：Switch 游戏
     */
    @JSONField(serialize = false)
    public int mGameType = 0;
    /**
     * Only 1 means a Switch game. mGameType is left out of JSON output but is still written to the
     * parcel.
     */
    public boolean isSwitchGame() {
        return mGameType == 1;
    }

    public int speed;


    public int wanDouJia = 0;
    /**
     * 是否支持快课  0：无，1：有
     */
    public int kuaKe = 0;

    /**
     * Neither this nor mScoreLayout is written to the parcel, so a copy rebuilt from a Parcel has
     * both set to null.
     */
    @JSONField(serialize = false)
    public TextLayoutWrapper mNameLayout;
    @JSONField(serialize = false)
    public TextLayoutWrapper mScoreLayout;

    @JSONField(serialize = false)
    public String time;

    /**
     * 无版本号标识
     */
    public int noVersionNumberFlag = 0;
    /**
     * 游戏详情链接
     */
    public String detailPageLink = "";

    /**
     * 伪加速模式 标识状态。 1：正常加速，2：伪加速
     */
    public int fakeSpeedFlag = 1;
    /**
     * Excluded from JSON but written to the parcel as a byte, so the expanded state survives a
     * parcel round trip.
     */
    @JSONField(serialize = false)
    public boolean mIsExpand = false;


    /**
     * 是否有限免gpm
     */
    public boolean hasLimitFreeGpm;


    /**
     * Delegates entirely to the game; the wrapper's own speed field is not consulted, and a null
     * game gives false.
     */
    public boolean isSpeed() {
        if (null != game) {
            return game.isBoosterGame();
        }
        return false;
    }

    /**
     * A wrapper flag of 2 wins outright; otherwise the game decides. With fakeSpeedFlag 1 and a
     * game that reports fake speed, the result is still true.
     */
    public boolean isFakeSpeed() {
        if (fakeSpeedFlag == 2) {
            return true;
        }
        if (null != game) {
            return game.isFakeSpeed();
        }
        return false;
    }

    /**
     * Mutates the wrapped game in place on every call and returns it, which may be null. Regions
     * are filled only when the game has none, and then the game holds the same list object as this
     * wrapper. fakeSpeedFlag is copied only when it is not 1, noVersionNumberFlag only when it is
     * not 0, and detailPageLink only when it is non-empty, so the defaults never overwrite values
     * already in the game.
     */
    public GameInfo getGameInfo() {
        if (null != game) {
            if (null == game.regions || game.regions.isEmpty()) {
                game.regions = regions;
            }
            if (fakeSpeedFlag != 1) {
                game.fakeSpeedFlag = fakeSpeedFlag;
            }
            if (noVersionNumberFlag != 0) {
                game.noVersionNumberFlag = noVersionNumberFlag;
            }
            if (!TextUtils.isEmpty(detailPageLink)) {
                game.detailPageLink = detailPageLink;
            }
        }
        return game;
    }

    /**
     * True if either the wrapper's flag or the game's flag is set; a null game leaves only the
     * wrapper's flag.
     */
    public boolean isHasLimitFreeGpm() {
        if (hasLimitFreeGpm) {
            return true;
        }
        if (game != null) {
            return game.hasLimitFreeGpm;
        }
        return false;
    }

    /**
     * Two wrappers are equal when their games have the same id, whatever their tags or regions;
     * game is dereferenced on both sides.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GameInfoAndTagBean) {
            return ((GameInfoAndTagBean) obj).game.id == game.id;
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Marks the item as VIEW_TYPE_CONTENT; VIEW_TYPE_TITLE is the other view type declared here.
     */
    public GameInfoAndTagBean() {
        super();
        setViewType(VIEW_TYPE_CONTENT);
    }


    /**
     * The write order must match the reads in GameInfoAndTagBean(Parcel) exactly. adItemBean,
     * gift, recommend, speed, time and the layout caches are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(game, flags);
        dest.writeTypedList(tags);
        dest.writeParcelable(category, flags);
        dest.writeParcelable(publisher, flags);
        dest.writeByte((byte) (mIsExpand ? 1 : 0));
        dest.writeInt(indexGameTagType);
        dest.writeInt(noVersionNumberFlag);
        dest.writeString(detailPageLink);
        dest.writeByte((byte) (hasLimitFreeGpm ? 1 : 0));
        dest.writeInt(fakeSpeedFlag);
        dest.writeInt(mGameType);
        dest.writeInt(wanDouJia);
        dest.writeInt(kuaKe);
        dest.writeInt(boosterCount);
        dest.writeInt(bespeakCount);
        dest.writeList(regions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers run before this body, so regions is already an empty ArrayList that
     * readList appends into. The other fields are replaced by the values read from the parcel.
     */
    public GameInfoAndTagBean(Parcel in) {
        game = in.readParcelable(GameInfo.class.getClassLoader());
        tags = in.createTypedArrayList(GameTagInfo.CREATOR);
        category = in.readParcelable(GameCategoryBean.class.getClassLoader());
        publisher = in.readParcelable(GamePublisherBean.class.getClassLoader());
        mIsExpand = in.readByte() != 0;
        indexGameTagType = in.readInt();
        noVersionNumberFlag = in.readInt();
        detailPageLink = in.readString();
        hasLimitFreeGpm = in.readByte() != 0;
        fakeSpeedFlag = in.readInt();
        mGameType = in.readInt();
        wanDouJia = in.readInt();
        kuaKe = in.readInt();
        boosterCount = in.readInt();
        bespeakCount = in.readInt();
        in.readList(regions, RegionInfo.class.getClassLoader());
    }
}
