/*
 * Binds one speed list row by finding the game icon, title and info texts, speed button, top
 * article area, scrolling article view and feedback text in the row view and storing each on the
 * holder. The constructor runs the view lookups before the listener and data steps, so those steps
 * can rely on the holder fields being set.
 */
package app.common.service.adapter.game.binding.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.switchs.SwitchSpeedListItemHolder;
import com.zenneto.app.widget.custom.CustomScrollUpDownArticle;
import com.zenneto.app.widget.game.GameIconLayout;
import com.zenneto.app.widget.game.speed.GameSpeedLayoutBtn;

public class SwitchSpeedListItemBinder {
    public SwitchSpeedListItemBinder(SwitchSpeedListItemHolder holder, View view) {
        bindViews(holder, view);
        bindListeners(holder, view);
        bindData(holder, view);
    }

    private void bindViews(SwitchSpeedListItemHolder holder, View view) {
        holder.icon = (GameIconLayout) view.findViewById(R.id.fragment_game_speed_adapter_item_icon);
        holder.nameText = (TextView) view.findViewById(R.id.fragment_game_speed_adapter_item_title);
        holder.nameEnText = (TextView) view.findViewById(R.id.fragment_game_speed_adapter_item_info_text);
        holder.speedBtn = (GameSpeedLayoutBtn) view.findViewById(R.id.fragment_adapter_layout_game_speed_btn);
        // These last three lookups go beyond the horizontal row's set; a layout without these ids
        // leaves those fields null rather than failing.
        holder.topicLayout = (LinearLayout) view.findViewById(R.id.top_article_layout);
        holder.articleView = (CustomScrollUpDownArticle) view.findViewById(R.id.CustomScrollUpDownArticle);
        holder.feedBackText = (TextView) view.findViewById(R.id.tv_feedback);
    }

    private void bindListeners(SwitchSpeedListItemHolder holder, View view) {

    }

    private void bindData(SwitchSpeedListItemHolder holder, View view) {

    }
}
