/*
 * Paged request to content/ad/getPageByCode yielding AdItemBean items chosen by a code.
 */
package app.ad;

import app.common.service.net.response.PagedRequest;

import com.zenneto.app.bean.game.ad.AdItemBean;

public class AdPageByCodeRequest extends PagedRequest<AdItemBean> {

    /**
     * Code values callers may pass to setCode.
     */
    public final static String GAME_PUBLISHERS = "game-publishers";   //  游戏发行商
    public final static String HOT_TAGS = "hot-tags";   // 热门标签
    public final static String GAME_FEATURE_CATEGORY = "game-feature-category";   // 游戏特色分类

    /**
     * Returns this, so calls can be chained.
     */
    public AdPageByCodeRequest setCode(String code){
        params.code=code;
        return this;
    }

    @Override
    public String getPath() {
        return "content/ad/getPageByCode";
    }
}
