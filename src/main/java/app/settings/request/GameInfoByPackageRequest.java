/*
 * Looks up the latest version info for the packages named in one string, optionally including
 * tags.
 */
package app.settings.request;

import app.common.service.net.response.ListRequest;

import com.zenneto.app.bean.game.GameInfoAndTagBean;

/**
 * 按包名获取游戏最新版本信息
 */
public class GameInfoByPackageRequest extends ListRequest<GameInfoAndTagBean> {
    public GameInfoByPackageRequest() {
        super();
        // Runs after super(), so it replaces whatever callback the base constructor set; callers
        // attach their own afterwards.
        setCallback(null);
    }

    /**
     * 返回数据中是否需要包含tags
     */
    public void setNeedTags(boolean needTags) {
        params.needTags = needTags;
    }

    /**
     * packageNames 包名组成的string
     */
    public void setPackageNames(String packageNames) {
        params.packageNames = packageNames;
    }

    @Override
    public String getPath() {
        return "game/info/getLastestVersionInfoByPackageName";
    }
}
