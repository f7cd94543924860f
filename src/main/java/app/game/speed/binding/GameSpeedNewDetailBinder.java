/*
 * Stores the top container, status view and running view of GameSpeedDetailNewFragment from root,
 * then runs the extra and optional steps, which bind nothing. No click listeners are attached.
 */
package app.game.speed.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailNewFragment;

/**
 * Binder for {@link GameSpeedDetailNewFragment}.
 * This class can be used to bind views and listeners of a fragment.
 */
public class GameSpeedNewDetailBinder {

    public GameSpeedNewDetailBinder(GameSpeedDetailNewFragment fragment, View root) {
        bindViews(fragment, root);
        bindExtra(fragment, root);
        bindOptional(fragment, root);
    }

    /**
     * An id missing under root leaves the matching fragment field null, and a view of the wrong
     * type throws ClassCastException.
     */
    private void bindViews(GameSpeedDetailNewFragment fragment, View root) {
        fragment.container = root.findViewById(R.id.fragment_game_speed_detail_new_top);
        fragment.statusView = root.findViewById(R.id.fragment_game_speed_detail_new_status);
        fragment.runningView = root.findViewById(R.id.fragment_game_speed_detail_new_running);
    }

    private void bindOptional(GameSpeedDetailNewFragment fragment, View root) {
    }

    private void bindExtra(GameSpeedDetailNewFragment fragment, View root) {
    }

}
