/*
 * Fills six view fields of the new-paper category fragment with children of the given root view,
 * looked up by id. The binder keeps no state of its own: the writes to the fragment fields are its
 * only effect. The listener and extra steps that follow are empty.
 */
package break_.static_.else_.class_.this_.category;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.category.GameCategoryNewPaperFragment;

public class CategoryNewPaperViewBinder {

    public CategoryNewPaperViewBinder(GameCategoryNewPaperFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GameCategoryNewPaperFragment fragment, View view) {
        // Each lookup searches the whole tree under view; any id missing from the inflated layout
        // leaves its field null.
        fragment.drawerLayout = view.findViewById(R.id.drawer_layout);
        fragment.labelContainer = view.findViewById(R.id.layout_left);
        fragment.menuButton = view.findViewById(R.id.image_drawer_switch);
        fragment.tabLayout = view.findViewById(R.id.category_select_view);
        fragment.countText = view.findViewById(R.id.tv_game_number);
        fragment.viewPager2 = view.findViewById(R.id.layout_viewpager);
    }

    private void bindExtras(GameCategoryNewPaperFragment fragment, View view) {
    }

    private void bindListeners(GameCategoryNewPaperFragment fragment, View view) {
    }

}
