/*
 * Binds a game speed list item. Construction first stores nine child views on the holder, then
 * attaches click listeners to the update and icon views. Each listener keeps the holder and calls
 * back into it on an allowed click, so the holder's view fields are already set when its handlers
 * run.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameSpeedListItemHolder;

public class GameSpeedListItemBinder {

    public GameSpeedListItemBinder(GameSpeedListItemHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(GameSpeedListItemHolder target, View source) {
        target.iconLayout = source.findViewById(R.id.fragment_game_speed_adapter_item_icon);
        target.nameView = source.findViewById(R.id.fragment_game_speed_adapter_item_title);
        target.infoView = source.findViewById(R.id.fragment_game_speed_adapter_item_info);
        target.resourceDownView = source.findViewById(R.id.fragment_game_speed_adapter_item_resource_down_view);
        target.speedButton = source.findViewById(R.id.fragment_game_speed_adapter_item_btn);
        target.layoutButton = source.findViewById(R.id.fragment_adapter_layout_game_speed_btn);
        target.topicLayout = source.findViewById(R.id.top_article_layout);
        target.articleView = source.findViewById(R.id.CustomScrollUpDownArticle);
        target.helperList = source.findViewById(R.id.game_helper_type_recycleview);

    }

    private void bindExtras(GameSpeedListItemHolder target, View source) {

    }

    /**
     * Both ids are looked up again here instead of read from holder fields, and setOnClickListener
     * is called straight on the result. The item layout must contain both, or construction throws
     * a NullPointerException. The icon view found here is the same one stored in iconLayout.
     */
    private void bindListeners(GameSpeedListItemHolder target, View source) {
        source.findViewById(R.id.fragment_game_speed_adapter_item_update).setOnClickListener(new UpdateClickListener(this, target));
        source.findViewById(R.id.fragment_game_speed_adapter_item_icon).setOnClickListener(new IconClickListener(this, target));
    }

}
