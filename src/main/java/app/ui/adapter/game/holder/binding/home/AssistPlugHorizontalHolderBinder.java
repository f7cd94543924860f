/*
 * Stores the three child views of a horizontal item on the holder passed to the constructor: an
 * icon layout, a title text and a speed button. The constructor runs view lookup, then listener
 * setup, then data setup, in that fixed order, so the fields are set before the later two steps
 * run.
 */
package app.ui.adapter.game.holder.binding.home;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.AssistPlugHorizontalHolder;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

public class AssistPlugHorizontalHolderBinder {

    public AssistPlugHorizontalHolderBinder(AssistPlugHorizontalHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(AssistPlugHorizontalHolder holder, View itemView) {
        // Each cast assumes the layout declares that exact widget class, or a subclass, at the id.
        // A mismatch throws ClassCastException while the binder is being built.
        holder.iconLayout = (GameIconLayout) itemView.findViewById(R.id.layout_plug_horizontal_item_game_icon);
        holder.titleView = (TextView) itemView.findViewById(R.id.layout_plug_horizontal_item_game_name);
        holder.speedButton = (GameSpeedLayoutBtn) itemView.findViewById(R.id.layout_plug_horizontal_item_speed_btn);
    }

    private void bindListeners(AssistPlugHorizontalHolder holder, View itemView) {
    }

    private void bindData(AssistPlugHorizontalHolder holder, View itemView) {
    }

}
