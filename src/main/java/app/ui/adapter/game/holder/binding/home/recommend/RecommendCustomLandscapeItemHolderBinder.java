/*
 * Collects a landscape item's rounded icon and name text from its item view into the holder at
 * construction time.
 */
package app.ui.adapter.game.holder.binding.home.recommend;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.recommend.RecommendCustomLandscapeItemHolder;
import com.zenneto.lib.views.icon.RoundedCornersIconView;

public class RecommendCustomLandscapeItemHolderBinder {

    public RecommendCustomLandscapeItemHolderBinder(RecommendCustomLandscapeItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(RecommendCustomLandscapeItemHolder holder, View itemView) {
        // Each lookup is independent. For example, a missing tv_game_name id leaves only title
        // null while icon is still set.
        holder.icon = (RoundedCornersIconView) itemView.findViewById(R.id.game_icon);
        holder.title = (TextView) itemView.findViewById(R.id.tv_game_name);
    }

    private void bindListeners(RecommendCustomLandscapeItemHolder holder, View itemView) {
    }

    private void bindData(RecommendCustomLandscapeItemHolder holder, View itemView) {
    }

}
