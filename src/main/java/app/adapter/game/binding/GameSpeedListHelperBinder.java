/*
 * Looks up the single title text view of a speed list helper row by id and stores it in
 * GameSpeedListHelperHolder. The constructor runs bindViews, bindListeners and bindExtras in that
 * order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameSpeedListHelperHolder;

public class GameSpeedListHelperBinder {

    public GameSpeedListHelperBinder(GameSpeedListHelperHolder gameSpeedListHelperHolder, View view) {
        bindViews(gameSpeedListHelperHolder,view);
        bindListeners(gameSpeedListHelperHolder,view);
        bindExtras(gameSpeedListHelperHolder,view);
    }

    private void bindViews(GameSpeedListHelperHolder holder, View view) {
        // The field stays null if tv_game_helper_name is absent from the given view.
        holder.titleView = (TextView) view.findViewById(R.id.tv_game_helper_name);
    }

    private void bindListeners(GameSpeedListHelperHolder holder, View view) {

    }

    private void bindExtras(GameSpeedListHelperHolder holder, View view) {

    }
}
