/*
 * Holds five tab flags for a detail page, each left at -1 until it is set.
 */
package com.zenneto.app.bean.game;

import com.zenneto.app.bean.BaseBean;

public class GameDetailTabBean extends BaseBean {
    public int details = -1;
    public int comment = -1;
    public int save = -1;
    public int gift = -1;
    public int video = -1;


}
