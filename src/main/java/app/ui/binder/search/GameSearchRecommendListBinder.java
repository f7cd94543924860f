/*
 * Collects four recommendation item views and a more button from an inflated layout into the
 * fragment. It then attaches a click listener to that button, which forwards clicks to the
 * fragment. The constructor runs the view lookup before the listener wiring.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchRecommendListFragment;

public class GameSearchRecommendListBinder {

    public GameSearchRecommendListBinder(GameSearchRecommendListFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchRecommendListFragment fragment, View view) {
        // Array order fixes each item's index: recommend_1 lands at index 0 and recommend_4 at
        // index 3. Any id missing from the layout leaves a null slot at its position.
        fragment.itemViews = new View[]{view.findViewById(R.id.fragment_game_search_hot_recommend_1), view.findViewById(R.id.fragment_game_search_hot_recommend_2), view.findViewById(R.id.fragment_game_search_hot_recommend_3), view.findViewById(R.id.fragment_game_search_hot_recommend_4)};
        fragment.moreButton = view.findViewById(R.id.fragment_game_search_hot_recommend_btn);
    }


    private void bindListeners(GameSearchRecommendListFragment fragment, View view) {
        view.findViewById(R.id.fragment_game_search_hot_recommend_btn).setOnClickListener(new GameSearchRecommendListClickListener(this, fragment));
    }

    private void afterBind(GameSearchRecommendListFragment fragment, View view) {

    }
}
