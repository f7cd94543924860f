/*
 * Holds a game's download-link data read from JSON and converts it into a DownloadFileBean for the
 * download code.
 */
package com.zenneto.app.bean.settings;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenneto.app.network.download.DownloadFileBean;

public class GameDownloadLinkDto {
    @JSONField(name = "gameId")
    public String gameId;
    @JSONField(name = "downloadUrl")
    public String downloadUrl;
    @JSONField(name = "gameName")
    public String gameName;
    @JSONField(name = "versionName")
    public String versionName;
    @JSONField(name = "fileSize")
    public long fileSize;//文件的字节大小
    @JSONField(name = "icon")
    public String icon;
    @JSONField(name = "platformName")
    public String platformName;// 游戏平台名字

    /**
     * Creates a new DownloadFileBean on each call, mapping gameName to apkName and fileSize to
     * totalBytes; downloadUrl and platformName are not carried over.
     */
    public DownloadFileBean buiDownloadDownloadBean(){
        DownloadFileBean gameDownloadInfoBean = new DownloadFileBean();
        gameDownloadInfoBean .gameId = gameId ;
        gameDownloadInfoBean .iconUrl = icon;
        gameDownloadInfoBean .apkName = gameName;
        gameDownloadInfoBean.totalBytes= fileSize;
        gameDownloadInfoBean.versionName= versionName;
        return gameDownloadInfoBean;
    }
}
