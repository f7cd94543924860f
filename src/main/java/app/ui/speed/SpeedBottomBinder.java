/*
 * Wires the bottom row: of the three steps the constructor runs in order, only bindListeners does
 * work, attaching a SpeedBottomClickListener that carries this binder and the holder to the tip
 * view.
 */
package app.ui.speed;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.game.GameSpeedRecommendAdapter;

public class SpeedBottomBinder {

    public SpeedBottomBinder(GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder holder, View root) {
        bindViews(holder, root);
        bindListeners(holder, root);
        bindExtras(holder, root);
    }

    private void bindViews(GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder holder, View root) {}

    private void bindListeners(GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder holder, View root) {
        // Root must contain this id; otherwise findViewById returns null and the next line throws
        // NullPointerException.
        View tipView = root.findViewById(R.id.fragment_game_speed_reocmmend_bottom_layout_tip);
        tipView.setOnClickListener(new SpeedBottomClickListener(this, holder));
    }

    private void bindExtras(GameSpeedRecommendAdapter.GameSpeedRecommendBottomHolder holder, View root) {}
}
