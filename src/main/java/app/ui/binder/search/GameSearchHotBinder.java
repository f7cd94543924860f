/*
 * Fetches the hot-keyword grid from an inflated view and stores it in the fragment's keywordGrid
 * field during construction.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchHotFragment;

public class GameSearchHotBinder {

    public GameSearchHotBinder(GameSearchHotFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchHotFragment fragment, View view) {
        // If this id is missing from the layout, findViewById yields null and the fragment is left
        // with a null grid.
        fragment.keywordGrid = view.findViewById(R.id.fragment_game_search_hot_layout_content);
    }


    private void bindListeners(GameSearchHotFragment fragment, View view) {

    }

    private void afterBind(GameSearchHotFragment fragment, View view) {

    }
}
