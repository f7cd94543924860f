/*
 * Looks up the tag keyword layout in an inflated view and assigns it to the fragment's
 * keywordLayout field during construction.
 */
package app.ui.binder.search;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.search.GameSearchTagFragment;

public class GameSearchTagBinder {

    public GameSearchTagBinder(GameSearchTagFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        afterBind(fragment, view);
    }

    private void bindViews(GameSearchTagFragment fragment, View view) {
        // The fragment's keywordLayout is null after this call if the layout lacks this id.
        fragment.keywordLayout = view.findViewById(R.id.fragment_game_search_tag_layout_content);
    }


    private void bindListeners(GameSearchTagFragment fragment, View view) {

    }

    private void afterBind(GameSearchTagFragment fragment, View view) {

    }
}
