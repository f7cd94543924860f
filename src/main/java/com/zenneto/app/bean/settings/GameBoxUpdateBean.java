package com.zenneto.app.bean.settings;

import app.util.DeviceInfo;

import com.zenneto.app.bean.BaseBean;

public class GameBoxUpdateBean extends BaseBean {
    public long createTime = 0; //(title = 创建时间)
    public String downloadUrl = "http://prd-api.booster.example/app/content/release/download"; //(title = 文件下载地址)
    public long fileSize = 0; //(title = 安卓文件大小，单位:字节)
    public int id = 0; //(title = 主键)
    public String name = ""; //(title = 文件名)
    public String packageName = ""; //(title = 包名)
    public long releaseTime = 0; //(title = 发版时间)
    public int status = 0; //(title = 状态，0:有效，1:无效)
    public String updateLog = ""; //(title = 更新日志)
    public long updateTime = 0; //(title = 更新时间)
    public int versionCode = 0; //(title = versionCode)
    public String versionName  = ""; //(title = 版本号)
    public int forceUpdate  = 0; //(title = 是否需要强制更新)
    public  String goDownloadUrl  = ""; //(title = 跳谷歌市场下载)

    /**
     * Returns versionName passed through DeviceInfo.formatVersion. The field itself is not
     * changed, so read versionName directly for the raw server value.
     */
    public String getVersionName() {
        return DeviceInfo.getInstance().formatVersion(versionName);
    }
}
