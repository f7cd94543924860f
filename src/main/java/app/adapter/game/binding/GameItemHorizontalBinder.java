/*
 * Fills a horizontal game item holder with nine child views, each found by id in the inflated item
 * view, as soon as the binder is constructed. The listener and extra steps are empty, so this
 * binder gives the holder no click handling.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameItemHorizontalHolder;

public class GameItemHorizontalBinder {

    public GameItemHorizontalBinder(GameItemHorizontalHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    /**
     * Each lookup searches the source view's tree. A field stays null when the layout lacks that
     * id, so holder code must cope with layouts that leave out, for example, the rank or tags
     * view.
     */
    private void bindViews(GameItemHorizontalHolder target, View source) {
        target.iconLayout = source.findViewById(R.id.layout_download_horizontal_item_game_icon);
        target.nameView = source.findViewById(R.id.layout_download_horizontal_item_game_name);
        target.devRecommendView = source.findViewById(R.id.layout_download_horizontal_item_desc);
        target.bespeakView = source.findViewById(R.id.layout_download_horizontal_item_player_or_online);
        target.tagsView = source.findViewById(R.id.layout_download_horizontal_item_desc_tags);
        target.rankView = source.findViewById(R.id.layout_download_horizontal_item_rank);
        target.placeholderView = source.findViewById(R.id.layout_download_horizontal_item_margin);
        target.downloadButton = source.findViewById(R.id.layout_download_horizontal_item_down_btn);
        target.itemLayout = source.findViewById(R.id.layout_download_horizontal_item);
    }

    private void bindExtras(GameItemHorizontalHolder target, View source) {
    }

    private void bindListeners(GameItemHorizontalHolder target, View source) {
    }
}
