/*
 * Links a hot-categories section's title bar and its category list recycler to the holder, doing
 * both lookups once in the constructor.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendHotCategoriesHolder;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class RecommendHotCategoriesHolderBinder {

    public RecommendHotCategoriesHolderBinder(RecommendHotCategoriesHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendHotCategoriesHolder holder, View itemView) {
        holder.titleBar = (HomeRecommendTypeTitleBar) itemView.findViewById(R.id.recommend_type_title_bar);
        // categoryList reads the shared recommend_recycleview id. The layout for this section must
        // declare that id on a CustomRecyclerView, or the cast fails during construction.
        holder.categoryList = (CustomRecyclerView) itemView.findViewById(R.id.recommend_recycleview);
    }

    private void bindListeners(RecommendHotCategoriesHolder holder, View itemView) {
    }

    private void bindData(RecommendHotCategoriesHolder holder, View itemView) {
    }

}
