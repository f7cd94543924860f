/*
 * Binds a tell-us list item. The icon, name and version views go onto the holder, and then the
 * item's button gets a listener that calls the holder's report handler on allowed clicks.
 */
package app.adapter.game.binding;

import android.view.View;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameSpeedTellUsItemHolder;

public class GameSpeedTellUsItemBinder {

    public GameSpeedTellUsItemBinder(GameSpeedTellUsItemHolder target, View source) {
        bindViews(target, source);
        bindListeners(target, source);
        bindExtras(target, source);
    }

    private void bindViews(GameSpeedTellUsItemHolder target, View source) {
        target.iconView = source.findViewById(R.id.fragment_game_speed_tell_us_item_icon);
        target.nameView = source.findViewById(R.id.fragment_game_speed_tell_us_item_title);
        target.versionView = source.findViewById(R.id.fragment_game_speed_tell_us_item_info);
    }

    private void bindExtras(GameSpeedTellUsItemHolder target, View source) {

    }

    private void bindListeners(GameSpeedTellUsItemHolder target, View source) {
        // The button is not kept on the holder. A layout without this id makes construction fail
        // with a NullPointerException.
        source.findViewById(R.id.fragment_game_speed_tell_us_item_btn).setOnClickListener(new TellUsClickListener(this,target));
    }

}
