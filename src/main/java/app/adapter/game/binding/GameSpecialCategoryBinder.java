/*
 * Stores the category view and title of a special category item in GameSpecialCategoryHolder, each
 * found by id in the item view. The constructor runs bindViews, bindListeners and bindExtras in
 * that order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameSpecialCategoryHolder;
import com.zenneto.app.widget.game.category.GameSpecialCategoryItemView;

public class GameSpecialCategoryBinder {

    public GameSpecialCategoryBinder(GameSpecialCategoryHolder gameSpecialCategoryHolder, View view) {
        bindViews(gameSpecialCategoryHolder, view);
        bindListeners(gameSpecialCategoryHolder, view);
        bindExtras(gameSpecialCategoryHolder, view);
    }

    private void bindViews(GameSpecialCategoryHolder holder, View view) {
        // categoryView must be a GameSpecialCategoryItemView at this id, or the cast throws during
        // construction; a missing id just leaves it null.
        holder.categoryView = (GameSpecialCategoryItemView) view.findViewById(R.id.fragment_game_special_category_item_icon);

        holder.titleView = (TextView) view.findViewById(R.id.fragment_game_special_category_item_name);
    }

    private void bindListeners(GameSpecialCategoryHolder holder, View view) {

    }

    private void bindExtras(GameSpecialCategoryHolder holder, View view) {

    }
}
