/*
 * Supplies view-type codes for list items: 0 to 9 for home-page rows, 100 for the bottom loading
 * row and 200 for a header.
 */
package com.zenneto.app.bean;

public class BaseViewTypeBean extends BaseBean {
    public static final int TYPE_HOME_CONTENT = 0;
    public static final int TYPE_HOME_TOP_AD = 1;
    // 4 个跳边和 2个应用推荐
    public static final int TYPE_HOME_4_ITEM_AND_RECOMMEND = 2;
    // 视频
    public static final int TYPE_HOME_VIDEO_RECOMMEND = 3;
    public static final int TYPE_HOME_TITLE = 4;
    public static final int TYPE_HOME_GAME_RESERVE = 5;
    public static final int TYPE_HOME_TODAY = 6;
    //小编推荐
    public static final int TYPE_HOME_EDITOR_RECOMMEND = 7;
    public static final int TYPE_HOME_AMWAY_WALL = 8;
    public static final int TYPE_HOME_BOTTOM = 9;

    /**
     * Gets 100 even though TYPE_BOTTOM_LOADING_VIEW is declared below it, because that field is a
     * compile-time constant. This one instance is shared, so calling setViewType on it affects
     * every user.
     */
    public static final BaseViewTypeBean BASE_VIEW_TYPE_BOTTOM_LOADING_BEAN = new BaseViewTypeBean(BaseViewTypeBean.TYPE_BOTTOM_LOADING_VIEW);
    public static final int TYPE_BOTTOM_LOADING_VIEW = 100;
    public static final int TYPE_HEADER_VIEW = 200;

    public BaseViewTypeBean() {
        super();
    }

    public BaseViewTypeBean(int viewType) {
        super(viewType);
    }
}
