/*
 * Stores the indicator and view pager of GameSpeedRecommendAdFragment from root, then runs the
 * extra and optional steps, which bind nothing. No listeners are set.
 */
package app.game.speed.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.speed.GameSpeedRecommendAdFragment;

/**
 * Binder for {@link GameSpeedRecommendAdFragment}.
 * This class can be used to bind views and listeners of a fragment.
 */
public class RecommendAdBinder {

    public RecommendAdBinder(GameSpeedRecommendAdFragment fragment, View root) {
        bindViews(fragment, root);
        bindExtra(fragment, root);
        bindOptional(fragment, root);
    }

    /**
     * Ids missing under root leave these fields null, and a view of the wrong type throws
     * ClassCastException.
     */
    private void bindViews(GameSpeedRecommendAdFragment fragment, View root) {
        fragment.indicator = root.findViewById(R.id.fragment_game_speed_recommend_ad_content_indicator);
        fragment.viewPager = root.findViewById(R.id.layout_viewpager);
    }

    private void bindOptional(GameSpeedRecommendAdFragment fragment, View root) {
    }

    private void bindExtra(GameSpeedRecommendAdFragment fragment, View root) {
    }

}
