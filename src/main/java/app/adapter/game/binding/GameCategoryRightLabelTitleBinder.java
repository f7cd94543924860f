/*
 * Looks up the title and count text views of a right-column category label header and stores them
 * in GameCategoryRightLabelTitleHolder. Construction calls bindViews, bindListeners and bindExtras
 * in that order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameCategoryRightLabelTitleHolder;

public class GameCategoryRightLabelTitleBinder {

    public GameCategoryRightLabelTitleBinder(GameCategoryRightLabelTitleHolder gameCategoryRightLabelTitleHolder, View view) {
        bindViews(gameCategoryRightLabelTitleHolder, view);
        bindListeners(gameCategoryRightLabelTitleHolder, view);
        bindExtras(gameCategoryRightLabelTitleHolder, view);
    }

    private void bindViews(GameCategoryRightLabelTitleHolder holder, View view) {
        holder.titleView = (TextView) view.findViewById(R.id.tv_label_name);

        // Both ids are searched in the same item view; either field stays null if its id is absent
        // from that layout.
        holder.countView = (TextView) view.findViewById(R.id.tv_label_size);
    }

    private void bindListeners(GameCategoryRightLabelTitleHolder holder, View view) {

    }

    private void bindExtras(GameCategoryRightLabelTitleHolder holder, View view) {

    }
}
