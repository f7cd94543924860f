/*
 * Binds the icon layout, title and download button of a vertical game item onto its holder when
 * the binder is constructed. No listeners or extras are attached.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameItemVerticalHolder;

public class GameItemVerticalBinder {

    public GameItemVerticalBinder(GameItemVerticalHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    /**
     * titleView takes the id ending in game_name. Any id missing from the layout leaves its field
     * null.
     */
    private void bindViews(GameItemVerticalHolder target, View source) {
        target.iconLayout = source.findViewById(R.id.layout_download_vertical_item_game_icon);
        target.titleView = source.findViewById(R.id.layout_download_vertical_item_game_name);
        target.downloadButton = source.findViewById(R.id.layout_download_vertical_item_down_btn);
    }

    private void bindExtras(GameItemVerticalHolder target, View source) {
    }

    private void bindListeners(GameItemVerticalHolder target, View source) {
    }
}
