/*
 * Binds GameSpeedDetailFragment to its inflated layout by storing views found under root in the
 * fragment's fields and attaching the circle, start and stop click listeners. The constructor does
 * all the work in a fixed order: views first, then listeners, then the optional step. The binder
 * keeps no state of its own, though each listener it creates holds a reference to it.
 */
package app.game.speed.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.fragment.game.speed.GameSpeedDetailFragment;

/**
 * Binder for {@link GameSpeedDetailFragment}.
 * This class can be used to bind views and listeners of a fragment.
 */
public class GameSpeedDetailBinder {

    /**
     * root must already hold the inflated layout, because every lookup searches only root and its
     * descendants.
     */
    public GameSpeedDetailBinder(GameSpeedDetailFragment fragment, View root) {
        bindViews(fragment, root);
        bindListeners(fragment, root);
        bindOptional(fragment, root);
    }

    /**
     * Each findViewById returns null when the id is absent under root, which leaves that fragment
     * field null. A view whose type does not fit the field throws ClassCastException on
     * assignment.
     */
    private void bindViews(GameSpeedDetailFragment fragment, View root) {
        fragment.rootLayout = root.findViewById(R.id.parent_layout);
        fragment.accelerationTimeText = root.findViewById(R.id.fragment_game_speed_detail_time);
        fragment.pingText = root.findViewById(R.id.fragment_game_speed_detail_info_net);
        fragment.speedPointText = root.findViewById(R.id.fragment_game_speed_detail_info_point);
        fragment.lossRateText = root.findViewById(R.id.fragment_game_speed_detail_info_lost);
        // bindListeners later looks up this same id for CircleClickListener, so the stored field
        // and the click target are one view.
        fragment.speedCircleView = root.findViewById(R.id.fragment_game_speed_detail_circle_view);
        fragment.topicTitleText = root.findViewById(R.id.fragment_game_detail_info_topic);
        fragment.toolHintText = root.findViewById(R.id.tv_speed_hint);
        fragment.floatingButton = root.findViewById(R.id.fl_game_remove_ad);
        fragment.vipButtonContainer = root.findViewById(R.id.fl_game_localization);
        fragment.vipButtonText = root.findViewById(R.id.tv_game_localization);
        fragment.helperContainer = root.findViewById(R.id.fl_game_helper);
        fragment.helperTitle = root.findViewById(R.id.tv_game_helper);
        fragment.loginTipText = root.findViewById(R.id.tv_game_helper_hint);
        fragment.topicView = root.findViewById(R.id.fl_top_task);
        // The stop id fills closeToolButton here and receives StopClickListener in bindListeners,
        // and the start id below does the same with openToolButton and StartClickListener.
        fragment.closeToolButton = root.findViewById(R.id.fragment_game_speed_stop_btn);
        fragment.openToolButton = root.findViewById(R.id.fragment_game_speed_start_btn);
        fragment.toolStatusText = root.findViewById(R.id.tv_loading_config);
        fragment.panelFirst = root.findViewById(R.id.fragment_game_speed_detail_info_net_layout);
        fragment.panelSecond = root.findViewById(R.id.fragment_game_speed_detail_info_point_layout);
        fragment.panelThird = root.findViewById(R.id.fragment_game_speed_detail_info_lost_layout);
        fragment.arrowFirst = root.findViewById(R.id.fragment_game_speed_detail_info_net_icon);
        fragment.arrowSecond = root.findViewById(R.id.fragment_game_speed_detail_info_point_icon);
        fragment.arrowThird = root.findViewById(R.id.fragment_game_speed_detail_info_lost_icon);
        fragment.dividerView = root.findViewById(R.id.view_bottom);
        fragment.adContainerLeft = root.findViewById(R.id.layout_ad);
        fragment.adContainerRight = root.findViewById(R.id.layout_ad_2);
    }

    /**
     * Looks each view up again instead of reading the fragment fields. If an id is missing,
     * setOnClickListener on the null result throws NullPointerException and the constructor stops
     * before bindOptional runs.
     */
    private void bindListeners(GameSpeedDetailFragment fragment, View root) {
        {
            View view = root.findViewById(R.id.fragment_game_speed_detail_circle_view);
            // Passes this binder while its constructor is still running, and the listener only
            // stores it.
            view.setOnClickListener(new CircleClickListener(this, fragment));
        }
        {
            View view = root.findViewById(R.id.fragment_game_speed_start_btn);
            view.setOnClickListener(new StartClickListener(this, fragment));
        }
        {
            View view = root.findViewById(R.id.fragment_game_speed_stop_btn);
            view.setOnClickListener(new StopClickListener(this, fragment));
        }
    }

    private void bindOptional(GameSpeedDetailFragment fragment, View root) {
    }

}
