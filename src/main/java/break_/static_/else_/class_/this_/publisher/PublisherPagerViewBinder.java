/*
 * Looks up a single child view by id and stores it in the publisher pager fragment's tabScrollView
 * field when the binder is constructed. The listener and extra steps run after it and are empty.
 */
package break_.static_.else_.class_.this_.publisher;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.publisher.GamePublisherPagerFragment;

public class PublisherPagerViewBinder {

    public PublisherPagerViewBinder(GamePublisherPagerFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GamePublisherPagerFragment fragment, View view) {
        // findViewById returns null if the id is absent, so the field would be null.
        fragment.tabScrollView = view.findViewById(R.id.fragment_game_category_layout_scroll);
    }

    private void bindExtras(GamePublisherPagerFragment fragment, View view) {
    }

    private void bindListeners(GamePublisherPagerFragment fragment, View view) {
    }

}
