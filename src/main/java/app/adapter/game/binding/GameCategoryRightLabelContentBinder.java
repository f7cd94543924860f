/*
 * Gives GameCategoryRightLabelContentHolder its grid layout, the only view this binder looks up,
 * taken by id from the item view. The constructor runs bindViews, bindListeners and bindExtras in
 * that order.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameCategoryRightLabelContentHolder;
import com.zenneto.lib.widget.custom.CustomGridLayout;

public class GameCategoryRightLabelContentBinder {

    /**
     * Binding happens entirely during construction; the binder keeps no reference to the holder or
     * the view afterwards.
     */
    public GameCategoryRightLabelContentBinder(GameCategoryRightLabelContentHolder gameCategoryRightLabelContentHolder, View view) {
        bindViews(gameCategoryRightLabelContentHolder, view);
        bindListeners(gameCategoryRightLabelContentHolder, view);
        bindExtras(gameCategoryRightLabelContentHolder, view);
    }

    private void bindViews(GameCategoryRightLabelContentHolder holder, View view) {
        // The view must be a CustomGridLayout, or the cast throws during construction. A missing
        // id leaves gridLayout null.
        holder.gridLayout = (CustomGridLayout) view.findViewById(R.id.fragment_game_category_right_label_content_gridlayout);
    }

    private void bindListeners(GameCategoryRightLabelContentHolder holder, View view) {

    }

    private void bindExtras(GameCategoryRightLabelContentHolder holder, View view) {

    }
}
