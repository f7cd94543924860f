/*
 * Binds the search-recommend fragment's hint text and placeholder view from an inflated layout
 * when the binder is constructed.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchRecommendFragment;

public class GameSearchRecommendBinder {

    public GameSearchRecommendBinder(GameSearchRecommendFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchRecommendFragment fragment, View view) {
        fragment.hintText = view.findViewById(R.id.fragment_game_search_recommend_none);
        // layout_content is a generic id, so if several views in this subtree share it,
        // findViewById returns the first match it reaches.
        fragment.placeholderView = view.findViewById(R.id.layout_content);
    }


    private void bindListeners(GameSearchRecommendFragment fragment, View view) {

    }

    private void afterBind(GameSearchRecommendFragment fragment, View view) {

    }
}
