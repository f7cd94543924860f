/*
 * Carries one splash-screen entry: image, display time defaulting to 2, linked app id and title,
 * and an auto-download flag.
 */
package com.zenneto.app.bean.common;

import com.zenneto.app.bean.BaseBean;

/**
 * 类描述：开屏图模型
 */

public class InitScreenBean extends BaseBean {
    /**
     * These are long while autoDownload is int, so comparisons widen the int.
     */
    public final static long AUTO_DOWNLOAD_NO = 1;//不自动下载安装
    public final static long AUTO_DOWNLOAD_YES = 2;//自动下载安装

    public int id;
    //展示时长
    public int showtime = 2;

    //对应应用id
    public int appId;
    //应用标题
    public String title;
    //是否自动下载安装，AUTO_DOWNLOAD_NO:不自动下载，AUTO_DOWNLOAD_YES:自动下载
    public int autoDownload;
    //开屏图片
    public String imgUrl;
}
