/*
 * Caches the icon, name, version and action button views of a speed download list row in
 * GameSpeedDownloadListItemHolder, then makes the icon clickable through a GameSpeedClickListener.
 * Construction runs bindViews, bindClick and bindExtras in that order.
 */
package app.adapter.game.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenneto.R;
import com.zenneto.app.adapter.holder.game.GameSpeedDownloadListItemHolder;
import com.zenneto.app.widget.game.GameIconView;

public class GameSpeedDownloadListItemBinder {

    public GameSpeedDownloadListItemBinder( final GameSpeedDownloadListItemHolder gameSpeedDownloadListItemHolder, View view) {
        bindViews(gameSpeedDownloadListItemHolder, view);
        bindClick(gameSpeedDownloadListItemHolder, view);
        bindExtras(gameSpeedDownloadListItemHolder, view);
    }

    private void bindViews(GameSpeedDownloadListItemHolder holder, View view) {
        holder.iconView = (GameIconView) view.findViewById(R.id.fragment_game_speed_adapter_item_icon);

        holder.nameView = (TextView) view.findViewById(R.id.fragment_game_speed_adapter_item_title);

        holder.versionView = (TextView) view.findViewById(R.id.fragment_game_speed_adapter_item_info);

        holder.actionButton = (Button) view.findViewById(R.id.fragment_game_speed_adapter_item_btn);
    }

    private void bindClick(GameSpeedDownloadListItemHolder holder, View view) {
        // The listener goes on the same view stored in holder.iconView, so tapping the icon ends
        // in holder.onLocalGameClick; if the id is missing, findViewById returns null and this
        // line throws NullPointerException.
        view.findViewById(R.id.fragment_game_speed_adapter_item_icon).setOnClickListener(new GameSpeedClickListener(this, holder));
    }

    private void bindExtras(GameSpeedDownloadListItemHolder holder, View view) {
    }
}
