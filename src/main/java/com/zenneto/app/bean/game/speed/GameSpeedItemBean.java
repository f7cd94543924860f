/*
 * Represents one game entry in the speed list. It combines an optional server entry (speedGame),
 * an optional local entry (localGame) and fields filled directly by the builders or by parcelling.
 * The id, icon and name getters prefer the directly set field, then fall back to speedGame, then
 * to localGame or the installed app. Icon and name results are stored back into their fields.
 * Icons and labels come from an ApplicationInfo that is resolved lazily from the installed-app
 * cache by packageName. Only the fields handled in writeToParcel survive a parcel round trip, so
 * lists, icons, topics and download state come back at their defaults.
 */
package com.zenneto.app.bean.game.speed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.common.service.ui.ImageLoader;
import app.common.service.ui.InstalledAppManager;

import com.zenneto.app.application.BoxApplication;
import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.RegionInfo;
import com.zenneto.app.bean.game.detail.GameDetailTopic;
import com.zenneto.app.bean.game.switchs.SwitchSpeedItemBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;
import com.zenneto.app.network.download.DownloadFileBean;

import java.util.ArrayList;
import java.util.List;

public class GameSpeedItemBean extends BaseBean implements Parcelable {
    public static final EntityResponseBean<ArrayDataBean<GameSpeedItemBean>> GameSpeedItemFailListBean = new EntityResponseBean<>();

    /**
     * Set as mGameType by the SwitchSpeedItemBean builder.
     */
    public static final int TYPE_IDE = 1;
    public static final int TYPE_SPEED_RUNNING = 512;

    public List<RegionInfo> regions = new ArrayList<>();


    public GameSpeedCCBean speedGame;
    public GameSpeedLocalBean localGame;
    public String packageName;
    public ApplicationInfo applicationInfo;
    /**
     * Defaults to true. Both builders that copy from switch or helper items set it to false.
     */
    public boolean isChangeGame = true;
    public boolean isGame = true;
    public int mGameType = 0;
    public List<GameDetailTopic> appTopicList;
    public Bitmap localIcon;
    public Drawable mDrawableLocalIcon;
    public List<String> localPackageList = new ArrayList<>();
    public List<String> vaPackageList = new ArrayList<>();
    public List<GameHelperTypeItemBean> gameHelperList = new ArrayList<>();
    public DownloadFileBean mDownloadFileBean;

    public int gameId;

    public String gameName;

    public String gameIcon;

    public GameHelperTypeItemBean appTopic;
    public String versionName;
    /**
     * Only the value 2 makes isFakeSpeed true, so the default 1 means false.
     */
    public int fakeSpeedFlag = 1;
    /**
     * Only the value 2 makes isNeedGoogleFrame true, so the default 1 means false.
     */
    public int needGoogleFrameFlag = 1;
    public long gameSpeedTime = 0;

    public GameSpeedItemBean() {

    }

    /**
     * Reads must follow writeToParcel's order exactly. Reordering either side without the other
     * shifts every later field.
     */
    public GameSpeedItemBean(Parcel in) {
        speedGame = in.readParcelable(GameSpeedCCBean.class.getClassLoader());
        localGame = in.readParcelable(GameSpeedLocalBean.class.getClassLoader());
        packageName = in.readString();
        mGameType = in.readInt();
        gameId = in.readInt();
        gameName = in.readString();
        gameIcon = in.readString();
        versionName = in.readString();
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        // Any non-zero byte is read as true, matching the 1/0 written for isChangeGame.
        isChangeGame = in.readByte() != 0;
        fakeSpeedFlag = in.readInt();
        needGoogleFrameFlag = in.readInt();
        gameSpeedTime = in.readLong();
    }

    public static final Creator<GameSpeedItemBean> CREATOR = new Creator<GameSpeedItemBean>() {
        @Override
        public GameSpeedItemBean createFromParcel(Parcel in) {
            return new GameSpeedItemBean(in);
        }

        @Override
        public GameSpeedItemBean[] newArray(int size) {
            return new GameSpeedItemBean[size];
        }
    };

    /**
     * Returns gameId when it is non-zero. Otherwise it parses speedGame.gameId, then tries
     * localGame.gameId, and falls back to 0. The fallback is not stored, so it is recomputed on
     * every call. Example: with gameId 0 and speedGame.gameId "42" the result is 42.
     */
    public int getGameId() {
        if (gameId != 0) {
            return gameId;
        }
        if (speedGame != null) {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric id. When
            // speedGame exists, localGame is not consulted.
            return Integer.parseInt(speedGame.gameId);
        } else {
            if (localGame != null) {
                return localGame.gameId;
            }
        }

        return gameId;
    }

    /**
     * Wraps only the server entry, leaving every other field at its default so the getters fall
     * back to speedGame.
     */
    public static GameSpeedItemBean buildItemBean(GameSpeedCCBean speedGame) {
        GameSpeedItemBean itemBean = new GameSpeedItemBean();
        itemBean.speedGame = speedGame;
        return itemBean;
    }

    /**
     * Falls back to 1 when there is no local entry. GameSpeedLocalBean itself also reports 1 when
     * its own value is unset.
     */
    public int getIcpLwbaState() {
        if (localGame != null) {
            return localGame.getIcpLwbaState();
        }
        return 1;
    }

    public static GameSpeedItemBean buildItemBean(SwitchSpeedItemBean switchSpeedItemBean) {
        GameSpeedItemBean itemBean = new GameSpeedItemBean();
        // A null source yields a default-filled bean rather than null.
        if (switchSpeedItemBean == null) {
            return itemBean;
        }
        itemBean.mGameType = TYPE_IDE;
        itemBean.packageName = switchSpeedItemBean.getPackageName();
        itemBean.isChangeGame = false;
        itemBean.gameId = switchSpeedItemBean.getId();
        itemBean.gameName = switchSpeedItemBean.getName();
        itemBean.gameIcon = switchSpeedItemBean.getIcon();
        return itemBean;
    }

    public static GameSpeedItemBean buildItemBean(GameHelperItemBean gameHelperItemBean) {
        GameSpeedItemBean itemBean = new GameSpeedItemBean();
        if (gameHelperItemBean == null) {
            return itemBean;
        }
        itemBean.mGameType = gameHelperItemBean.mGameType;
        itemBean.packageName = gameHelperItemBean.packageName;
        itemBean.isChangeGame = false;
        itemBean.gameId = gameHelperItemBean.gameId;
        itemBean.gameName = gameHelperItemBean.title;
        itemBean.gameIcon = gameHelperItemBean.icon;
        return itemBean;
    }

    /**
     * Resolves and caches the ApplicationInfo on first use. If the package is not in the
     * installed-app cache, it stays null and the lookup is retried on the next call.
     */
    private ApplicationInfo getApplicationInfo() {
        if (applicationInfo == null) {
            PackageInfo packageInfo = InstalledAppManager.getInstance().getCachedPackageInfo(packageName);
            if (packageInfo != null) {
                applicationInfo = packageInfo.applicationInfo;
            }
        }
        return applicationInfo;
    }

    /**
     * Converts the installed app's icon to a Bitmap once and caches it. Returns null while no
     * ApplicationInfo resolves.
     */
    public Bitmap getLocalIcon() {
        if (localIcon == null && getApplicationInfo() != null) {
            localIcon = ImageLoader.drawableToBitmap(getApplicationInfo().loadIcon(BoxApplication.instance.getPackageManager()));
        }
        return localIcon;
    }


    /**
     * Replaces only the cached Bitmap. mDrawableLocalIcon is left as it was.
     */
    public void setLocalIcon(Drawable drawableLocalIcon) {
        localIcon = ImageLoader.drawableToBitmap(drawableLocalIcon);
    }

    public Drawable getDrawableLocalIcon() {
        if (mDrawableLocalIcon == null && getApplicationInfo() != null) {
            mDrawableLocalIcon = getApplicationInfo().loadIcon(BoxApplication.instance.getPackageManager());
        }
        return mDrawableLocalIcon;
    }

    /**
     * Fallback order is gameIcon, then speedGame.icon, then localGame.icon. A non-null speedGame
     * is used even when its icon is empty, and the chosen value is cached in gameIcon.
     */
    public String getGameIcon() {
        if (!TextUtils.isEmpty(gameIcon)) {
            return gameIcon;
        }
        if (speedGame != null) {
            gameIcon = speedGame.icon;
        } else {
            if (localGame != null) {
                gameIcon = localGame.icon;
            }
        }
        return gameIcon;
    }

    /**
     * Fallback order is gameName, then speedGame.name, then the installed app's label. Any
     * exception during the label lookup, including when no ApplicationInfo resolves, is caught and
     * logged, and gameName is left unchanged.
     */
    public String getGameName() {
        if (!TextUtils.isEmpty(gameName)) {
            return gameName;
        }
        if (speedGame != null) {
            gameName = speedGame.name;
        } else {
            try {
                gameName = getApplicationInfo().loadLabel(BoxApplication.instance.getPackageManager()).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return gameName;
    }

    /**
     * Returns 0 when there is no local entry.
     */
    public int getVersionCode() {
        int versionCode = 0;
        if (localGame != null) {
            versionCode = localGame.versionCode;
        }
        return versionCode;
    }

    public int getGameType() {
        return mGameType;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public boolean isFakeSpeed() {
        return fakeSpeedFlag == 2;
    }

    public boolean isNeedGoogleFrame() {
        return needGoogleFrameFlag == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null nested entries are allowed. writeParcelable records a null marker, and
        // readParcelable returns null for it.
        dest.writeParcelable(speedGame, flags);
        dest.writeParcelable(localGame, flags);
        dest.writeString(packageName);
        dest.writeInt(mGameType);
        dest.writeInt(gameId);
        dest.writeString(gameName);
        dest.writeString(gameIcon);
        dest.writeString(versionName);
        dest.writeParcelable(applicationInfo, flags);
        dest.writeByte((byte) (isChangeGame ? 1 : 0));
        dest.writeInt(fakeSpeedFlag);
        dest.writeInt(needGoogleFrameFlag);
        dest.writeLong(gameSpeedTime);
    }

    /**
     * Returns null when either speedGame or its resourcePackage is absent.
     */
    public GameResourceBean getGameResourceBean() {
        if (speedGame == null) {
            return null;
        }
        GameResourceBean resourceBean = speedGame.resourcePackage;
        if (resourceBean == null) {
            return null;
        }
        return resourceBean;
    }
}
