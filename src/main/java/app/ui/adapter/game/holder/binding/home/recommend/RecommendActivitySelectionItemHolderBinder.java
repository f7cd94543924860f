/*
 * Stores the rounded-corner banner view of a single selection item on its holder, once, in the
 * constructor.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendActivitySelectionItemHolder;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class RecommendActivitySelectionItemHolderBinder {

    public RecommendActivitySelectionItemHolderBinder(RecommendActivitySelectionItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendActivitySelectionItemHolder holder, View itemView) {
        // The game_icon id is also read by the custom landscape item binder. A null bannerView
        // here means the inflated layout lacks that id.
        holder.bannerView = (RoundedCornersIconView) itemView.findViewById(R.id.game_icon);
    }

    private void bindListeners(RecommendActivitySelectionItemHolder holder, View itemView) {
    }

    private void bindData(RecommendActivitySelectionItemHolder holder, View itemView) {
    }

}
