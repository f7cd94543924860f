/*
 * Describes a package-name matching rule whose type code selects exact matching (1) or prefix
 * matching (2), and which is parcelled as the name string followed by the type int. Equality
 * compares package names ignoring case, and also accepts a bare String.
 */
package com.zenneto.app.bean.game.speed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class GameSpeedCCMatchRule implements Parcelable {

    public String packageName;

    /**
     * The value 1 makes isPrecise true and 2 makes isPrefix true. Any other value satisfies
     * neither.
     */
    public int type;

    public GameSpeedCCMatchRule() {
    }

    public static final Creator<GameSpeedCCMatchRule> CREATOR = new Creator<GameSpeedCCMatchRule>() {
        @Override
        public GameSpeedCCMatchRule createFromParcel(Parcel in) {
            GameSpeedCCMatchRule cCMatchRule = new GameSpeedCCMatchRule();
            // Delegates to the instance method below, which reads the fields in the same order
            // writeToParcel writes them.
            cCMatchRule.createFromParcel(in);
            return cCMatchRule;
        }

        @Override
        public GameSpeedCCMatchRule[] newArray(int size) {
            return new GameSpeedCCMatchRule[size];
        }
    };

    public void createFromParcel(Parcel in) {
        packageName = in.readString();
        type = in.readInt();
    }

    public GameSpeedCCMatchRule(String packageName, int type) {
        this.packageName = packageName;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        // Another rule whose packageName is empty or null never matches. Otherwise case is
        // ignored, so "com.Foo" equals "com.foo".
        if (o instanceof GameSpeedCCMatchRule) {
            GameSpeedCCMatchRule cCMatchRule = (GameSpeedCCMatchRule) o;
            if(TextUtils.isEmpty(cCMatchRule.packageName)){
                return false;
            }
            return cCMatchRule.packageName.equalsIgnoreCase(packageName);
        }else if (o instanceof String) {
            return packageName.equalsIgnoreCase(o.toString());
        }
        return false;
    }

    /**
     * 判断是否为精准匹配
     *
     * @return 是否为精准匹配
     */
    public boolean isPrecise() {
        return type == 1;
    }

    /**
     * 判断是否为前缀匹配
     *
     * @return 是否为前缀匹配
     */
    public boolean isPrefix() {
        return type == 2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay string then int to match createFromParcel.
        dest.writeString(packageName);
        dest.writeInt(type);
    }
}
