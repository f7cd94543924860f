/*
 * Binds GameSpeedListFragment to its layout by filling the search, timer, update-tip and popup
 * fields from root. It then attaches a close listener and a content listener to the update tip.
 * The constructor runs the views step, then listeners, then the optional step, and keeps no state.
 */
package app.game.speed.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.speed.GameSpeedListFragment;

/**
 * Binder for {@link GameSpeedListFragment}.
 * This class can be used to bind views and listeners of a fragment.
 */
public class GameSpeedListBinder {

    public GameSpeedListBinder(GameSpeedListFragment fragment, View root) {
        bindViews(fragment, root);
        bindListeners(fragment, root);
        bindOptional(fragment, root);
    }

    /**
     * An id missing under root leaves the matching fragment field null.
     */
    private void bindViews(GameSpeedListFragment fragment, View root) {
        fragment.searchLayout = root.findViewById(R.id.actionbar_search_layout);
        fragment.speedTimeView = root.findViewById(R.id.view_game_speed_list_time);
        fragment.tipView = root.findViewById(R.id.fragment_game_speed_list_update_layout);
        fragment.tipCountView = root.findViewById(R.id.fragment_game_speed_list_update_content);
        fragment.adView = root.findViewById(R.id.layout_popup_group);
        fragment.adCard = root.findViewById(R.id.layout_popup_activity);
        fragment.adCloseView = root.findViewById(R.id.popup_activity_close);
        fragment.adIconLayout = root.findViewById(R.id.popup_activity_icon);
        fragment.adTitleView = root.findViewById(R.id.popup_activity_title);
        fragment.adDescView = root.findViewById(R.id.popup_activity_desc);
    }

    private void bindListeners(GameSpeedListFragment fragment, View root) {
        {
            // The close control has no fragment field and is looked up only to receive
            // TipCloseListener. If it is absent, the call throws NullPointerException.
            View view = root.findViewById(R.id.fragment_game_speed_list_update_x);
            view.setOnClickListener(new TipCloseListener(this, fragment));
        }
        {
            // This is the same view stored as tipCountView, so tapping the tip text fires
            // UpdateClickListener.
            View view = root.findViewById(R.id.fragment_game_speed_list_update_content);
            view.setOnClickListener(new UpdateClickListener(this, fragment));
        }
    }

    private void bindOptional(GameSpeedListFragment fragment, View root) {
    }

}
