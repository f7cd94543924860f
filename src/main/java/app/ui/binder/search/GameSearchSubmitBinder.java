/*
 * Stores the submit-game view as the fragment's emptyView and makes that same view clickable,
 * sending clicks through a listener to the fragment's onSearchClick.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchFragment;

public class GameSearchSubmitBinder {

    public GameSearchSubmitBinder(GameSearchFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchFragment fragment, View view) {
        fragment.emptyView = view.findViewById(R.id.fragment_game_search_submit_game);
    }


    private void bindListeners(GameSearchFragment fragment, View view) {
        // The same id is looked up again here, so emptyView and the clicked view are one object.
        view.findViewById(R.id.fragment_game_search_submit_game).setOnClickListener(new GameSearchSubmitClickListener(this, fragment));
    }

    private void afterBind(GameSearchFragment fragment, View view) {

    }
}
