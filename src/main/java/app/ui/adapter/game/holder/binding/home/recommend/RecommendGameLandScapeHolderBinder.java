/*
 * Attaches a landscape game section's title bar and nested recycler list to its holder. The
 * constructor performs view lookup first, then the listener and data steps.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameLandScapeHolder;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class RecommendGameLandScapeHolderBinder {

    public RecommendGameLandScapeHolderBinder(RecommendGameLandScapeHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendGameLandScapeHolder holder, View itemView) {
        // Both views are searched for under the given itemView. Passing a wider root, such as a
        // parent container, could return another section's views that carry the same ids.
        holder.titleBar = (HomeRecommendTypeTitleBar) itemView.findViewById(R.id.recommend_type_title_bar);
        holder.recyclerView = (CustomRecyclerView) itemView.findViewById(R.id.recommend_recycleview);
    }

    private void bindListeners(RecommendGameLandScapeHolder holder, View itemView) {
    }

    private void bindData(RecommendGameLandScapeHolder holder, View itemView) {
    }

}
