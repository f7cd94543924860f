/*
 * Finds the single category name view of a hot-categories item and keeps it on the holder.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesItemHolder;
import com.zenneto.app.widget.text.VariableBgTextView;

public class RecommendHotCategoriesItemHolderBinder {

    public RecommendHotCategoriesItemHolderBinder(RecommendHotCategoriesItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendHotCategoriesItemHolder holder, View itemView) {
        // The assist plug category binder also reads tv_category_name, but here the view is cast
        // to VariableBgTextView. The layout must therefore use that class or a subclass of it.
        holder.categoryName = (VariableBgTextView) itemView.findViewById(R.id.tv_category_name);
    }

    private void bindListeners(RecommendHotCategoriesItemHolder holder, View itemView) {
    }

    private void bindData(RecommendHotCategoriesItemHolder holder, View itemView) {
    }

}
