/*
 * Binds an ad item holder to an inflated view that mixes ids from two resource classes. The
 * container and media view come from the imported R, while the icon, title, description and action
 * button reuse the app's horizontal game item ids.
 */
package app.adapter.game.binding;

import android.view.View;

import com.bravonor.adsdk.R;
import com.zenneto.app.adapter.holder.game.GameSearchSelfRenderAdHolder;

public class GameSearchSelfRenderAdBinder {

    public GameSearchSelfRenderAdBinder(GameSearchSelfRenderAdHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    /**
     * Only the first two lookups use the imported R, and the rest name the app's R in full. The
     * layout must carry both sets of ids, or the matching fields stay null.
     */
    private void bindViews(GameSearchSelfRenderAdHolder target, View source) {
        target.adContainer = source.findViewById(R.id.rb);
        target.mediaView = source.findViewById(R.id.F0);
        target.iconLayout = source.findViewById(com.zenneto.R.id.layout_download_horizontal_item_game_icon);
        target.titleView = source.findViewById(com.zenneto.R.id.layout_download_horizontal_item_game_name);
        target.descView = source.findViewById(com.zenneto.R.id.layout_download_horizontal_item_desc);
        target.actionButton = source.findViewById(com.zenneto.R.id.layout_download_horizontal_item_down_btn);
    }

    private void bindExtras(GameSearchSelfRenderAdHolder target, View source) {
    }

    private void bindListeners(GameSearchSelfRenderAdHolder target, View source) {
    }
}
