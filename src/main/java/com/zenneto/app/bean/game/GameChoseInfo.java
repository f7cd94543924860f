/*
 * Describes a game choice: package name, icon path, optional icon bitmap, display name, and a type
 * that tells speed games (1) from virtual machine games (2). It can be parcelled together with its
 * bitmap, built from a speed item bean, and paired with a helper that renders any Drawable into a
 * new bitmap.
 */
package com.zenneto.app.bean.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zenneto.app.bean.BaseBean;
import com.zenneto.app.bean.game.speed.GameSpeedItemBean;

public class GameChoseInfo extends BaseBean implements Parcelable {

    public static final int TYPE_SPEED = 1;//加速游戏
    public static final int TYPE_VIRTUAL = 2;//虚拟机游戏
    public String packageName;
    public String iconPath;
    public String name;
    public Bitmap icon;
    public int type;//1:加速游戏 2：虚拟机游戏

    public static final Creator<GameChoseInfo> CREATOR = new Creator<GameChoseInfo>() {
        @Override
        public GameChoseInfo createFromParcel(Parcel in) {
            return new GameChoseInfo(in);
        }

        @Override
        public GameChoseInfo[] newArray(int size) {
            return new GameChoseInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(iconPath);
        dest.writeString(name);
        // Bitmap is Parcelable, so the icon is written into the Parcel along with its pixel data.
        // A null icon is written as a null marker and comes back as null.
        dest.writeParcelable(icon, flags);
        dest.writeInt(type);
    }

    public GameChoseInfo() {
    }

    public GameChoseInfo(Parcel in) {
        packageName = in.readString();
        iconPath = in.readString();
        name = in.readString();
        icon = in.readParcelable(GameChoseInfo.class.getClassLoader());
        type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies the icon path, package name and name from the speed item and sets type to TYPE_SPEED.
     * The icon bitmap stays null.
     */
    public static GameChoseInfo build(GameSpeedItemBean gameSpeedItemBean) {
        GameChoseInfo per = new GameChoseInfo();
        per.iconPath = gameSpeedItemBean.getGameIcon();
        per.packageName = gameSpeedItemBean.packageName;
        per.name = gameSpeedItemBean.getGameName();
        per.type = TYPE_SPEED;
        return per;
    }

    /**
     * Draws the drawable at its intrinsic size onto a new ARGB_8888 bitmap. Its old bounds are
     * saved with copyBounds, replaced for the draw, then restored, so the drawable keeps its own
     * bounds afterwards. A drawable with no intrinsic size reports -1, and createBitmap then
     * throws, because width and height must be above zero.
     */
    @NonNull
    public static Bitmap getBitmapFromDrawable(@NonNull final Drawable drawable) {
        final Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        final Rect rect = drawable.copyBounds();
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        drawable.setBounds(rect);

        return bmp;
    }
}
