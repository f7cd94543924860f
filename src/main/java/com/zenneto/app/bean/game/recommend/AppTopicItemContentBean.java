/*
 * Holds style and media fields for one article block; getColorInt derives a cached int from the
 * color string.
 */
package com.zenneto.app.bean.game.recommend;

import com.zenneto.app.bean.game.ad.AdItemBean;

public class AppTopicItemContentBean {
    public String color = "";
    public int mColorInt = 0;
    public long fontSize = 0;
    public int bold = 0;
    public String link = "";
    public String text = "";

    /**
     * Skips the first two characters and reads the rest as hex, e.g. 0xFF0000FF gives 4278190335,
     * cast to -16776961. Zero doubles as not yet parsed, so a failing or zero result is retried on
     * each call.
     */
    public int getColorInt() {
        if (mColorInt != 0) {
            return mColorInt;
        }
        try {
            mColorInt = (int) Long.parseLong(color.substring(2), 16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mColorInt;
    }

    public boolean isBold() {
        return bold == 1;
    }

    public String videoUrl = "";
    public String objectInValue = "";
    public String objectInType = "";
    public String imgUrl = "";
    public int height = 0;
    public int width = 0;

    public AdItemBean adItemBean = null;

    public CharSequence mSequence = null;

}
