/*
 * Stores the icon, name, description and download button of a recommended-game list item on its
 * holder as soon as the binder is constructed. No listeners or extras are set.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameSpeedRecommendListItemHolder;

public class GameSpeedRecommendListItemBinder {

    public GameSpeedRecommendListItemBinder(GameSpeedRecommendListItemHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    /**
     * Here the icon is kept as iconView rather than as an icon layout like the speed list item. A
     * missing id leaves its field null.
     */
    private void bindViews(GameSpeedRecommendListItemHolder target, View source) {
        target.iconView = source.findViewById(R.id.fragment_game_speed_recommend_list_item_icon);
        target.nameView = source.findViewById(R.id.fragment_game_speed_recommend_list_item_title);
        target.descView = source.findViewById(R.id.fragment_game_speed_recommend_list_item_info);
        target.downloadButton = source.findViewById(R.id.fragment_game_speed_recommend_list_item_btn);
    }

    private void bindExtras(GameSpeedRecommendListItemHolder target, View source) {
    }

    private void bindListeners(GameSpeedRecommendListItemHolder target, View source) {
    }
}
