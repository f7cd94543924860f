/*
 * Wires the category header: bindViews stores the three tab TextViews in holder.tabViews, then
 * bindListeners gives each tab its own click listener, which after the ViewClickAspect check calls
 * the holder's onNewestClick, onHottestClick or onHighestClick.
 */
package app.ui.speed;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.game.GameSpeedRecommendAdapter;

public class SpeedCategoryBinder {

    public SpeedCategoryBinder(GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder holder, View root) {
        bindViews(holder, root);
        bindListeners(holder, root);
        bindExtras(holder, root);
    }

    private void bindViews(GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder holder, View root) {
        // The order is fixed: index 0 is the new tab, 1 the hot tab and 2 the optimal tab.
        holder.tabViews = new TextView[]{
            (TextView) root.findViewById(R.id.fragment_game_speed_recommend_header_layout_new),
            (TextView) root.findViewById(R.id.fragment_game_speed_recommend_header_layout_hot),
            (TextView) root.findViewById(R.id.fragment_game_speed_recommend_header_layout_optimal)
        };
    }

    private void bindListeners(GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder holder, View root) {
        // Each id is looked up again here; an id missing from root yields null, and
        // setOnClickListener then throws NullPointerException.
        root.findViewById(R.id.fragment_game_speed_recommend_header_layout_new)
                .setOnClickListener(new CategoryNewClickListener(this, holder));
        root.findViewById(R.id.fragment_game_speed_recommend_header_layout_hot)
                .setOnClickListener(new CategoryHotClickListener(this, holder));
        root.findViewById(R.id.fragment_game_speed_recommend_header_layout_optimal)
                .setOnClickListener(new CategoryOptimalClickListener(this, holder));
    }

    private void bindExtras(GameSpeedRecommendAdapter.GameSpeedRecommendCategoryHolder holder, View root) {}
}
