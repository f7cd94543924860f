/*
 * Search screen view that shows hot keywords, a search result response and ads, and receives item
 * clicks whose item type is the hot keyword bean.
 */
package app.ui.game.search;

import app.common.view.adapter.ItemClickListener;
import app.ui.view.BaseView;

import com.zenneto.app.bean.game.GameInfoAndTagBean;
import com.zenneto.app.bean.game.ad.AdItemBean;
import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;
import com.zenneto.app.bean.request.ArrayDataBean;
import com.zenneto.app.bean.request.EntityResponseBean;

import java.util.List;

public interface GameSearchCallback extends BaseView, ItemClickListener<GameSearchHotKeywordBean> {

    void showHotKeywords(List<GameSearchHotKeywordBean> beanList);

    /**
     * Gets the whole EntityResponseBean wrapper rather than a bare list, so the implementer
     * unwraps the ArrayDataBean itself.
     */
    void showSearchResult(EntityResponseBean<ArrayDataBean<GameInfoAndTagBean>> baseBean);

    void showAds(List<AdItemBean> list);
}
