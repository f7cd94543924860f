/*
 * Copies two child views, found by id under the given root view, into the label fragment's fields
 * rightContainer and titleView. The listener and extra steps run afterward but are empty.
 */
package break_.static_.else_.class_.this_.category;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.category.GameCategoryLabelFragment;

public class CategoryLabelViewBinder {

    public CategoryLabelViewBinder(GameCategoryLabelFragment fragment, View view) {
        bindViews(fragment, view);
        bindListeners(fragment, view);
        bindExtras(fragment, view);
    }

    private void bindViews(GameCategoryLabelFragment fragment, View view) {
        // findViewById returns null when the id is not in this view's tree, so a wrong layout
        // leaves these fields null.
        fragment.rightContainer = view.findViewById(R.id.frame_right);
        fragment.titleView = view.findViewById(R.id.tv_all_category_title);
    }

    private void bindExtras(GameCategoryLabelFragment fragment, View view) {
    }

    private void bindListeners(GameCategoryLabelFragment fragment, View view) {
    }

}
