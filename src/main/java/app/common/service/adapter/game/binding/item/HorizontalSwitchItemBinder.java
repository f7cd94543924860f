/*
 * Fills a horizontal switch item holder with the game icon, two text views and the speed button
 * found in the row view, running the view, listener and data steps in that order from the
 * constructor.
 */
package app.common.service.adapter.game.binding.item;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.switchs.SwitchItemHorizontalHolder;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

public class HorizontalSwitchItemBinder {
    public HorizontalSwitchItemBinder(SwitchItemHorizontalHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(SwitchItemHorizontalHolder holder, View view) {
        // The speed list item binder looks up these same four ids, so both row layouts share them;
        // a view of another type under one of these ids makes the cast throw ClassCastException
        // here.
        holder.icon = (GameIconLayout) view.findViewById(R.id.fragment_game_speed_adapter_item_icon);
        holder.nameText = (TextView) view.findViewById(R.id.fragment_game_speed_adapter_item_title);
        holder.nameEnText = (TextView) view.findViewById(R.id.fragment_game_speed_adapter_item_info_text);
        holder.speedBtn = (GameSpeedLayoutBtn) view.findViewById(R.id.fragment_adapter_layout_game_speed_btn);
    }

    private void bindListeners(SwitchItemHorizontalHolder holder, View view) {

    }

    private void bindData(SwitchItemHorizontalHolder holder, View view) {

    }
}
