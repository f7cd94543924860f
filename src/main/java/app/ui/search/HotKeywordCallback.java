/*
 * Callback interface delivering a list of hot keyword beans together with an int game id.
 */
package app.ui.search;

import com.zenneto.app.bean.game.search.GameSearchHotKeywordBean;

import java.util.List;

public interface HotKeywordCallback {
    void onHotKeywordsLoaded(List<GameSearchHotKeywordBean> keywords, int gameId);
}
