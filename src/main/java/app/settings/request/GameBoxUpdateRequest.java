/*
 * Asks content/release/getLastestVersion for the newest app release, parsed as a
 * GameBoxUpdateBean, with no parameters.
 */
package app.settings.request;

import app.common.service.net.response.BeanRequest;

import com.zenneto.app.bean.settings.GameBoxUpdateBean;

/**
 * 盒子检查更新
 */
public class GameBoxUpdateRequest extends BeanRequest<GameBoxUpdateBean> {
    @Override
    public String getPath() {
        return "content/release/getLastestVersion";
    }
}
