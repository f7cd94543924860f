/*
 * Wires a game row of GameFeecbackChoseGameSpeedAdapter: bindViews stores the icon ImageView and
 * name TextView found under root in the holder, while the listener and extras steps do nothing.
 */
package app.ui.speed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.game.GameFeecbackChoseGameSpeedAdapter;

public class SpeedItemBinder {

    public SpeedItemBinder(GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder holder, View root) {
        bindViews(holder, root);
        bindListeners(holder, root);
        bindExtras(holder, root);
    }

    private void bindViews(GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder holder, View root) {
        // A view of another type under this id throws ClassCastException, and a missing id leaves
        // the field null.
        holder.icon = (ImageView) root.findViewById(R.id.item_chose_game_icon);
        holder.name = (TextView) root.findViewById(R.id.item_chose_game_name);
    }

    private void bindListeners(GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder holder, View root) {}

    private void bindExtras(GameFeecbackChoseGameSpeedAdapter.GameSpeedHolder holder, View root) {}
}
