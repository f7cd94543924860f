/*
 * Binds a vertical section's title bar, an image and a nested recycler list to the holder. It uses
 * the same three ids as the activity landscape section binder but stores the image under
 * badgeImage.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;
import android.widget.ImageView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendGameOrCustomVerticalHolder;
import com.zenneto.app.widget.home.HomeRecommendTypeTitleBar;
import com.zenneto.app.widget.recycler.CustomRecyclerView;

public class RecommendGameOrCustomVerticalHolderBinder {

    public RecommendGameOrCustomVerticalHolderBinder(RecommendGameOrCustomVerticalHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendGameOrCustomVerticalHolder holder, View itemView) {
        holder.titleBar = (HomeRecommendTypeTitleBar) itemView.findViewById(R.id.recommend_type_title_bar);
        // The image_bar_next id is the same one the landscape section stores as imageView. Only
        // the field name on the holder differs.
        holder.badgeImage = (ImageView) itemView.findViewById(R.id.image_bar_next);
        holder.recyclerView = (CustomRecyclerView) itemView.findViewById(R.id.recommend_recycleview);
    }

    private void bindListeners(RecommendGameOrCustomVerticalHolder holder, View itemView) {
    }

    private void bindData(RecommendGameOrCustomVerticalHolder holder, View itemView) {
    }

}
