/*
 * Binds a section's title bar, a trailing image and a nested recycler list from one item view onto
 * its holder. The fields are assigned first in the constructor, so by the time the listener and
 * data steps run they are already set.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;
import android.widget.ImageView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivityOrCustomLandscapeHolder;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class RecommendActivityOrCustomLandscapeHolderBinder {

    public RecommendActivityOrCustomLandscapeHolderBinder(RecommendActivityOrCustomLandscapeHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendActivityOrCustomLandscapeHolder holder, View itemView) {
        // These ids are reused by several section binders in this package. Each lookup searches
        // only this item's own subtree, so the shared ids do not clash between items.
        holder.titleBar = (HomeRecommendTypeTitleBar) itemView.findViewById(R.id.recommend_type_title_bar);
        holder.imageView = (ImageView) itemView.findViewById(R.id.image_bar_next);
        holder.recyclerView = (CustomRecyclerView) itemView.findViewById(R.id.recommend_recycleview);
    }

    private void bindListeners(RecommendActivityOrCustomLandscapeHolder holder, View itemView) {
    }

    private void bindData(RecommendActivityOrCustomLandscapeHolder holder, View itemView) {
    }

}
