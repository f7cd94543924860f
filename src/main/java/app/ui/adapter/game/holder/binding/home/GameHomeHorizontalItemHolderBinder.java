/*
 * Caches the icon layout and the name text of a horizontal home item on its holder. All the work
 * happens inside the constructor, so creating the binder is the only call needed.
 */
package app.ui.adapter.game.holder.binding.home;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.home.GameHomeHorizontalItemHolder;
import com.zenneto.app.widget.game.GameIconLayout;

public class GameHomeHorizontalItemHolderBinder {

    public GameHomeHorizontalItemHolderBinder(GameHomeHorizontalItemHolder holder, View itemView) {
        bindViews(holder, itemView);
        bindListeners(holder, itemView);
        bindData(holder, itemView);
    }

    private void bindViews(GameHomeHorizontalItemHolder holder, View itemView) {
        // Both ids are looked up under itemView only. The holder must therefore be built from the
        // inflated item layout that contains them, or the fields end up null.
        holder.iconLayout = (GameIconLayout) itemView.findViewById(R.id.fragment_game_home_horizontal_no_down_item_icon);
        holder.nameView = (TextView) itemView.findViewById(R.id.fragment_game_home_horizontal_no_down_item_name);
    }

    private void bindListeners(GameHomeHorizontalItemHolder holder, View itemView) {
    }

    private void bindData(GameHomeHorizontalItemHolder holder, View itemView) {
    }

}
