/*
 * Caches the icon and title views of a left-column category label in GameCategoryLeftLabelHolder,
 * each found by id in the item view. The constructor runs bindViews, bindListeners and bindExtras
 * in that order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameCategoryLeftLabelHolder;

public class GameCategoryLeftLabelBinder {

    public GameCategoryLeftLabelBinder(GameCategoryLeftLabelHolder gameCategoryLeftLabelHolder, View view) {
        bindViews(gameCategoryLeftLabelHolder, view);
        bindListeners(gameCategoryLeftLabelHolder, view);
        bindExtras(gameCategoryLeftLabelHolder, view);
    }

    private void bindViews(GameCategoryLeftLabelHolder holder, View view) {
        holder.iconView = (ImageView) view.findViewById(R.id.tv_label_image);

        // tv_label_name is also looked up by GameCategoryRightLabelTitleBinder, so renaming it in
        // resources touches both label rows.
        holder.titleView = (TextView) view.findViewById(R.id.tv_label_name);
    }

    private void bindListeners(GameCategoryLeftLabelHolder holder, View view) {

    }

    private void bindExtras(GameCategoryLeftLabelHolder holder, View view) {

    }
}
