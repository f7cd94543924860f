/*
 * Fetches the download distribution config from game/download/distribute/getConfig;
 * InitDataRequest passes the result to DownloadDistributeManager.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.settings.DownloadDistributeConfigBean;

/**
 * 游戏分流下载配置
 */
public class DownloadDistributeConfigRequest extends BeanRequest<DownloadDistributeConfigBean> {
    @Override
    public String getPath() {
        return "game/download/distribute/getConfig";
    }
}
