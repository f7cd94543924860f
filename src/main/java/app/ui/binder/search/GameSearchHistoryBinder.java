/*
 * Assigns the search-history keyword layout and the history container from an inflated view to the
 * given fragment's fields when the binder is constructed.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchHistoryFragment;

public class GameSearchHistoryBinder {

    public GameSearchHistoryBinder(GameSearchHistoryFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchHistoryFragment fragment, View view) {
        // keywordLayout takes the _content id, while historyContainer takes the bare
        // fragment_game_search_history id.
        fragment.keywordLayout = view.findViewById(R.id.fragment_game_search_history_content);
        fragment.historyContainer = view.findViewById(R.id.fragment_game_search_history);
    }


    private void bindListeners(GameSearchHistoryFragment fragment, View view) {

    }

    private void afterBind(GameSearchHistoryFragment fragment, View view) {

    }
}
