/*
 * Describes one styled piece of push text: a type from TEXT to SAVE_REPLY_INFO, where the default
 * 0 matches none, plus a value, a URL, and optional bold, size and color.
 */
package com.zenneto.app.bean.common;

import com.zenneto.app.bean.BaseBean;

public class PushObjectBean extends BaseBean {
    public final static int TEXT = 1;
    public final static int URL_LINKED = 2;
    public final static int GAME_INFO = 3;
    public final static int USER_INFO = 4;
    public final static int GAME_COMMENT_INFO = 5;
    public final static int GAME_REPLY_INFO = 6;
    public final static int SAVE_COMMENT_INFO = 7;
    public final static int SAVE_REPLY_INFO = 8;


    public int id = 0;
    public String value = "";
    public String url = "";
    public int type = 0;

    //是否加粗 0（默认值）不加粗 1加粗
    public int bold = 0;

    //字号 默认0 字号（大小）
    public int fontSize = 0;

    //颜色  默认0 填int 颜色
    public long color = 0;


    //是否加粗
    public boolean isBold() {
        return bold == 1;
    }

    /**
     * Keeps the low 32 bits, so 0xFFFF0000L gives the ARGB int -65536.
     */
    public int getTextColor() {
        return (int) color;
    }

}
